/*
 * Binds a BankTransferViewModel to a tabbed screen: a ContentStateLayout reflects the model's
 * loading state, the tabs, pager and a row layout are shown only when that state is content, and
 * two buttons copy the selected tab's details into LiveData fields. setViewModel marks bit 1,
 * loading-state changes arrive through onFieldChange and mark bit 0, and invalidateAll sets bit 2;
 * executeBindings then reads the flags and refreshes the views. Clicks and the retry action come
 * back through handler objects carrying source ids.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixrerex.nfc.R;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import app.ui.listener.ClickHandler;
import app.ui.listener.ListenerHandler;
import state.ContentState;
import feature.topup.transfer.BankTransferViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class MainBinding extends MainTabsBaseBinding implements ListenerHandler.ListenerCallback, ClickHandler.ClickCallback {

    /**
     * Only the toolbar is looked up by id (slot 7); the other views are found through their
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: viewModel.loadingState, bit 1: viewModel, bit 2: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final ContentStateLayout mboundView1;
    /**
     * Shown or hidden together with the pager and tabs.
     */
    public final LinearLayout mboundView2;
    // listeners
    public final ContentBindings.RetryAction mCallback3;
    /**
     * Attached to buttonTwo; its source id 2 selects the copyRequests branch of the click switch,
     * while mCallback5 (id 3) drives buttonOne.
     */
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;

    static {
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (ViewPager2) bindings[3]
            , (TabLayout) bindings[1]
            , (Toolbar) bindings[7]
        );
        this.buttonOne.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ContentStateLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[4];
        this.mboundView2.setTag(null);
        this.buttonTwo.setTag(null);
        this.viewPager.setTag(null);
        this.tabLayout.setTag(null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // listeners
        mCallback3 = new ListenerHandler(this, 1);
        // The ids passed here must match the cases in _internalCallbackOnClick; swapping them
        // swaps what the two buttons do.
        mCallback4 = new ClickHandler(this, 2);
        mCallback5 = new ClickHandler(this, 3);
        // Runs after the listeners are created, because the first pass hands them to the buttons.
        invalidateAll();
    }

    @Override
    public void setViewModel(BankTransferViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 1 falls inside the 0x7 mask, so the next pass re-reads loadingState from the new
            // model and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // buttonTwo refreshes the details of the selected tab through updateDetailsText before
            // sharing them on copyRequests.
            case 2: {
                BankTransferViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The details are rebuilt for the currently selected tab before being read, so
                    // the shared text matches the tab on screen; a null selection is passed on as
                    // is.
                    viewModel.updateDetailsText(viewModel.getSelectedTab().getValue());
                    viewModel.getCopyRequests().setValue(viewModel.getDetailsText().getValue());
                }
                break;
            }
            // buttonOne follows the same order but copies them through copiedMessage.
            case 3: {
                BankTransferViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateDetailsText(viewModel.getSelectedTab().getValue());
                    viewModel.getCopiedMessage().setValue(viewModel.getDetailsText().getValue());
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnRetryClick(int sourceId) {
        // sourceId is ignored because this binding has a single retry listener; with no view model
        // the click does nothing.
        BankTransferViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a change that lands during this
            // pass sets new bits and triggers another pass instead of being lost.
            mDirtyFlags = 0L;
        }
        BankTransferViewModel viewModel = this.viewModel;
        boolean viewModelLoadingStateGetValueIsContent = false;
        ContentState viewModelLoadingStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                MutableLiveData<ContentState> viewModelLoadingState = null;
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Points the observer for local field 0 at the current LiveData, so later value
                // changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelLoadingState);

                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                }

                // A null view model, LiveData or value leaves isContent false, so the tabs, pager
                // and row are hidden.
                if (viewModelLoadingStateGetValue != null) {
                    // read viewModel.loadingState.getValue().isContent()
                    viewModelLoadingStateGetValueIsContent = viewModelLoadingStateGetValue.isContent();
                }
        }
        // Listeners never change, so they are only set on a full rebind (bit 2).
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonOne.setOnClickListener(mCallback5);
            this.buttonTwo.setOnClickListener(mCallback4);
        }
        // Example: loadingState emits a new value, onChangeViewModelLoadingState sets 0x1, 0x1 &
        // 0x7 is non-zero, and the state layout and all three visibilities are refreshed.
        if ((dirtyFlags & 0x7L) != 0) {
            ContentBindings.setContentState(this.mboundView1, this.mCallback3, viewModelLoadingStateGetValue);
            ViewBindings.setVisibleOrGone(this.mboundView2, viewModelLoadingStateGetValueIsContent);
            ViewBindings.setVisibleOrGone(this.viewPager, viewModelLoadingStateGetValueIsContent);
            ViewBindings.setVisibleOrGone(this.tabLayout, viewModelLoadingStateGetValueIsContent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 2 already covers everything the other bits
                // would refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState((MutableLiveData<ContentState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoadingState(MutableLiveData<ContentState> ViewModelLoadingState
    , int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof BankTransferViewModel) {
            // variableId is not checked, so any BankTransferViewModel is accepted whatever id it
            // comes with.
            setViewModel((BankTransferViewModel) variable);
            return true;
        }
        return false;
    }
}
