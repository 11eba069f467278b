/*
 * Keeps a search field, a button that shows and hides with the query, and a ContentStateLayout in
 * step with a TorsaRioViewModel, with the query flowing both ways. Changes in viewState or
 * searchQuery, or a new model, mark bits and request a rebind; executeBindings then re-reads only
 * what those bits cover and writes the views. Text typed into searchField goes through
 * searchTextListener into searchQuery, whose observer then marks 0x2 and rebinds the field with
 * the same text. The button tap clears the query and the content state's retry calls retry, both
 * only when a model is set.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import torsario.TorsaRioViewModel;
import callback.CheckedListener;
import callback.ClickListener;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Binds a search layout to a TorsaRioViewModel. Dirty bits: 0x1 viewState, 0x2
 * searchQuery, 0x4 view model, 0x8 full rebind.
 */
public class PaymentPayBeneficiaryCurrencyFragmentBindingImpl extends PaymentPayBeneficiaryCurrencyFragmentBinding
    implements ClickListener.ClickHandler, CheckedListener.CheckedHandler
{
    /**
     * Slots 4, 5 and 6 are found by view id; slots 0 to 3 are tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeSearch, 4);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 5);
        sViewsWithIds.put(R.id.currenciesRv, 6);
    }

    // inverse binding listeners
    public InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchQuery.getValue()
            String searchFieldText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchField);
            // viewModel
            TorsaRioViewModel viewModel = PaymentPayBeneficiaryCurrencyFragmentBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelSearchQuery = viewModel.searchQuery;

                if (viewModelSearchQuery != null) {
                    viewModelSearchQuery.setValue(searchFieldText);
                }
            }
        }
    };

    /**
     * -1 is replaced by 0x8 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    // handlers
    public final View.OnClickListener clickListener;

    public final ContentBindings.RetryAction retryClickListener;

    public PaymentPayBeneficiaryCurrencyFragmentBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // Seven slots, indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PaymentPayBeneficiaryCurrencyFragmentBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Two observed slots: 0 is viewState and 1 is searchQuery, matching onFieldChange.
        super(bindingComponent, root, 2, (ImageView) bindings[2], (ImageView) bindings[4], (MotionLayout) bindings[0],
                (ContentStateLayout) bindings[3], (RecyclerView) bindings[6], (EditText) bindings[1], (Toolbar) bindings[5]);

        this.closeButton.setTag(null);
        this.motionLayout.setTag(null);
        this.contentState.setTag(null);
        this.searchField.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Source id 1, delivered to onClick, which clears the query.
        this.clickListener = new ClickListener(this, 1);

        // Source id 2, whose callback is onRetry from CheckedHandler.
        this.retryClickListener = new CheckedListener(this, 2);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes every mask in executeBindings, so it stands in for all other bits.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the framework for a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelViewState(((MutableLiveData<ContentState>) object), fieldId);
            case 1 :
                return onChangeViewmodelSearchQuery(((MutableLiveData<String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelViewState(MutableLiveData<ContentState> ViewmodelViewState, int fieldId) {
        // LiveData changes arrive with fieldId 0; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSearchQuery(MutableLiveData<String> ViewmodelSearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TorsaRioViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            // 0x4 re-reads both LiveData and moves their observers to the new model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Swapped under the lock so a change during the bind sets new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TorsaRioViewModel viewModel = this.viewModel;
        boolean clearButtonVisible = false;
        ContentState viewModelViewStateGetValue = null;
        String viewModelSearchQueryGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a viewState change gives 0x1. Since 0x1 & 0xd is nonzero, the content state
            // is rebound, but 0x1 & 0xe is 0, so the query text and the button stay as they are.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelViewState = null;
                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.viewState;
                }
                // Called with null too, so a removed model leaves no observer on its old LiveData.
                updateLiveDataRegistration(0, viewModelViewState);

                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = (ContentState) viewModelViewState.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                MutableLiveData<String> viewModelSearchQuery = null;
                if (viewModel != null) {
                    // read viewModel.searchQuery
                    viewModelSearchQuery = viewModel.searchQuery;
                }
                updateLiveDataRegistration(1, viewModelSearchQuery);

                if (viewModelSearchQuery != null) {
                    // read viewModel.searchQuery.getValue()
                    viewModelSearchQueryGetValue = viewModelSearchQuery.getValue();
                }
                // shown unless the query is an empty string
                boolean searchQueryEmpty = false;
                // Worked values: a null query keeps searchQueryEmpty false, so the button is
                // visible; an empty query makes it gone; a query of "ab" keeps it visible.
                if (viewModelSearchQueryGetValue != null) {
                    searchQueryEmpty = viewModelSearchQueryGetValue.isEmpty();
                }
                clearButtonVisible = !searchQueryEmpty;
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // closeButton (slot 2), not clearButton, is the view toggled here and the one whose
            // tap clears the query.
            ViewBindings.setVisibleOrGone(this.closeButton, clearButtonVisible);
            // TextViewBindingAdapter.setText skips text equal to what the field already holds. So
            // echoing the typed query back does not reset the field or loop through the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchField, viewModelSearchQueryGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeButton.setOnClickListener(this.clickListener);
            // The before, on and after callbacks are null; only the inverse listener is installed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, null, searchTextListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The state is null when there is no model or no value yet.
            ContentBindings.bindContentState(this.contentState, this.retryClickListener, viewModelViewStateGetValue);
        }
    }

    // callbacks
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        TorsaRioViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Runs only when a model is set.
            viewModel.clearSearchQuery();
        }
    }
    /**
     * Called through retryClickListener; the sourceId is ignored.
     */
    @Override
    public final void onRetry(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        BaseViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.retry();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 matches the id sent by notifyPropertyChanged in setViewModel.
        if (19 == variableId) {
            setViewModel((TorsaRioViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
