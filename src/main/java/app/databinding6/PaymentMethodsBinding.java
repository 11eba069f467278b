/*
 * Binds a card-order top-up screen to a CardOrderTopupViewModel. isM2M decides whether
 * bottomLayout is shown, cautionText and topupText fill titleTv and subtitleTv, and loadState
 * drives the content-state layout. Four clickable layouts each fire a different event LiveData on
 * the view model, chosen by the source id given to its ClickListener. Pending work is kept as bits
 * in mDirtyFlags. setViewModel, invalidateAll and onFieldChange set those bits, and
 * executeBindings clears them under the lock and updates only the views they cover.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixrerex.nfc.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cardorder.topup.CardOrderTopupViewModel;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import kotlin.Unit;
import listeners.ClickListener;
import listeners.RetryListener;
import state.ContentState;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class PaymentMethodsBinding extends BaseCardDetailsHeaderBinding implements ClickListener.ClickHandler,
        RetryListener.RetryHandler {

    /**
     * Holds slots 7 to 24 for views without binding expressions. The bound views use slots 0 to 6,
     * so mapBindings is asked for 25 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(tech.prirelix.global.R.id.infoIv, 8);
        sViewsWithIds.put(tech.prirelix.global.R.id.titleTv, 9);
        sViewsWithIds.put(tech.prirelix.global.R.id.iconTopupIv, 10);
        sViewsWithIds.put(tech.prirelix.global.R.id.itemTopupDescrTv, 11);
        sViewsWithIds.put(tech.prirelix.global.R.id.arrowTopupIv, 12);
        sViewsWithIds.put(tech.prirelix.global.R.id.iconEditIv, 13);
        sViewsWithIds.put(tech.prirelix.global.R.id.itemEditTitleTv, 14);
        sViewsWithIds.put(tech.prirelix.global.R.id.itemEditDescrTv, 15);
        sViewsWithIds.put(tech.prirelix.global.R.id.arrowEditIv, 16);
        sViewsWithIds.put(tech.prirelix.global.R.id.iconCardIv, 17);
        sViewsWithIds.put(tech.prirelix.global.R.id.itemCardTitleTv, 18);
        sViewsWithIds.put(tech.prirelix.global.R.id.itemCardDescrTv, 19);
        sViewsWithIds.put(tech.prirelix.global.R.id.arrowCardIv, 20);
        sViewsWithIds.put(tech.prirelix.global.R.id.iconLaterIv, 21);
        sViewsWithIds.put(tech.prirelix.global.R.id.itemLaterTitleTv, 22);
        sViewsWithIds.put(tech.prirelix.global.R.id.itemLaterDescrTv, 23);
        sViewsWithIds.put(tech.prirelix.global.R.id.arrowLaterIv, 24);
    }
    // listeners
    public final View.OnClickListener mCallback4;
    /**
     * Each callback's source id routes it in onClick. mCallback3 is id 2 (contentLayout, passcode
     * event), mCallback4 is id 3 (bottomLayout, order event), mCallback5 is id 4 (topLayout, close
     * event) and mCallback6 is id 5 (chargesLayout, no-top-up event). mCallback2 is the retry
     * action with id 1.
     */
    public final ContentBindings.RetryAction mCallback2;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback6;
    // views
    public final ContentStateLayout contentState;
    /**
     * The bits are 0x1 isM2M, 0x2 loadState, 0x4 cautionText, 0x8 topupText, 0x10 view model
     * replaced, and 0x20 full rebind with listener setup. The constructor's invalidateAll resets
     * the initial all-ones value to 0x20.
     */
    public long mDirtyFlags = -1L;

    public PaymentMethodsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private PaymentMethodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData sources, matching local ids 0 to 3 in
        // onFieldChange. The casts must follow the superclass parameter order.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
        this.topLayout.setTag(null);
        this.titleTv.setTag(null);
        this.bottomLayout.setTag(null);
        this.subtitleTv.setTag(null);
        this.chargesLayout.setTag(null);
        this.contentState = (tech.prirelix.global.presentation.ui.widget.ContentStateLayout) bindings[0];
        this.contentState.setTag(null);
        this.contentLayout.setTag(null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // listeners
        mCallback4 = new ClickListener(this, 3);
        mCallback2 = new RetryListener(this, 1);
        mCallback5 = new ClickListener(this, 4);
        mCallback3 = new ClickListener(this, 2);
        // invalidateAll comes after the callbacks are created, because the first rebind attaches
        // them to the layouts.
        mCallback6 = new ClickListener(this, 5);
        invalidateAll();
    }

    /**
     * Bit 0x10 is in all four LiveData masks, so the next rebind re-registers every LiveData on
     * the new model. With null, the registrations are dropped and both texts become null.
     */
    @Override
    public void setViewModel(CardOrderTopupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * Each case sets Unit on its event LiveData, except case 3, which forwards the current
     * selectedOrder value; that value is null if none has been set. Click callbacks run on the
     * main thread, as setValue requires. An unknown id or a missing view model does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 5: {
                // localize variables for thread safety
                CardOrderTopupViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getNoTopupEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                CardOrderTopupViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getCloseEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                CardOrderTopupViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // emit the currently selected order
                    viewModel.getOrderEvent().setValue(viewModel.getSelectedOrder().getValue());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CardOrderTopupViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getPasscodeEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Called through mCallback2 from the content-state layout, and forwards to retry only when a
     * view model is set.
     */
    @Override
    public final void onRetry(int viewId) {
        // localize variables for thread safety
        BaseViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    /**
     * Copies and zeroes the flags under the lock, then re-reads only the LiveData whose own bit,
     * 0x10 or 0x20 is set. For example, a topupText change sets 0x8. That matches only 0x38, so
     * only subtitleTv is rewritten. The read blocks are independent, so their order does not
     * matter.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardOrderTopupViewModel viewModel = mViewModel;
        // read viewModel.isM2M.getValue()
        Boolean viewModelIsM2MValue = null;
        // read viewModel.loadState.getValue()
        ContentState viewModelLoadStateValue = null;
        // read viewModel.cautionText.getValue()
        String viewModelCautionTextValue = null;
        // read viewModel.topupText.getValue()
        String viewModelTopupTextValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData viewModelIsM2M = null;
                if (viewModel != null) {
                    // read viewModel.isM2M
                    viewModelIsM2M = viewModel.isM2M();
                }
                // Each local id passed here (0 isM2M, 3 topupText, 2 cautionText, 1 loadState)
                // must match its case in onFieldChange.
                updateLiveDataRegistration(0, viewModelIsM2M);

                if (viewModelIsM2M != null) {
                    viewModelIsM2MValue = (Boolean) viewModelIsM2M.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelTopupText = null;
                if (viewModel != null) {
                    // read viewModel.topupText
                    viewModelTopupText = viewModel.getTopupText();
                }
                updateLiveDataRegistration(3, viewModelTopupText);

                if (viewModelTopupText != null) {
                    viewModelTopupTextValue = (String) viewModelTopupText.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelCautionText = null;
                if (viewModel != null) {
                    // read viewModel.cautionText
                    viewModelCautionText = viewModel.getCautionText();
                }
                updateLiveDataRegistration(2, viewModelCautionText);

                if (viewModelCautionText != null) {
                    viewModelCautionTextValue = (String) viewModelCautionText.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelLoadState = null;
                if (viewModel != null) {
                    // read viewModel.loadState
                    viewModelLoadState = viewModel.getLoadState();
                }
                updateLiveDataRegistration(1, viewModelLoadState);

                if (viewModelLoadState != null) {
                    viewModelLoadStateValue = (ContentState) viewModelLoadState.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // isM2M is passed as a Boolean without unboxing, so ViewBindings receives null when
            // the LiveData or its value is missing.
            ViewBindings.setVisibleOrGone(this.bottomLayout, viewModelIsM2MValue);
        }
        // Click listeners are set only on a full rebind (0x20), not on each data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.topLayout.setOnClickListener(mCallback5);
            this.bottomLayout.setOnClickListener(mCallback4);
            this.chargesLayout.setOnClickListener(mCallback6);
            this.contentLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleTv, viewModelTopupTextValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, viewModelCautionTextValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Passing mCallback2 lets the layout's retry reach onRetry.
            ContentBindings.bindContentState(this.contentState, mCallback2, viewModelLoadStateValue);
        }
    }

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
     * Overwrites the flags with 0x20. Every mask contains that bit, so this forces a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Ids outside 0 to 3 return false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIsM2M((MutableLiveData<Boolean>) observable, fieldId);
            }
            case 1: {
                return onChangeViewModelLoadState((MutableLiveData<ContentState>) observable, fieldId);
            }
            case 2: {
                return onChangeViewModelCautionText((MutableLiveData<String>) observable, fieldId);
            }
            case 3: {
                return onChangeViewModelTopupText((MutableLiveData<String>) observable, fieldId);
            }
        }
        return false;
    }

    /**
     * LiveData notifies with fieldId 0, and returning true makes the base class schedule
     * executeBindings. The next three methods do the same with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelIsM2M(MutableLiveData<Boolean> ViewModelIsM2M, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadState(MutableLiveData<ContentState> ViewModelLoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCautionText(MutableLiveData<String> ViewModelCautionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTopupText(MutableLiveData<String> ViewModelTopupText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 19 is accepted, and its value must be a CardOrderTopupViewModel or the cast
     * throws. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((CardOrderTopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
