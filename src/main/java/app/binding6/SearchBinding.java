/*
 * Binds a search screen to PayPriteToSearchViewModel. The loading state drives the content-state
 * layout and hides the result list while loading; the search query fills the search field, flows
 * back from it and decides whether the clear button shows. loadingState and searchQuery are
 * observed under local ids 0 and 1 with dirty bits 0x1 and 0x2; bit 0x4 marks a new view model and
 * 0x8 a full rebind. Setters and LiveData callbacks set bits and request a rebind, and
 * executeBindings applies only the groups whose bits are set. Tapping the clear button empties the
 * query, and a retry from the content-state layout reaches the view model's retry.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import priteto.PayPriteToSearchViewModel;
import listeners.CheckedListener;
import listeners.ClickListener;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class SearchBinding extends ListSearchBinding implements ClickListener.ClickHandler, CheckedListener.CheckedHandler {
  /**
   * Slots 5 to 7 of the 8-slot view array hold the untagged app bar, toolbar and empty-state view;
   * slots 0 to 4 hold the root and the tagged views.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.appBar, 5);
    VIEW_IDS.put(com.ixrerex.nfc.R.id.toolbar, 6);
    VIEW_IDS.put(R.id.emptyStateView, 7);
  }

  // views
  public final ImageView clearButton;

  public final ContentStateLayout contentState;

  // listeners
  public final View.OnClickListener clearListener;

  /**
   * Given to bindContentState together with the loading state; onRetry below is the handler method
   * behind it.
   */
  public final ContentBindings.RetryAction stateListener;

  // Writes the text of searchInput back into viewModel.searchQuery
  public InverseBindingListener searchWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Edits made while no view model or no searchQuery LiveData is bound are dropped. A stored
      // value sets bit 0x2 through onFieldChange and schedules a rebind.
      String searchQuery = TextViewBindingAdapter.getTextString(searchInput);
      PayPriteToSearchViewModel viewModel = SearchBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelSearchQuery = viewModel.searchQuery;
        if (viewModelSearchQuery != null) {
          viewModelSearchQuery.setValue(searchQuery);
        }
      }
    }
  };

  // bits 0x1, 0x2: observed live data, 0x4: view model, 0x8: full rebind
  public long dirtyFlags = -1L;

  public SearchBinding(DataBindingComponent bindings, View root) {
    // No included layouts, so the includes argument is null.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 8, null, VIEW_IDS));
  }

  private SearchBinding(DataBindingComponent bindings, View root, Object[] views) {
    // Two local fields, one for each observed LiveData; views[7] is the empty-state view handed to
    // the base constructor.
    super(bindings, root, 2, (AppBarLayout) views[5], (RecyclerView) views[4], (TextView) views[7],
        (EditText) views[1], (Toolbar) views[6]);
    this.recyclerView.setTag(null);
    ((LinearLayout) views[0]).setTag(null);
    this.clearButton = (ImageView) views[2];
    this.clearButton.setTag(null);
    this.contentState = (ContentStateLayout) views[3];
    this.contentState.setTag(null);
    this.searchInput.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Handler ids: 1 for the clear click and 2 for the retry listener; neither handler reads its
    // id.
    clearListener = new ClickListener(this, 1);
    stateListener = new CheckedListener(this, 2);
    // Replaces the all-ones initial flags with 0x8, so the first pass reads both values and
    // attaches the listeners.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock; a change that arrives during the pass sets its bit again
    // for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    PayPriteToSearchViewModel viewModel = this.viewModel;
    boolean hasSearchQuery = false;
    ContentState viewModelLoadingStateGetValue;
    boolean viewModelLoadingStateGetValueIsLoading;
    String viewModelSearchQueryGetValue;

    if ((0xfL & dirtyFlags) != 0L) {
      // Mask 0xd is 0x1, 0x4 and 0x8: a loading-state change, a new view model or a full rebind.
      if ((dirtyFlags & 0xdL) != 0L) {
        LiveData viewModelLoadingState;
        if (viewModel != null) {
          viewModelLoadingState = viewModel.loadingState;
        } else {
          viewModelLoadingState = null;
        }
        updateLiveDataRegistration(0, viewModelLoadingState);
        if (viewModelLoadingState != null) {
          viewModelLoadingStateGetValue = (ContentState) viewModelLoadingState.getValue();
        } else {
          viewModelLoadingStateGetValue = null;
        }
        if (viewModelLoadingStateGetValue != null) {
          // A null state counts as not loading.
          viewModelLoadingStateGetValueIsLoading = viewModelLoadingStateGetValue.isLoading();
        } else {
          viewModelLoadingStateGetValueIsLoading = false;
        }
      } else {
        viewModelLoadingStateGetValue = null;
        viewModelLoadingStateGetValueIsLoading = false;
      }
      // Mask 0xe is 0x2, 0x4 and 0x8: a query change, a new view model or a full rebind.
      if ((dirtyFlags & 0xeL) != 0L) {
        LiveData viewModelSearchQuery;
        if (viewModel != null) {
          viewModelSearchQuery = viewModel.searchQuery;
        } else {
          viewModelSearchQuery = null;
        }
        updateLiveDataRegistration(1, viewModelSearchQuery);
        if (viewModelSearchQuery != null) {
          viewModelSearchQueryGetValue = (String) viewModelSearchQuery.getValue();
        } else {
          viewModelSearchQueryGetValue = null;
        }
        if (viewModelSearchQueryGetValue != null) {
          // isEmpty is taken here and then flipped by the XOR below, so the flag means that the
          // query has text. Example: "abc" gives false and then true, which shows the clear
          // button; "" gives true and then false, which hides it.
          hasSearchQuery = viewModelSearchQueryGetValue.isEmpty();
        }
        hasSearchQuery ^= true;
      } else {
        viewModelSearchQueryGetValue = null;
      }
    } else {
      viewModelLoadingStateGetValue = null;
      viewModelLoadingStateGetValueIsLoading = false;
      viewModelSearchQueryGetValue = null;
    }
    if ((0xdL & dirtyFlags) != 0L) {
      // The list receives false while the state reports loading, and true otherwise.
      ViewBindings.visibleOrGone(this.recyclerView, !viewModelLoadingStateGetValueIsLoading);
      ContentBindings.bindContentState(this.contentState, stateListener, viewModelLoadingStateGetValue);
    }
    if ((0xeL & dirtyFlags) != 0L) {
      ViewBindings.visibleOrGone(this.clearButton, hasSearchQuery);
      TextViewBindingAdapter.setText(this.searchInput, viewModelSearchQueryGetValue);
    }
    // The click listener and the text watcher are attached only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0L) {
      this.clearButton.setOnClickListener(clearListener);
      // Only the inverse listener is given, so every text change runs searchWatcher.
      TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchWatcher);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes by local id: 0 is loadingState and 1 is searchQuery; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadingState((MutableLiveData<ContentState>) object, fieldId);
      case 1 :
        return onChangeViewModelSearchQuery((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Sets bit 0x1 only for fieldId 0 and returns true so that a rebind follows.
   */
  private boolean onChangeViewModelLoadingState(MutableLiveData<ContentState> ViewModelLoadingState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x2 only for fieldId 0, in the same way as the loading-state handler.
   */
  private boolean onChangeViewModelSearchQuery(MutableLiveData<String> ViewModelSearchQuery, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  @Override
  public void setViewModel(PayPriteToSearchViewModel viewModel) {
    // Bit 0x4 sits in both masks 0xd and 0xe, so the next pass re-reads both LiveData and
    // re-registers them on the new model. 19 matches the id accepted by setVariable.
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    PayPriteToSearchViewModel viewModel = this.viewModel;
    // Does nothing while no model is bound. Otherwise the empty string sets bit 0x2 through
    // onFieldChange, so the next pass empties the field and hides the clear button.
    if (viewModel != null) {
      // Clears the search query
      viewModel.searchQuery.setValue("");
    }
  }

  @Override
  public final void onRetry(int sourceId) {
    // Nothing happens while no view model is bound.
    BaseViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.retry();
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 19 returns false.
        if (19 == variableId) {
            setViewModel((PayPriteToSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
