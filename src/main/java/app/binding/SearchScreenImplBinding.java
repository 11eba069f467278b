/*
 * Drives the search screen from AccountCurrencyPickerViewModel. The search input is bound both
 * ways to viewModel.searchQuery, and the close button shows only while the query is non-empty and
 * calls clearSearch when clicked. The content state layout follows viewModel.viewState, with a
 * retry action that calls retry. In dirtyFlags, 0x1 marks a viewState change, 0x2 a searchQuery
 * change, 0x4 a new view model and 0x8 the first pass, which attaches listeners; the two LiveData
 * sit in local field slots 0 and 1 and report changes through onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import accountcurrency.picker.AccountCurrencyPickerViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import handler.ActionHandler;
import handler.ClickHandler;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class SearchScreenImplBinding extends SearchScreenBinding implements ActionHandler.RetryCallback, ClickHandler.ClickCallback  {

  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // These four views are found by id and placed in slots 4 to 7 of the array that mapBindings
    // fills.
    viewIds.put(R.id.closeSearch, 4);
    viewIds.put(com.ixrerex.nfc.R.id.toolbar, 5);
    viewIds.put(R.id.recycler, 6);
    viewIds.put(R.id.emptyView, 7);
  }

  public final ContentBindings.RetryAction mcallback6;
  public final View.OnClickListener mcallback5;
  public long dirtyFlags = -1L;

  public SearchScreenImplBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, null, viewIds));
  }
  private SearchScreenImplBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Slots 0 to 3 hold the MotionLayout root, the search input, the close button and the content
    // state layout. A local field count of 2 reserves the viewState and searchQuery observer
    // slots.
    super(_bindingComponent, _root, 2
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (MotionLayout) bindings[0]
        , (ContentStateLayout) bindings[3]
        , (TextView) bindings[7]
        , (RecyclerView) bindings[6]
        , (EditText) bindings[1]
        , (Toolbar) bindings[5]
        );
    this.closeButton.setTag(null);
    this.motionLayout.setTag(null);
    this.contentStateLayout.setTag(null);
    this.searchInput.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    // Each callback is built around this binding with its own source id: 2 for retry and 1 for the
    // close click.
    mcallback6 = new ActionHandler(this, 2);
    mcallback5 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void setViewModel(AccountCurrencyPickerViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    AccountCurrencyPickerViewModel viewModel = this.viewModel;
    boolean viewModelSearchQueryNotEmpty = false;
    ContentState viewModelViewStateValue = null;
    String viewModelSearchQueryGetValue = null;
    // The masks combine bits: 0xd is 0x1, 0x4 and 0x8, and 0xe is 0x2, 0x4 and 0x8. A query edit
    // that sets only 0x2 therefore re-reads the query but leaves the content state untouched.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
        // read viewModel.viewState
        LiveData<ContentState> viewModelViewState = null;
        if (viewModel != null) {
          viewModelViewState = viewModel.viewState;
        }
        // Re-points slot 0's observer at the current view model's viewState, or drops it when the
        // view model is null.
        updateLiveDataRegistration(0, viewModelViewState);
        if (viewModelViewState != null) {
          viewModelViewStateValue = viewModelViewState.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        // read viewModel.searchQuery
        LiveData<String> viewModelSearchQuery = null;
        if (viewModel != null) {
          viewModelSearchQuery = viewModel.searchQuery;
        }
        updateLiveDataRegistration(1, viewModelSearchQuery);
        if (viewModelSearchQuery != null) {
          viewModelSearchQueryGetValue = viewModelSearchQuery.getValue();
        }

        // a missing query counts as not empty
        boolean viewModelSearchQueryIsEmpty = false;
        if (viewModelSearchQueryGetValue != null) {
          viewModelSearchQueryIsEmpty = viewModelSearchQueryGetValue.isEmpty();
        }
        viewModelSearchQueryNotEmpty = !viewModelSearchQueryIsEmpty;
      }
    }

    if ((dirtyFlags & 0xeL) != 0) {
      ViewBindings.setVisibleOrGone(this.closeButton, viewModelSearchQueryNotEmpty);
      // TextViewBindingAdapter.setText skips text equal to what is already shown. Typing writes
      // searchQuery and comes back here through slot 1, so this skip keeps it from resetting the
      // input.
      TextViewBindingAdapter.setText(this.searchInput, viewModelSearchQueryGetValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.closeButton.setOnClickListener(mcallback5);
      // Runs only on the first pass. textWatcher is already non-null here because instance field
      // initializers run before the constructor body that calls invalidateAll.
      TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textWatcher);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      ContentBindings.bindContentState(this.contentStateLayout, mcallback6, viewModelViewStateValue);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (19 == variableId) {
      setViewModel((AccountCurrencyPickerViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelViewState((MutableLiveData<ContentState>) object, fieldId);
      case 1 :
        return onChangeViewModelSearchQuery((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 signals a new LiveData value, and returning true after setting the bit makes the
   * binding schedule a rebind; the searchQuery handler below works the same way with bit 0x2.
   */
  private boolean onChangeViewModelViewState(MutableLiveData<ContentState> ViewModelViewState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSearchQuery(MutableLiveData<String> ViewModelSearchQuery, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Retry callback from the content state layout; it does nothing while no view model is set.
   */
  @Override
  public final void _internalCallbackOn(int sourceId) {
    AccountCurrencyPickerViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.retry();
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    AccountCurrencyPickerViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.clearSearch();
    }
  }
  // writes edited text back into viewModel.searchQuery
  public InverseBindingListener textWatcher = new InverseBindingListener() {
      // Writes the input's current text to searchQuery only when both the view model and its
      // LiveData exist. setValue needs the main thread, which is where text change callbacks run.
      @Override
      public void onChange() {
          String callbackArg0 = TextViewBindingAdapter.getTextString(searchInput);
          AccountCurrencyPickerViewModel viewModel = SearchScreenImplBinding.this.viewModel;
          if (viewModel != null) {
              MutableLiveData<String> viewModelSearchQuery = viewModel.searchQuery;
              if (viewModelSearchQuery != null) {
                  viewModelSearchQuery.setValue(callbackArg0);
              }
          }
      }
  };
}
