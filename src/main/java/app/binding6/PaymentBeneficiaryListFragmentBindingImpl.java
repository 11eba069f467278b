/*
 * Binds a beneficiary list screen to a BeneficiaryListViewModel: a swipe-refresh layout, an
 * empty-state text, a ContentStateLayout and views found by id. A change in a LiveData (reported
 * through onFieldChange), setViewModel or invalidateAll sets bits in dirtyFlags and requests a
 * rebind. executeBindings then takes the bits under the lock, re-reads only the LiveData they
 * cover and writes the views. The bits are 0x1 loadingState, 0x2 removeSucceeded, 0x4 view model
 * and 0x8 full rebind. User actions return through onClick, onRetry and onRetryClick, each reading
 * viewModel at that moment and doing nothing when it is null.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import beneficiaryList.BeneficiaryListViewModel;
import beneficiaryList.RefreshQueryCoroutine;
import beneficiaryList.SetFalseLambda;
import beneficiaryList.SetTrueLambda;
import callback.CheckedListener;
import callback.ClickListener;
import app.ui.binding.callback.OnRefreshListenerImpl;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class PaymentBeneficiaryListFragmentBindingImpl extends RefreshListBinding
    implements CheckedListener.CheckedHandler, ClickListener.ClickHandler, OnRefreshListenerImpl.RefreshListener
{
    /**
     * Maps layout view ids to slots 4 to 8 of the bindings array. The lower slots come from views
     * the layout tags for binding, which the constructor then untags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 4);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 5);
        sViewsWithIds.put(R.id.titleTv, 6);
        sViewsWithIds.put(R.id.space, 7);
        sViewsWithIds.put(R.id.accountsRv, 8);
    }
    /**
     * Starts at -1 (every bit), but the constructor's invalidateAll replaces it with 0x8. Every
     * read and write in this class holds the lock on this.
     */
    public long dirtyFlags = -1L;

    // views
    public final ContentStateLayout contentState;

    // handlers
    public final ContentBindings.RetryAction retryClickListener;

    /**
     * A ClickListener with source id 1, attached to emptyText on a full rebind; its clicks arrive
     * in onClick.
     */
    public final View.OnClickListener clickListener;

    /**
     * Hands swipe refreshes to this binding's RefreshListener callback, onRetryClick, with source
     * id 2. It is attached on a full rebind.
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public PaymentBeneficiaryListFragmentBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // 9 is the length of the bindings array (slots 0 to 8), and the null means no included
        // layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private PaymentBeneficiaryListFragmentBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 2 tells ViewDataBinding to track two LiveData slots, matching cases 0 and 1 of
        // onFieldChange.
        super(bindingComponent, root, 2, (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[2], (TextView) bindings[1],
                (View) bindings[4], (Space) bindings[7], (TextView) bindings[6], (Toolbar) bindings[5]);

        this.refreshLayout.setTag(null);
        ((MotionLayout) bindings[0]).setTag(null);
        this.contentState = (ContentStateLayout) bindings[3];
        this.contentState.setTag(null);
        this.emptyText.setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);

        // The retry action passed to bindContentState; its CheckedHandler callback is onRetry.
        this.retryClickListener = new CheckedListener(this, 3);

        this.clickListener = new ClickListener(this, 1);

        this.refreshListener = new OnRefreshListenerImpl(this, 2);

        // Schedules the first bind, which sets every listener and value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x8 alone passes every mask in executeBindings (0xf &
            // 8, 0xd & 8, 0xe & 8 and 0x8 are all nonzero), so other pending bits add nothing.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after any
            // field change, setViewModel or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is loadingState and 1 is
        // removeSucceeded. Returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLoadingState(((MutableLiveData<ContentState>) object), fieldId);
            case 1 :
                return onChangeViewmodelRemoveSucceeded(((MutableLiveData<Boolean>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLoadingState(MutableLiveData<ContentState> ViewmodelLoadingState, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRemoveSucceeded(MutableLiveData<Boolean> ViewmodelRemoveSucceeded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BeneficiaryListViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            // 0x4 makes the next executeBindings re-read both LiveData and move their observers to
            // the new model's fields.
            dirtyFlags |= 0x4L;
        }
        // 19 is the same variable id that setVariable accepts for this model.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change during the bind sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BeneficiaryListViewModel viewModel = this.viewModel;
        boolean viewModelRemoveSucceededGetValue = false;
        ContentState viewModelLoadingStateValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: if only loadingState changed, dirtyFlags is 0x1. Since 0x1 & 0xd is 1, the
            // state is re-read, but 0x1 & 0xe is 0, so removeSucceeded and the refresh spinner are
            // left as they are.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelLoadingState = null;
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.loadingState;
                }
                // This is called even with null, so the observer follows the current model's
                // LiveData or is dropped when no model is set.
                updateLiveDataRegistration(0, viewModelLoadingState);

                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateValue = (ContentState) viewModelLoadingState.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelRemoveSucceeded = null;
                if (viewModel != null) {
                    // read viewModel.removeSucceeded
                    viewModelRemoveSucceeded = viewModel.removeSucceeded;
                }
                updateLiveDataRegistration(1, viewModelRemoveSucceeded);

                // safeUnbox turns a missing LiveData or a null value into false instead of
                // throwing.
                viewModelRemoveSucceededGetValue = ViewDataBinding.safeUnbox(
                        viewModelRemoveSucceeded != null ? (Boolean) viewModelRemoveSucceeded.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are final and read the model at event time, so they are attached only
            // on a full rebind.
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
            this.emptyText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The refresh spinner follows removeSucceeded: true shows it, while false or null
            // hides it.
            this.refreshLayout.setRefreshing(viewModelRemoveSucceededGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The state passed here is null when there is no model or the LiveData has no value
            // yet.
            ContentBindings.bindContentState(this.contentState, this.retryClickListener, viewModelLoadingStateValue);
        }
    }

    // callbacks
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BeneficiaryListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Posts Unit to messageEvents. setValue belongs on the main thread, which is where
            // view clicks are delivered.
            viewModel.messageEvents.setValue(kotlin.Unit.INSTANCE);
        }
    }
    /**
     * Called through retryClickListener; the sourceId is not checked.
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

    /**
     * Runs on a swipe refresh. It passes the model's viewModelScope and dispatcher, false, null
     * and three lambdas built around the same model to executeIn.
     */
    @Override
    public final void onRetryClick(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        BeneficiaryListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatcher(), false, null,
                    new SetTrueLambda(viewModel), new SetFalseLambda(viewModel), new RefreshQueryCoroutine(viewModel));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is applied; any other id returns false so the caller knows it was
        // not set.
        if (19 == variableId) {
            setViewModel((BeneficiaryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
