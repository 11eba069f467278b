/*
 * Keeps a search screen in step with a CashbackSearchViewModel in both directions: five LiveData
 * values are observed into the views, and text typed into the search field is written back to the
 * query. Each observed LiveData has a local field slot from 0 to 4, and a change in it ORs the
 * slot's bit into mDirtyFlags and requests a rebind. executeBindings takes and clears the flags
 * under the lock. It re-reads only the LiveData whose bit, or the view-model or full-rebind bit,
 * is set, and then pushes those values into the views. The text watcher is attached only on a full
 * rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.cashback.search.CashbackSearchViewModel;
import app.binding2.listeners.RetryClickListener;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.livedata.SingleLiveEvent;
import state.ContentState;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Binds the search screen to a CashbackSearchViewModel. Dirty bits: 0x1 empty, 0x2 slot 1, 0x4 viewState,
 * 0x8 hasSearched, 0x10 searchQuery, 0x20 view model replaced, 0x40 full rebind.
 */
public class CashbackAllOffersSearchFragmentBindingImpl extends CashbackAllOffersSearchFragmentBinding implements RetryClickListener.RetryClickHandler {

  /**
   * Lets mapBindings find the TextInputLayout by its id and store it at index 5 of the bindings
   * array.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.searchInputL, 5);
  }

  public final ContentBindings.RetryAction mRetryCallback;
  // Writes the typed search text back into the view model's query
  public InverseBindingListener searchTextCallback =
      new InverseBindingListener() {
        @Override
        public void onChange() {
          // Runs on each text change; the text is stored only when both the view model and its
          // query LiveData exist, otherwise it is dropped.
          String textCapture = TextViewBindingAdapter.getTextString(searchInput);
          CashbackSearchViewModel viewModel = CashbackAllOffersSearchFragmentBindingImpl.this.viewModel;
          boolean viewModelJavaLangObjectNull = false;

          if ((viewModel) != (null)) {

            viewModelJavaLangObjectNull = true;
          }
          if (viewModelJavaLangObjectNull) {

            MutableLiveData<String> viewModelSearchQuery = viewModel.getSearchQuery();

            boolean javaLangObjectNullViewModel_searchQuery = (viewModelSearchQuery != null);
            if (javaLangObjectNullViewModel_searchQuery) {

              // Updating the query marks bit 0x10, which later sets the same text back into the
              // field; TextViewBindingAdapter.setText skips text that matches what is already
              // shown, so this does not loop.
              viewModelSearchQuery.setValue(textCapture);
            }
          }
        }
      };

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x40.
   */
  public long mDirtyFlags = -1L;

  public CashbackAllOffersSearchFragmentBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 6, null, sViewsWithIds));
  }

  private CashbackAllOffersSearchFragmentBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    super(
        bindingComponent,
        root,
        5,
        ((ContentStateLayout) bindings[1]),
        ((TextView) bindings[4]),
        ((RecyclerView) bindings[3]),
        ((TextInputEditText) bindings[2]),
        ((TextInputLayout) bindings[5]));
    this.contentState.setTag(null);
    this.titleTv.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.resultsRv.setTag(null);
    this.searchInput.setTag(null);
    root.setTag(R.id.dataBinding, this);



    this.mRetryCallback =
        new RetryClickListener(this, 1);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (mDirtyFlags) != (0);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 64 is 0x40, the full-rebind bit; every mask in executeBindings includes 0x40, so all five
      // values are re-read and all views are set.
      mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelEmpty((MutableLiveData) object, fieldId);
      case 1:
        return onChangeViewModelSingleActionEvent((SingleLiveEvent) object, fieldId);
      case 2:
        return onChangeViewModelViewState((MutableLiveData) object, fieldId);
      case 3:
        return onChangeViewModelHasSearched((MutableLiveData) object, fieldId);
      case 4:
        return onChangeViewModelSearchQuery((MutableLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelEmpty(MutableLiveData object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelSingleActionEvent(SingleLiveEvent object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelViewState(MutableLiveData object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelHasSearched(MutableLiveData object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelSearchQuery(MutableLiveData object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(CashbackSearchViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    // Notifies observers of property 19, the same id setVariable matches, before scheduling the
    // rebind.
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CashbackSearchViewModel viewModel = this.viewModel;
    Boolean viewModelEmptyGetValue = null;
    String viewModelMessageGetValue = null;
    ContentState viewModelViewStateGetValue = null;
    Boolean viewModelHasSearchedGetValue = null;
    String viewModelSearchQueryGetValue = null;
    LiveData<Boolean> viewModelEmpty = null;
    LiveData<String> viewModelMessage = null;



    LiveData<ContentState> viewModelViewState = null;



    LiveData<Boolean> viewModelHasSearched = null;



    LiveData<String> viewModelSearchQuery = null;


    // 0x7f covers all seven bits. For example, a hasSearched change leaves flags at 0x8, so only
    // the 0x68 mask matches and only that LiveData is re-read.
    if ((dirtyFlags & 0x7fL) != 0) {






        // Each mask is its LiveData's own bit plus 0x20 and 0x40, so a new view model or a full
        // rebind re-reads every value.
        if ((dirtyFlags & 0x61L) != 0) {




                if (viewModel != null) {

                    viewModelEmpty = viewModel.getEmpty();
                }
                // Re-points slot 0 at the current LiveData so the observer follows a replaced view
                // model.
                updateLiveDataRegistration(0, viewModelEmpty);




                if (viewModelEmpty != null) {

                    viewModelEmptyGetValue = viewModelEmpty.getValue();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {

                    viewModelMessage = viewModel.getMessage();
                }
                // Slot 1 observes the message LiveData, and its changes set bit 0x2.
                updateLiveDataRegistration(1, viewModelMessage);




                if (viewModelMessage != null) {

                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {

                    viewModelViewState = viewModel.getViewState();
                }
                updateLiveDataRegistration(2, viewModelViewState);




                if (viewModelViewState != null) {

                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {

                    viewModelHasSearched = viewModel.getHasSearched();
                }
                updateLiveDataRegistration(3, viewModelHasSearched);




                if (viewModelHasSearched != null) {

                    viewModelHasSearchedGetValue = viewModelHasSearched.getValue();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {

                    viewModelSearchQuery = viewModel.getSearchQuery();
                }
                updateLiveDataRegistration(4, viewModelSearchQuery);




                if (viewModelSearchQuery != null) {

                    viewModelSearchQueryGetValue = viewModelSearchQuery.getValue();
                }
        }
    }







        // Views are written only after all values are read; a null value from a missing view model
        // is passed through to the binders.
        if ((dirtyFlags & 0x64L) != 0) {




                ContentBindings.bindContentState(this.contentState, mRetryCallback, viewModelViewStateGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {




                // The title's visibility follows empty while its text follows message, so both the
                // 0x61 and 0x62 blocks touch titleTv.
                ViewBindings.setVisibleOrGone(this.titleTv, viewModelEmptyGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {





                TextViewBindingAdapter.setText(this.titleTv, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {





                // The results list's visibility is driven by hasSearched.
                ViewBindings.setVisibleOrGone(this.resultsRv, viewModelHasSearchedGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {





                TextViewBindingAdapter.setText(this.searchInput, viewModelSearchQueryGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {





                // The before-change and on-change callbacks are null; only the inverse-binding
                // listener is given, and it feeds searchTextCallback.
                TextViewBindingAdapter.setTextWatcher(this.searchInput,
            null,
            null,
            null,
            searchTextCallback);
        }
  }



  @Override
  public final void onRetry(int sourceId) {

      // A retry from the content state layout is forwarded to the view model, and ignored when
      // none is bound.
      CashbackSearchViewModel viewModel = this.viewModel;
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.retry();
            }

  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 19 is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (19 == variableId) {
      setViewModel((CashbackSearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
