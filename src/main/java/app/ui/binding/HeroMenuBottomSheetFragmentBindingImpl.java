/*
 * Implements the bottom-sheet menu binding on the data binding runtime. Views are gathered once
 * from the inflated layout into a 30-slot array. A bitmask in mDirtyFlags then records what
 * changed: one bit per observed LiveData slot, 0x10 for a new view model and 0x20 for a full
 * refresh. setViewModel, the LiveData change callbacks and invalidateAll only set bits and request
 * a rebind; executeBindings later consumes the bits, re-reads just the affected LiveData and
 * pushes the values into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import app.ui.base.BaseViewModel;
import callback.DashboardRetryListener;
import state.ContentState;
import pritefen.PriteFenBottomSheetViewModel;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Binds PriteFenBottomSheetViewModel state, canCreateAccount and userExists to the me-section
 * views, and passes retry clicks to the model.
 */
public class HeroMenuBottomSheetFragmentBindingImpl extends HeroMenuBottomSheetFragmentBinding implements DashboardRetryListener.RetryCallback {

    /**
     * Maps ids of views that carry no binding expression to array indexes 20 to 29, so mapBindings
     * places them after the bound views, whose indexes 0 to 19 come from the layout's binding
     * tags; these indexes must match the casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomSheetDim, 20);
        sViewsWithIds.put(R.id.valriRaRootLl, 21);
        sViewsWithIds.put(R.id.valriRaSv, 22);
        sViewsWithIds.put(R.id.swipe_indicator, 23);
        sViewsWithIds.put(R.id.scanBtn, 24);
        sViewsWithIds.put(R.id.scanIv, 25);
        sViewsWithIds.put(R.id.scanTv, 26);
        sViewsWithIds.put(R.id.paymentsTv, 27);
        sViewsWithIds.put(R.id.paymentsSv, 28);
        sViewsWithIds.put(R.id.accountsRv, 29);
    }

    /**
     * Dirty bits: 0x1 state, 0x2 canCreateAccount, 0x4 and 0x8 the two userExists slots, 0x10 a
     * new view model, 0x20 a full refresh. It starts with every bit set, but the constructor's
     * invalidateAll replaces that with 0x20 before any pass runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * Index 19 of the bindings array; it is kept here rather than in the base class and receives
     * both the userExists visibility and the content state.
     */
    public final ContentStateLayout contentState;
    public final ContentBindings.RetryAction retryListener;

    public HeroMenuBottomSheetFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns 30 slots, indexes 0 to 29, which
        // the private constructor casts to their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private HeroMenuBottomSheetFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots, 0 to 3, later filled by
        // updateLiveDataRegistration; array slots are passed in the base constructor's exact
        // parameter order, so reordering either side binds the wrong view.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[29]
            , (TextView) bindings[17]
            , (ImageView) bindings[12]
            , (View) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (View) bindings[20]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[21]
            , (NestedScrollView) bindings[22]
            , (HorizontalScrollView) bindings[28]
            , (TextView) bindings[27]
            , (ImageView) bindings[16]
            , (View) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (View) bindings[24]
            , (TextView) bindings[4]
            , (ImageView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[18]
            , (View) bindings[23]
            , (TextView) bindings[1]
            , (ImageView) bindings[8]
            , (View) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        // The layout tags that located these views are not needed once the fields hold them, so
        // each is cleared.
        this.balanceTv.setTag(null);
        this.backIv.setTag(null);
        this.separatorView.setTag(null);
        this.nameTv.setTag(null);
        this.emailTv.setTag(null);
        this.phoneTv.setTag(null);
        this.addressTv.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // The content-state layout sits at index 19; the CoordinatorLayout at index 0 has its tag
        // cleared just above and is not kept as a field.
        this.contentState = (ContentStateLayout) bindings[19];
        this.contentState.setTag(null);
        this.avatarIv.setTag(null);
        this.dividerOne.setTag(null);
        this.menuTitleTv.setTag(null);
        this.menuSubtitleTv.setTag(null);
        this.logoutTv.setTag(null);
        this.versionTv.setTag(null);
        this.footerTv.setTag(null);
        this.arrowIv.setTag(null);
        this.footerDivider.setTag(null);
        this.helpTv.setTag(null);
        this.feedbackTv.setTag(null);
        // Tagging the root under R.id.dataBinding lets data binding lookups on the root view
        // return this instance.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.retryListener = new DashboardRetryListener(this, 1);
        invalidateAll();
    }

