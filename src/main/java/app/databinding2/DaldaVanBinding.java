/*
 * Binds a screen to a DaldaVanViewModel: one content-state layout plus two included status layouts
 * whose visibility is swapped. setViewModel and the LiveData callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose mask matches. The state LiveData goes to ContentBindings.bindContentState
 * together with a RetryHandler built with this binding as its listener. The retry-visible LiveData
 * decides which included layout shows. Invalidation, pending-work checks and the lifecycle owner
 * are all forwarded to both included bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import handlers.RetryHandler;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import daldavan.DaldaVanViewModel;

public class DaldaVanBinding extends OnboardingBinding implements RetryHandler.Listener {

    /**
     * The FrameLayout in slot 2 includes two layouts, mapped into slots 3 and 4. The constructor
     * casts slot 3 to the ReminderBaseBinding and slot 4 to the IdentityWaitBinding.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * The toolbar is found by id rather than by tag, and lands in slot 5 of the six-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[]{"onb_status_wait_approval_fragment_more_90", "onb_status_wait_approval_fragment_less_90"}, new int[]{3, 4}, new int[]{tech.prirelix.global.R.layout.onb_status_wait_approval_fragment_more_90, tech.prirelix.global.R.layout.onb_status_wait_approval_fragment_less_90});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 5);
    }

    public final ContentStateLayout contentStateLayout;
    public final ContentBindings.RetryAction mRetryListener;
    /**
     * Bit map: 1 statusList child changed, 2 state LiveData, 4 statusLayout child, 8 retry-visible
     * LiveData, 16 view model replaced, 32 full invalidation. It starts at -1, but the
     * constructor's invalidateAll overwrites it with 32.
     */
    public long mDirtyFlags = -1L;

    public DaldaVanBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into six slots: 0 the root CoordinatorLayout, 1 the
        // ContentStateLayout, 2 the FrameLayout host, 3 and 4 the included bindings, 5 the
        // toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DaldaVanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves observer slots 0 to 3, which are the cases
        // onFieldChange switches on.
        super(bindingComponent, root, 4, (IdentityWaitBinding) bindings[4], (ReminderBaseBinding) bindings[3], (Toolbar) bindings[5]);
        // Each included binding is attached as a child only if mapBindings produced it; attaching
        // makes this binding its parent.
        if (statusLayout != null) {
            setContainedBinding(statusLayout);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        contentStateLayout = (ContentStateLayout) bindings[1];
        contentStateLayout.setTag(null);
        ((FrameLayout) bindings[2]).setTag(null);
        if (statusList != null) {
            setContainedBinding(statusList);
        }
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // This listener is handed to bindContentState on every state pass. It is built with this
        // binding as its listener and id 1, and handleRetry is the Listener method implemented
        // here.
        mRetryListener = new RetryHandler(this, 1);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void setViewModel(DaldaVanViewModel viewModel) {
        // The field is written before the flag, so the pass requested below reads the new model.
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 16 is part of masks 0x3a, 0x38, 0x32 and 0x30. A new model therefore refreshes
            // both LiveData subscriptions, the visibility, the child models and the content state.
            mDirtyFlags |= 16;
        }
        // 19 is the same variable id that setVariable accepts.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and zeroing under the lock means changes that arrive during the pass
            // set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final DaldaVanViewModel vm = mViewModel;
        ContentState vmStateGetValue = null;
        boolean vmRetryVisibleGetValue = false;
        Boolean vmRetryVisibleBoolean = null;
        // 0x3a covers bits 2, 8, 16 and 32: any reason to reread either LiveData. Example: only
        // the retry-visible LiveData fires, so flags are 8. This block runs, the 0x32 branch is
        // skipped, and only the 0x38 work happens.
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<ContentState> vmStateLiveData = null;
                if (vm != null) {
                    vmStateLiveData = vm.getState();
                }
                // Re-registering slot 1 moves the observer to the current model's LiveData;
                // passing null removes it.
                updateLiveDataRegistration(1, vmStateLiveData);

                if (vmStateLiveData != null) {
                    vmStateGetValue = vmStateLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Boolean> vmRetryVisibleLiveData = null;
                if (vm != null) {
                    vmRetryVisibleLiveData = vm.getRetryVisible();
                }
                updateLiveDataRegistration(3, vmRetryVisibleLiveData);

                if (vmRetryVisibleLiveData != null) {
                    vmRetryVisibleBoolean = vmRetryVisibleLiveData.getValue();
                }
                // safeUnbox turns null into false, so a missing or unset value makes this true and
                // shows statusLayout.
                vmRetryVisibleGetValue = !ViewDataBinding.safeUnbox(vmRetryVisibleBoolean);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // statusLayout uses the negated flag, while statusList receives the raw Boolean, which
            // may be null.
            ViewBindings.setVisibleOrGone(this.statusLayout.getRoot(), vmRetryVisibleGetValue);
            ViewBindings.setVisibleOrGone(this.statusList.getRoot(), vmRetryVisibleBoolean);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Children get the model only when bit 16 or 32 is set, that is, a new model or a full
            // invalidation.
            statusLayout.setViewModel(vm);
            statusList.setViewModel(vm);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The state value passed here may be null when no model is set or the LiveData holds
            // no value yet.
            ContentBindings.bindContentState(contentStateLayout, mRetryListener, vmStateGetValue);
        }
        // Children are flushed on every pass regardless of the flags; bits 1 and 4 appear in no
        // mask above.
        executeBindingsOn(statusList);
        executeBindingsOn(statusLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusList.hasPendingBindings()) {
            return true;
        }
        if (statusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32;
        }
        statusList.invalidateAll();
        statusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeStatusList((ReminderBaseBinding) object, fieldId);
            }
            case 1: {
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeStatusLayout((IdentityWaitBinding) object, fieldId);
            }
            case 3: {
                return onChangeViewModelRetryVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeStatusList(ReminderBaseBinding statusList, int fieldId) {
        // Only fieldId 0 sets a bit; any other field id is ignored and reported as no change.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData viewModelState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStatusLayout(IdentityWaitBinding statusLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelRetryVisible(androidx.lifecycle.MutableLiveData viewModelRetryVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 8;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        statusList.setLifecycleOwner(lifecycleOwner);
        statusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void handleRetry(int retry) {
        final DaldaVanViewModel vm = mViewModel;
        final boolean vmNotNull = vm != null ? true : false;
        if (vmNotNull) {
            vm.retry();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((DaldaVanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
