/*
 * Keeps a place-search screen in step with its view model. Three LiveData values drive a status
 * label's visibility, a content-state layout and the search field's text, and edits in the field
 * are written back into the query LiveData. Change callbacks and setViewModel set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * re-reads and re-registers only the LiveData whose bits are set, then pushes the values to the
 * views. A retry tap re-runs the search with the current query.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.ixrerex.nfc.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import listeners.RetryClickHandler;
import destination.search.DestinationAddressSearchViewModel;
import state.ContentState;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class PlacesSearchBinding extends SearchBinding implements RetryClickHandler.ActionHandler {
  public static final SparseIntArray viewIds;

  static {
    // Gives slots 4 to 6 to views found by id. The constructor reads slots 0 to 6 of the array
    // that mapBindings builds, so the count 7 passed there must stay above the highest slot.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 4);
    viewIds.put(tech.prirelix.global.R.id.searchTil, 5);
    viewIds.put(tech.prirelix.global.R.id.placesRv, 6);
  }

  public final TextView statusTv;

  public final ContentStateLayout contentState;

  /**
   * Created once in the constructor with trigger key 1 and handed to the content-state adapter, so
   * a retry action in that layout comes back through onRetryClick.
   */
  public final ContentBindings.RetryAction retryListener;

  /**
   * Starts at -1 so every bit reads as dirty until invalidateAll sets 16. Bits 0 to 2 follow the
   * three LiveData slots, bit 3 the view model and bit 4 a full invalidation.
   */
  public long dirtyFlags = -1L;

  public PlacesSearchBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
  }

  private PlacesSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observed local fields, matching LiveData slots 0 to 2 used by
    // onFieldChange and updateLiveDataRegistration. Slot 1 is the search input, slot 2 the status
    // label and slot 3 the content-state layout.
    super(bindingComponent, root, 3
    , (androidx.recyclerview.widget.RecyclerView) bindings[6]
    , (com.google.android.material.textfield.TextInputLayout) bindings[5]
    , (com.google.android.material.textfield.TextInputEditText) bindings[1]
    , (androidx.appcompat.widget.Toolbar) bindings[4]
    );
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    this.statusTv = (android.widget.TextView) bindings[2];
    this.statusTv.setTag(null);
    this.contentState = (tech.prirelix.global.presentation.ui.widget.ContentStateLayout) bindings[3];
    this.contentState.setTag(null);
    this.searchInput.setTag(null);
    // Storing this binding under the dataBinding id lets the library find it again from the root
    // view.
    root.setTag(tech.prirelix.global.R.id.dataBinding, this);
    retryListener = new RetryClickHandler(this, 1);
    // Schedules the first pass with bit 4 set, which refreshes all three views and installs the
    // text watcher.
    invalidateAll();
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
      // 16 is 0x10, bit 4 alone. Bits 0 to 3 stay clear, but every branch mask in executeBindings
      // includes 0x10, so a full invalidation still refreshes every view.
      dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 is isEmpty, 1 is uiState, 2
    // is query. Returning true tells the base class that a rebind is needed.
    switch(localFieldId) {
      case 0 :
        return onChangeViewModelIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelUiState((androidx.lifecycle.MutableLiveData<ContentState>) object, fieldId);
      case 2 :
        return onChangeViewModelQuery((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
    // fieldId 0 is what a LiveData observer reports for a value change; any other id leaves the
    // flags alone and returns false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUiState(androidx.lifecycle.MutableLiveData<ContentState> ViewModelUiState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelQuery(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuery, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(DestinationAddressSearchViewModel ViewModel) {
    // Bit 3 is in every branch mask, so the next pass re-reads all three LiveData and moves the
    // registrations to the new objects. 19 is also the only id that setVariable accepts.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public final void onRetryClick(int triggerKey) {
    // Reads the query at tap time and passes an empty string when its value is null; the tap is
    // ignored when no view model is bound.
    DestinationAddressSearchViewModel viewModel = this.mViewModel;
    if ((viewModel != null)) {
      java.lang.String query = viewModel.getQuery().getValue();
      viewModel.searchPlaces(query == null ? "" : query);
    }
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags under the lock, so changes that arrive during this pass set
    // fresh bits and schedule another pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean viewModelIsEmptyGetValue = null;
    ContentState viewModelUiStateGetValue = null;
    java.lang.String viewModelQueryGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmpty = null;
    androidx.lifecycle.MutableLiveData<ContentState> viewModelUiState = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuery = null;
    DestinationAddressSearchViewModel viewModel = this.mViewModel;

    // 0x1f covers all five bits. When none is set, no LiveData is read and every setter below is
    // skipped as well.
    if (((dirtyFlags & 0x1fL) != 0)) {


      // 0x19 is bits 0, 3 and 4: an isEmpty change, a new view model or a full invalidation.
      // Example: after setViewModel only 0x8 is set; 0x8 & 0x19 is 8, so isEmpty is read again.
      if (((dirtyFlags & 0x19L) != 0)) {
            // read viewModel.isEmpty
            viewModelIsEmpty = (viewModel != null) ? viewModel.isEmpty() : null;
            // Observes this LiveData in slot 0 and replaces whatever that slot held before; a null
            // view model passes null and only drops the old registration.
            updateLiveDataRegistration(0, viewModelIsEmpty);


            if (viewModelIsEmpty != null) {
                // read viewModel.isEmpty.getValue()
                viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
            }
      }
      // 0x1a is bits 1, 3 and 4, the uiState counterpart of the mask above.
      if (((dirtyFlags & 0x1aL) != 0)) {


            // read viewModel.uiState
            viewModelUiState = (viewModel != null) ? viewModel.getUiState() : null;
            updateLiveDataRegistration(1, viewModelUiState);


            if (viewModelUiState != null) {
                // read viewModel.uiState.getValue()
                viewModelUiStateGetValue = viewModelUiState.getValue();
            }
      }
      // 0x1c is bits 2, 3 and 4. Example: an edit that updates query sets only 0x4, so just this
      // branch and the setText step below run.
      if (((dirtyFlags & 0x1cL) != 0)) {


            // read viewModel.query
            viewModelQuery = (viewModel != null) ? viewModel.getQuery() : null;
            updateLiveDataRegistration(2, viewModelQuery);


            if (viewModelQuery != null) {
                // read viewModel.query.getValue()
                viewModelQueryGetValue = viewModelQuery.getValue();
            }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // Uses the same mask as the read above, so the value passed here was read in this same
        // pass and is not a default null left by a skipped branch. A missing view model or
        // LiveData passes null.
        ViewBindings.setVisibleOrGone(this.statusTv, viewModelIsEmptyGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        ContentBindings.bindContentState(this.contentState, this.retryListener, viewModelUiStateGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // TextViewBindingAdapter.setText leaves the field alone when its text is unchanged, so a
        // value that searchTextCallback has just written back is not set on the field again.
        TextViewBindingAdapter.setText(this.searchInput, viewModelQueryGetValue);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // Bit 4 is set only by invalidateAll, so the watcher is installed on full invalidations
        // and not on each data change. The three nulls leave the before, on and after text-change
        // callbacks unset.
        TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextCallback);
    }
  }
    /**
     * The write-back half of the two-way query binding. The watcher installed above calls onChange
     * after each edit, the text is stored in viewModel.query, and that LiveData change then sets
     * bit 2 through onChangeViewModelQuery.
     */
    public InverseBindingListener searchTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.query.getValue()
            //         is viewModel.query.setValue((java.lang.String) text)
            java.lang.String text = TextViewBindingAdapter.getTextString(searchInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DestinationAddressSearchViewModel viewModel = PlacesSearchBinding.this.mViewModel;
            // viewModel.query
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuery = null;
            // viewModel.query != null
            boolean viewModelQueryJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model or no query LiveData, the edit is dropped.
            if (viewModelJavaLangObjectNull) {


                viewModelQuery = viewModel.getQuery();

                viewModelQueryJavaLangObjectNull = (viewModelQuery) != (null);
                if (viewModelQueryJavaLangObjectNull) {




                    viewModelQuery.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
  /* flag mapping
      flag 0 (0x1L): viewModel.isEmpty()
      flag 1 (0x2L): viewModel.getUiState()
      flag 2 (0x4L): viewModel.getQuery()
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 19 is handled, by passing the value to setViewModel; a value that is
        // not that view model type fails the cast, and any other id returns false.
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((DestinationAddressSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
