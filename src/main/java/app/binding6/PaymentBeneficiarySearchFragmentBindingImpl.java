/*
 * Binds a searchable list screen to a BeneficiaryListSearchViewModel. executeBindings observes
 * four LiveData values (result state, query text, loading flag and empty message) and pushes them
 * into the state layout, result list, search field, clear icon, refresh indicator and title text.
 * Changes are recorded as bits in mDirtyFlags by onFieldChange, setViewModel and invalidateAll,
 * and one pass consumes them and touches only the views whose bits are set. Typing flows back into
 * queryText through searchTextWatcher. Taps, retry and pull-to-refresh reach onClick and onRetry
 * from shared listener objects, keyed by source id, and those methods call into the view model.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding6.ViewBindings;
import app.ui.binding6.ContentBindings;
import app.ui.base.BaseViewModel;
import bankTransfer.beneficiarySearch.support.BeneficiaryListSearchViewModel;
import bankTransfer.beneficiarySearch.support.HideProgressLambda;
import bankTransfer.beneficiarySearch.support.RefreshQueryCoroutine;
import bankTransfer.beneficiarySearch.support.ShowProgressLambda;
import bankTransfer.beneficiarySearch.support.ToQuoteFragmentAction;
import callback.CheckedListener;
import callback.ClickListener;
import callback.RefreshListener;
import state.ContentState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class PaymentBeneficiarySearchFragmentBindingImpl extends PaymentBeneficiarySearchFragmentBinding implements ClickListener.ClickHandler, CheckedListener.CheckedHandler, RefreshListener.RefreshHandler {
  /**
   * Views without binding tags are found by id and stored at fixed slots: app bar 8, toolbar 9 and
   * empty state 10. mapBindings is therefore asked for 11 slots, with the tagged views at 0 to 7.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.appBar, 8);
    viewIdMap.put(com.ixrerex.nfc.R.id.toolbar, 9);
    viewIdMap.put(R.id.emptyState, 10);
  }

  public final ImageView imageView;

  public final ContentStateLayout stateLayout;

  /**
   * Retry hook handed to the state layout in executeBindings; its source id 3 makes onRetry call
   * handleCallback.
   */
  public final ContentBindings.RetryAction stateCallback;

  /**
   * Set on the clear icon; source id 1 makes onClick reset queryText to an empty string.
   */
  public final View.OnClickListener clickListener;

  /**
   * Set on the container view; source id 4 makes onClick post a ToQuoteFragmentAction to
   * navigationEvents.
   */
  public final View.OnClickListener backClickListener;

  /**
   * Refresh listener with source id 2, which onRetry sends to handleRefresh.
   */
  public final SwipeRefreshLayout.OnRefreshListener refreshListener;

  /**
   * Reverse half of the search field binding: each text change writes the field's text into
   * queryText, which sets bit 0x2 and triggers a rebind. setText then finds the same text and
   * leaves the field alone, so the round trip stops there. Nothing is written while mViewModel is
   * null.
   */
  public InverseBindingListener searchTextWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.queryText.getValue()
      String textValue = TextViewBindingAdapter.getTextString(searchInput);
      // viewModel
      BeneficiaryListSearchViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.queryText
      MutableLiveData<String> viewModelQueryText = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelQueryText = viewModel.queryText;

        if (viewModelQueryText != null) {
          // read viewModel.queryText.setValue(inverse)
          viewModelQueryText.setValue(((String) (textValue)));
        }
      }
    }
  };
  /**
   * Bits: 0x1 resultState, 0x2 queryText, 0x4 loadingState, 0x8 emptyMessage, 0x10 model replaced,
   * 0x20 full rebind. The -1 start value is overwritten with 0x20 by the constructor's
   * invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public PaymentBeneficiarySearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
  }

  private PaymentBeneficiarySearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 LiveData slots, numbered 0 to 3 as used by updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 4
        , (AppBarLayout) bindings[8]
        , (SwipeRefreshLayout) bindings[3]
        , (NestedScrollView) bindings[10]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[6]
        , (RecyclerView) bindings[5]
        , (EditText) bindings[1]
        , (Toolbar) bindings[9]
        );
    // Each mapped view's binding tag is cleared once the view has been picked up.
    this.swipeRefresh.setTag(null);
    this.container.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.imageView = (ImageView) bindings[2];
    this.imageView.setTag(null);
    this.stateLayout = (ContentStateLayout) bindings[4];
    this.stateLayout.setTag(null);
    this.titleView.setTag(null);
    this.recyclerView.setTag(null);
    this.searchInput.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    root.setTag(R.id.dataBinding, this);
    // The listeners are built before invalidateAll, so the first executeBindings pass can attach
    // them.
    this.stateCallback = new CheckedListener(this, 3);
    this.clickListener = new ClickListener(this, 1);
    this.backClickListener = new ClickListener(this, 4);
    this.refreshListener = new RefreshListener(this, 2);
    // Sets only bit 0x20, which every mask in executeBindings includes, so the first pass reads
    // all four values and installs the listeners.
    invalidateAll();
  }

  @Override
  public void setViewModel(BeneficiaryListSearchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x10 is in every value mask (0x31, 0x32, 0x34, 0x38) but not in the 0x20 listener
      // block. A new model therefore rereads and re-registers all four LiveData fields without
      // reattaching listeners.
      mDirtyFlags |= 0x10L;
    }
    // 19 is the same variable id that setVariable accepts for the view model.
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; this loses nothing because 0x20 alone satisfies every mask.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration. Unknown slots return false, so
    // no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelResultState((MutableLiveData<ContentState>) object, fieldId);
      case 1 :
        return onChangeViewModelQueryText((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelLoadingState((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelEmptyMessage((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelResultState(MutableLiveData<ContentState> ViewModelResultState, int fieldId) {
    // Only fieldId 0, a change of the whole value, marks the bit; the three handlers below follow
    // the same rule.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelQueryText(MutableLiveData<String> ViewModelQueryText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadingState(MutableLiveData<Boolean> ViewModelLoadingState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmptyMessage(MutableLiveData<String> ViewModelEmptyMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives while views are
      // being updated sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelQueryTextGetValue = null;
    LiveData viewModelResultState = null;
    java.lang.String viewModelEmptyMessageGetValue = null;
    ContentState viewModelResultStateGetValue = null;
    BeneficiaryListSearchViewModel viewModel = mViewModel;
    boolean viewModelResultStateGetValueIsLoaded = false;
    boolean viewModelQueryTextGetValueIsEmpty = false;
    LiveData viewModelQueryText = null;
    LiveData viewModelEmptyMessage = null;
    LiveData viewModelLoadingState = null;
    java.lang.Boolean viewModelLoadingStateGetValue = null;
    boolean viewModelLoadingStateSafeUnbox = false;

    // 0x3f is the union of all six bits.
    if ((dirtyFlags & 0x3fL) != 0) {


      // Example: a resultState change sets 0x1 only, so this read block and the matching view
      // block run and the other three are skipped.
      if ((dirtyFlags & 0x31L) != 0) {

          if (viewModel != null) {
            // read viewModel.resultState
            viewModelResultState = viewModel.resultState;
          }
          // Re-registers slot 0 on the current LiveData; with a null model, null is registered and
          // slot 0 stops observing.
          updateLiveDataRegistration(0, viewModelResultState);


          if (viewModelResultState != null) {
            // read viewModel.resultState.getValue()
            viewModelResultStateGetValue = (ContentState) viewModelResultState.getValue();
          }


          // A null state keeps the flag false, which hides the result list below.
          if (viewModelResultStateGetValue != null) {
            // read viewModel.resultState.getValue().isLoaded()
            viewModelResultStateGetValueIsLoaded = viewModelResultStateGetValue.isContent();
          }
      }
      // Computes the clear icon's visibility: "abc" gives isEmpty false, which is negated to true,
      // so the icon shows; "" gives true, which is negated to false, so the icon is gone.
      if ((dirtyFlags & 0x32L) != 0) {

          if (viewModel != null) {
            // read viewModel.queryText
            viewModelQueryText = viewModel.queryText;
          }
          updateLiveDataRegistration(1, viewModelQueryText);


          if (viewModelQueryText != null) {
            // read viewModel.queryText.getValue()
            viewModelQueryTextGetValue = (String) viewModelQueryText.getValue();
          }


          // read viewModel.queryText.getValue().isEmpty(); a missing value counts as not empty
          viewModelQueryTextGetValueIsEmpty = viewModelQueryTextGetValue != null ? viewModelQueryTextGetValue.isEmpty() : false;


          // read !viewModel.queryText.getValue().isEmpty()
          viewModelQueryTextGetValueIsEmpty = !viewModelQueryTextGetValueIsEmpty;
      }
      if ((dirtyFlags & 0x34L) != 0) {

          if (viewModel != null) {
            // read viewModel.loadingState
            viewModelLoadingState = viewModel.loadingState;
          }
          updateLiveDataRegistration(2, viewModelLoadingState);


          if (viewModelLoadingState != null) {
            // read viewModel.loadingState.getValue()
            viewModelLoadingStateGetValue = (Boolean) viewModelLoadingState.getValue();
          }
          // safeUnbox turns a null Boolean into false, so a missing loading value stops the
          // refresh indicator.
          viewModelLoadingStateSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue);
      }
      if ((dirtyFlags & 0x38L) != 0) {

          if (viewModel != null) {
            // read viewModel.emptyMessage
            viewModelEmptyMessage = viewModel.emptyMessage;
          }
          updateLiveDataRegistration(3, viewModelEmptyMessage);


          if (viewModelEmptyMessage != null) {
            // read viewModel.emptyMessage.getValue()
            viewModelEmptyMessageGetValue = (String) viewModelEmptyMessage.getValue();
          }
      }
    }
    // Listeners and the text watcher are attached only on a full rebind after invalidateAll, not
    // on each value or model change.
    if ((dirtyFlags & 0x20L) != 0) {

      this.swipeRefresh.setOnRefreshListener(this.refreshListener);
      this.container.setOnClickListener(this.backClickListener);
      this.imageView.setOnClickListener(this.clickListener);
      TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextWatcher);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      this.swipeRefresh.setRefreshing(viewModelLoadingStateSafeUnbox);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      ViewBindings.setVisibleOrGone(this.imageView, viewModelQueryTextGetValueIsEmpty);
      TextViewBindingAdapter.setText(this.searchInput, viewModelQueryTextGetValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      // The state layout receives the raw ContentState with the retry hook; the list is visible
      // only when isContent() returns true.
      ContentBindings.bindContentState(this.stateLayout, this.stateCallback, viewModelResultStateGetValue);
      ViewBindings.setVisibleOrGone(this.recyclerView, viewModelResultStateGetValueIsLoaded);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      // The empty message is shown in titleView; a null value leaves it blank.
      TextViewBindingAdapter.setText(this.titleView, viewModelEmptyMessageGetValue);
    }
  }

  // The state layout's retry (id 3) and the swipe refresh (id 2) both arrive here.
  @Override
  public final void onRetry(int sourceId) {
    // Any source id other than 2 or 3 is ignored.
    switch (sourceId) {
      case 3:
        handleCallback(sourceId);
        break;
      case 2:
        handleRefresh(sourceId);
        break;
    }
  }

  // callback for onRetry
  public final void handleCallback(int sourceId) {
    // viewModel
    BaseViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // Does nothing until a view model has been set.
    if (viewModelJavaLangObjectNull) {
      viewModel.retry();
    }
  }

  // callback for onRefresh
  public final void handleRefresh(int sourceId) {
    // viewModel
    BeneficiaryListSearchViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // The refresh runs without the screen-wide progress; the progress lambdas show and hide the
    // swipe indicator around RefreshQueryCoroutine, and errors go to the dispatchers.
    if (viewModelJavaLangObjectNull) {
      // launch with the default arguments selected by the mask
      viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatchers(),
          false, null, new ShowProgressLambda(viewModel), new HideProgressLambda(viewModel),
          new RefreshQueryCoroutine(viewModel));
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg) {
    // Any source id other than 1 or 4 does nothing.
    switch(sourceId) {
      case 4: {
        // viewModel
        BeneficiaryListSearchViewModel viewModel = mViewModel;
        // Each tap posts a new action object, so repeated taps post repeated events.
        if (viewModel != null) {
          // read viewModel.navigationAction.setValue(...)
          viewModel.navigationEvents.setValue(new ToQuoteFragmentAction(null));
        }
        break;
      }
      case 1: {
        // viewModel
        BeneficiaryListSearchViewModel viewModel = mViewModel;
        // Clearing queryText flows back through slot 1: bit 0x2 is set, and on the next pass the
        // field is emptied and the clear icon is hidden.
        if (viewModel != null) {
          // read viewModel.queryText.setValue("")
          viewModel.queryText.setValue("");
        }
        break;
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted; any other id leaves the model untouched and returns
        // false.
        if (19 == variableId) {
            setViewModel((BeneficiaryListSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