    /**
     * Reports pending work while any dirty bit is set; there are no included child bindings, so
     * the local flags are the whole answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes 0x20 instead of OR-ing it in: every block mask in executeBindings includes 0x20, so
     * this one bit already forces every LiveData to be re-read and every view rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration: 0 is state, 1
     * canCreateAccount, and 2 and 3 both userExists. A true result means a dirty bit was set and a
     * rebind is wanted, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetworkState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCanCreateAccount((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelUserExists((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelUserExistsphoneTvAndroidxLifecycleLiveDataJavaLangBoolean((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNetworkState(androidx.lifecycle.MutableLiveData ViewModelNetworkState, int fieldId) {
        // fieldId 0 is the id for a change of the LiveData's value itself, the only change these
        // slots react to.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanCreateAccount(androidx.lifecycle.MutableLiveData ViewModelCanCreateAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserExists(androidx.lifecycle.MutableLiveData ViewModelUserExists, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered on the same getUserExists LiveData as slot 2, so one value change
     * notifies both and sets 0x4 and 0x8 together; this slot drives phoneTv, addressTv, logoutTv
     * and footerTv.
     */
    private boolean onChangeViewModelUserExistsphoneTvAndroidxLifecycleLiveDataJavaLangBoolean(androidx.lifecycle.MutableLiveData ViewModelUserExists, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Setting 0x10 makes every block in executeBindings fetch the LiveData again from the new
     * model and move its observer registration, so values from a replaced model stop reaching the
     * views; 19 is the property id announced to observers of this binding.
     */
    @Override
    public void setViewModel(PriteFenBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

        /**
         * mViewModel is copied to a local once so the null check and the call use the same
         * reference; with no model bound, a retry tap does nothing.
         */
        @Override
    public final void _internalCallbackOnRetryClick(int sourceId) {

        BaseViewModel viewModel = this.mViewModel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.retry();
        }
    }

    /**
     * Flags are copied and zeroed under the lock, so a change arriving during this pass sets fresh
     * bits for a later pass instead of being lost. Example: userExists flips to true, slots 2 and
     * 3 add 0x4 and 0x8, and only the 0x34 and 0x38 blocks run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentState androidxLifecycleLiveDataGetViewModelNetworkState = null;
        java.lang.Boolean androidxLifecycleLiveDataGetViewModelCanCreateAccountBool = null;
        java.lang.Boolean androidxLifecycleLiveDataGetViewModelUserExistsBool = null;
        boolean viewModelUserExistsGet = false;
        java.lang.Boolean androidxLifecycleLiveDataGetViewModelUserExistsJavaLangObjectNullViewModelUserExistsBool = null;
        boolean viewModelUserExistsGetViewModelUserExistsGet = false;
        PriteFenBottomSheetViewModel viewModel = this.mViewModel;

        // 0x31 is the state bit 0x1 plus a new model 0x10 or a full refresh 0x20; passing a null
        // LiveData to updateLiveDataRegistration, as happens with no model, drops slot 0's old
        // observer.
        if ((dirtyFlags & 0x31L) != 0) {
            // read viewModel.state
            LiveData androidxLifecycleLiveDataGetViewModelNetworkStateObv = null;
            if (viewModel != null) {
                androidxLifecycleLiveDataGetViewModelNetworkStateObv = viewModel.getState();
            }
            updateLiveDataRegistration(0, androidxLifecycleLiveDataGetViewModelNetworkStateObv);
            if (androidxLifecycleLiveDataGetViewModelNetworkStateObv != null) {
                androidxLifecycleLiveDataGetViewModelNetworkState = (ContentState) androidxLifecycleLiveDataGetViewModelNetworkStateObv.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // read viewModel.canCreateAccount
            LiveData androidxLifecycleLiveDataGetViewModelCanCreateAccountObv = null;
            if (viewModel != null) {
                androidxLifecycleLiveDataGetViewModelCanCreateAccountObv = viewModel.getCanCreateAccount();
            }
            updateLiveDataRegistration(1, androidxLifecycleLiveDataGetViewModelCanCreateAccountObv);
            if (androidxLifecycleLiveDataGetViewModelCanCreateAccountObv != null) {
                androidxLifecycleLiveDataGetViewModelCanCreateAccountBool = (Boolean) androidxLifecycleLiveDataGetViewModelCanCreateAccountObv.getValue();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // read viewModel.userExists
            LiveData androidxLifecycleLiveDataGetViewModelUserExistsObv = null;
            if (viewModel != null) {
                androidxLifecycleLiveDataGetViewModelUserExistsObv = viewModel.getUserExists();
            }
            updateLiveDataRegistration(2, androidxLifecycleLiveDataGetViewModelUserExistsObv);
            if (androidxLifecycleLiveDataGetViewModelUserExistsObv != null) {
                androidxLifecycleLiveDataGetViewModelUserExistsBool = (Boolean) androidxLifecycleLiveDataGetViewModelUserExistsObv.getValue();
            }
            // safeUnbox turns a null Boolean into false, so an unset userExists leaves the
            // enabled-state views disabled; the raw Boolean is kept separately for the visibility
            // calls.
            viewModelUserExistsGet = ViewDataBinding.safeUnbox(androidxLifecycleLiveDataGetViewModelUserExistsBool);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // read viewModel.userExists
            LiveData androidxLifecycleLiveDataGetViewModelUserExistsObv1 = null;
            if (viewModel != null) {
                androidxLifecycleLiveDataGetViewModelUserExistsObv1 = viewModel.getUserExists();
            }
            updateLiveDataRegistration(3, androidxLifecycleLiveDataGetViewModelUserExistsObv1);
            if (androidxLifecycleLiveDataGetViewModelUserExistsObv1 != null) {
                androidxLifecycleLiveDataGetViewModelUserExistsJavaLangObjectNullViewModelUserExistsBool = (Boolean) androidxLifecycleLiveDataGetViewModelUserExistsObv1.getValue();
            }
            viewModelUserExistsGetViewModelUserExistsGet = ViewDataBinding.safeUnbox(androidxLifecycleLiveDataGetViewModelUserExistsJavaLangObjectNullViewModelUserExistsBool);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindings.setVisibleOrGone(this.balanceTv, androidxLifecycleLiveDataGetViewModelUserExistsBool);
            this.backIv.setEnabled(viewModelUserExistsGet);
            this.separatorView.setEnabled(viewModelUserExistsGet);
            this.nameTv.setEnabled(viewModelUserExistsGet);
            this.emailTv.setEnabled(viewModelUserExistsGet);
            ViewBindings.setVisibleOrGone(this.contentState, androidxLifecycleLiveDataGetViewModelUserExistsBool);
            this.avatarIv.setEnabled(viewModelUserExistsGet);
            this.dividerOne.setEnabled(viewModelUserExistsGet);
            this.menuTitleTv.setEnabled(viewModelUserExistsGet);
            this.menuSubtitleTv.setEnabled(viewModelUserExistsGet);
            ViewBindings.setVisibleOrGone(this.versionTv, androidxLifecycleLiveDataGetViewModelUserExistsBool);
            this.arrowIv.setEnabled(viewModelUserExistsGet);
            this.footerDivider.setEnabled(viewModelUserExistsGet);
            this.helpTv.setEnabled(viewModelUserExistsGet);
            this.feedbackTv.setEnabled(viewModelUserExistsGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.phoneTv.setEnabled(viewModelUserExistsGetViewModelUserExistsGet);
            this.addressTv.setEnabled(viewModelUserExistsGetViewModelUserExistsGet);
            ViewBindings.setVisibleOrGone(this.logoutTv, androidxLifecycleLiveDataGetViewModelUserExistsJavaLangObjectNullViewModelUserExistsBool);
            this.footerTv.setEnabled(viewModelUserExistsGetViewModelUserExistsGet);
        }
        // The retry listener goes in with the state so retry taps in the content-state layout
        // reach _internalCallbackOnRetryClick; contentState gets its userExists visibility and its
        // state in the same pass.
        if ((dirtyFlags & 0x31L) != 0) {
            ContentBindings.bindContentState(this.contentState, this.retryListener, androidxLifecycleLiveDataGetViewModelNetworkState);
        }
        // canCreateAccount controls the visibility of the avatar, divider and menu title and
        // subtitle, which the userExists block enables or disables independently.
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindings.setVisibleOrGone(this.avatarIv, androidxLifecycleLiveDataGetViewModelCanCreateAccountBool);
            ViewBindings.setVisibleOrGone(this.dividerOne, androidxLifecycleLiveDataGetViewModelCanCreateAccountBool);
            ViewBindings.setVisibleOrGone(this.menuTitleTv, androidxLifecycleLiveDataGetViewModelCanCreateAccountBool);
            ViewBindings.setVisibleOrGone(this.menuSubtitleTv, androidxLifecycleLiveDataGetViewModelCanCreateAccountBool);
        }
    }

    /**
     * variableId is ignored; only a PriteFenBottomSheetViewModel is bound, and false tells the
     * caller any other value was not.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof PriteFenBottomSheetViewModel) {
            setViewModel((PriteFenBottomSheetViewModel) variable);
            return true;
        }
        return false;
    }
}
