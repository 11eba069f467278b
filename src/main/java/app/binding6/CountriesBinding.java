/*
 * Keeps the country list screen in step with its view model. The viewState LiveData drives a
 * ContentStateLayout, a retry from that layout calls the view model's retry, and a click on the
 * title view posts Unit to the view model's title click event. Setters and LiveData callbacks mark
 * bits in mDirtyFlags under the object lock. executeBindings later takes and clears those bits and
 * applies only the parts they cover.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import state.ContentState;
import countrylist.PayBeneficiaryCountryViewModel;
import listener.CheckedListener;
import listener.ClickListener;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import kotlin.Unit;

/**
 * Binds a PayBeneficiaryCountryViewModel's viewState to the country list screen. Dirty bits: 1 viewState, 2 a new
 * view model, 4 full invalidation. Mask 7 means any of them.
 */
public class CountriesBinding extends BaseListBinding implements CheckedListener.CheckedHandler, ClickListener.ClickHandler {
    /**
     * Maps view ids to their slot in the array mapBindings fills: appBar 3, toolbar 4, countriesRv
     * 5. Slots 0 to 2 are the outer LinearLayout, the title view and the content layout.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ContentStateLayout contentLayout;
    public long mDirtyFlags;
    /**
     * Both listeners are built with this binding as their handler; onClick and handleRetry ignore
     * the index, so ids 1 and 2 only tell the listeners apart.
     */
    public final View.OnClickListener refreshListener;
    public final ContentBindings.RetryAction retryListener;

    public CountriesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // The views are mapped once and handed over here.
    private CountriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarLayout) bindings[3], (RecyclerView) bindings[5], (TextView) bindings[1], (Toolbar) bindings[4]);
        // All bits stay set until invalidateAll at the end narrows them to the full-rebind bit 4,
        // so the binding never looks clean while it is half built.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.contentLayout = (ContentStateLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.retryListener = new CheckedListener(this, 2);
        this.refreshListener = new ClickListener(this, 1);
        // Runs last because executeBindings uses both listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because bit 4 lies inside mask 7 and so covers any bits
            // already pending.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the viewState LiveData, is ever registered, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelViewState((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelViewState(androidx.lifecycle.MutableLiveData viewModelViewState, int fieldId) {
        // LiveData changes arrive with field id 0; for any other id this returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PayBeneficiaryCountryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ContentState contentState = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a change that lands while
            // bindings run sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        PayBeneficiaryCountryViewModel baseListViewModel = this.viewModel;
        if ((dirtyFlags & 7) != 0) {
            LiveData liveData;
            if (baseListViewModel != null) {
                liveData = baseListViewModel.getViewState();
            } else {
                liveData = null;
            }
            // Points slot 0's observation at the current view model's viewState. With no view
            // model the slot is cleared and bindContentState receives null.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                contentState = (ContentState) liveData.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            ContentBindings.bindContentState(this.contentLayout, this.retryListener, contentState);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            this.titleView.setOnClickListener(this.refreshListener);
        }
    }

    @Override
    public final void onClick(int index, View view) {
        // The view model is read at click time, so a later setViewModel needs no new listener;
        // with no view model set, the click does nothing.
        PayBeneficiaryCountryViewModel baseListViewModel = this.viewModel;
        if (baseListViewModel != null) {
            baseListViewModel.getTitleClickEvent().setValue(Unit.INSTANCE);
        }
    }

    @Override
    public final void handleRetry(int index) {
        // Calls retry through BaseViewModel, which PayBeneficiaryCountryViewModel must extend for
        // this assignment to compile.
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel != null) {
            baseViewModel.retry();
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.countriesRv, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 19 is accepted; any other id returns false to report that nothing was applied.
        if (19 == variableId) {
            setViewModel((PayBeneficiaryCountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
