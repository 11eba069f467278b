/*
 * Binds the card order confirmation layout to an OrderCardDeliveryViewModel. Eight LiveData values
 * from the view model drive the text, visibility, enabled state and card appearance of the views,
 * and two click listeners plus a retry listener send user actions back to the view model. Each
 * LiveData change sets its own bit in mDirtyFlags through onFieldChange, and executeBindings later
 * takes and clears those bits so that it updates only the views that depend on them. Setting the
 * view model sets 0x100 and invalidating everything sets 0x200; every update mask includes both
 * bits, so either one makes all values be re-read and re-observed. Until a view model is set
 * through setViewModel or setVariable, every value binds as null or false.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.address.OrderCardDeliveryViewModel;
import kotlin.Unit;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ClickListener;
import app.ui.binding6.RetryListener;
import app.ui.binding6.CardFrontBindings;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import state.ContentState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.type.card.CardDesignType;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class CardConfirmBinding extends BaseCardOrderBinding implements RetryListener.RetryHandler, ClickListener.ClickHandler  {

    /**
     * Maps the ids of views that carry no binding expression to their slots, 9 to 15, in the array
     * that mapBindings fills. The private constructor then passes those views to the superclass by
     * slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 9);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 10);
        sViewsWithIds.put(R.id.bottomBg, 11);
        sViewsWithIds.put(R.id.deliveryAddressTv, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.deliveryTypeTv, 14);
        sViewsWithIds.put(R.id.confirmCL, 15);
    }
    /**
     * Starts with every bit set. Bits 0x1 to 0x80 mark the eight LiveData fields in onFieldChange
     * order, 0x100 marks a new view model and 0x200 a full invalidation. Every read and write is
     * made under synchronized(this), so a bit set while executeBindings runs is not lost when that
     * method clears the field.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ContentStateLayout mboundView0;
    // variables
    public final View.OnClickListener mCallback2;
    /**
     * These listeners are built once in the constructor. The ids 1, 2 and 3 given to them are the
     * sourceId values that reach the callback methods below: 1 for retry, 2 for iconIv and 3 for
     * actionButton.
     */
    public final ContentBindings.OnRetryListener mCallback1;
    public final View.OnClickListener mCallback3;

    public CardConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 16 slots, indices 0 to 15, and uses the id map above for slots 9 to
        // 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private CardConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed LiveData fields, matching localFieldId cases 0 to 7 in
        // onFieldChange. The remaining arguments hand the mapped views to the superclass by slot.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[11], (android.widget.TextView) bindings[8]
            , (tech.prirelix.global.presentation.ui.card.CardFrontView) bindings[1], (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15], (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[13], (android.widget.TextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[9], (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[10]);
        // The tags on these views only marked them for mapBindings. Clearing them leaves the
        // views' tags free once the views are held as fields.
        this.descriptionTv.setTag(null);
        this.titleTv.setTag(null);
        this.subtitleTv.setTag(null);
        this.cardFrontView.setTag(null);
        this.iconIv.setTag(null);
        this.footerTv.setTag(null);
        this.buttonHintTv.setTag(null);
        this.mboundView0 = (ContentStateLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the library can find
        // the binding from the view later.
        root.setTag(R.id.dataBinding, this);
        // The callbacks are created before invalidateAll, so the first binding pass (0x200) has
        // non-null listeners to attach.
        mCallback1 = new RetryListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        // Leaves only 0x200 set and schedules the first pass, which reads every value and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag instead of ORing it in. 0x200 alone already matches every mask
                // in executeBindings, so any other pending bits add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the 0x200 that the constructor
            // leaves before the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(OrderCardDeliveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every per-value mask in executeBindings, so a new view model makes
            // all eight LiveData values be fetched and observed again. The click listeners, which
            // are tied to 0x200 only, stay attached as they are.
            mDirtyFlags |= 0x100L;
        }
        // 19 is the same variable id that setVariable accepts for the view model.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration in
        // executeBindings. For example, a change in formattedLine1, registered in slot 2, sets bit
        // 0x4 and returns true, and the library then requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormattedCost((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelViewState((MutableLiveData<ContentState>) object, fieldId);
            case 2 :
                return onChangeViewModelFormattedLine1((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFormattedLine2((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDeliveryCostLabel((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsProcessing((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCardDesign((MutableLiveData<CardDesignType>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelFormattedCost(MutableLiveData<java.lang.String> ViewModelFormattedCost, int fieldId) {
        // LiveData reports its value changes with fieldId 0. Any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(MutableLiveData<ContentState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormattedLine1(MutableLiveData<java.lang.String> ViewModelFormattedLine1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(MutableLiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormattedLine2(MutableLiveData<java.lang.String> ViewModelFormattedLine2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryCostLabel(MutableLiveData<java.lang.String> ViewModelDeliveryCostLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProcessing(MutableLiveData<java.lang.Boolean> ViewModelIsProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardDesign(MutableLiveData<CardDesignType> ViewModelCardDesign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change flagged while
        // this pass runs sets a fresh bit and schedules another pass, instead of being wiped out
        // by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelFormattedLine1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFormattedLine2 = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        java.lang.String viewModelDeliveryCostLabelValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsProcessing = null;
        androidx.lifecycle.LiveData<CardDesignType> viewModelCardDesign = null;
        java.lang.Boolean viewModelIsProcessingGetValue = null;
        androidx.lifecycle.LiveData<ContentState> viewModelViewState = null;
        ContentState viewModelViewStateGetValue = null;
        boolean viewModelErrorMessageBoolean = false;
        java.lang.String viewModelFormattedLine1GetValue = null;
        boolean viewModelIsProcessingBoolean = false;
        java.lang.String viewModelFormattedCostGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;
        java.lang.String viewModelFormattedLine2GetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFormattedCost = null;
        CardDesignType viewModelCardDesignGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeliveryCostLabel = null;
        // Reads the field once, so every block in this pass works on the same view model.
        OrderCardDeliveryViewModel viewModel = this.mViewModel;

        // 0x3ff is the union of all ten bits. Each inner mask is one LiveData bit plus 0x300; for
        // example, 0x304 runs on a formattedLine1 change (0x4), a new view model (0x100) or a full
        // invalidation (0x200).
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formattedCost
                        viewModelFormattedCost = viewModel.getFormattedCost();
                    }
                    // Runs even when the view model is null. Registering null in slot 0 stops
                    // observing the previous LiveData, so changes from an old view model no longer
                    // flag this binding.
                    updateLiveDataRegistration(0, viewModelFormattedCost);


                    if (viewModelFormattedCost != null) {
                        // read viewModel.formattedCost.getValue()
                        viewModelFormattedCostGetValue = viewModelFormattedCost.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    updateLiveDataRegistration(1, viewModelViewState);


                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formattedLine1
                        viewModelFormattedLine1 = viewModel.getFormattedLine1();
                    }
                    updateLiveDataRegistration(2, viewModelFormattedLine1);


                    if (viewModelFormattedLine1 != null) {
                        // read viewModel.formattedLine1.getValue()
                        viewModelFormattedLine1GetValue = viewModelFormattedLine1.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(3, viewModelErrorMessage);


                // A missing LiveData or a null value leaves the message null. That makes the
                // boolean below false, so buttonHintTv is passed false for its visibility.
                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }

                // read viewModel.errorMessage.getValue() != null
                viewModelErrorMessageBoolean = (viewModelErrorMessageGetValue) != (null);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formattedLine2
                        viewModelFormattedLine2 = viewModel.getFormattedLine2();
                    }
                    updateLiveDataRegistration(4, viewModelFormattedLine2);


                    if (viewModelFormattedLine2 != null) {
                        // read viewModel.formattedLine2.getValue()
                        viewModelFormattedLine2GetValue = viewModelFormattedLine2.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryCostLabel
                        viewModelDeliveryCostLabel = viewModel.getDeliveryCostLabel();
                    }
                    updateLiveDataRegistration(5, viewModelDeliveryCostLabel);


                    if (viewModelDeliveryCostLabel != null) {
                        // read viewModel.deliveryCostLabel.getValue()
                        viewModelDeliveryCostLabelValue = viewModelDeliveryCostLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isProcessing
                    viewModelIsProcessing = viewModel.isProcessing();
                }
                updateLiveDataRegistration(6, viewModelIsProcessing);


                // A null LiveData or a null value leaves the Boolean null. safeUnbox then turns it
                // into false, so setEnabled never unboxes null.
                if (viewModelIsProcessing != null) {
                    // read viewModel.isProcessing.getValue()
                    viewModelIsProcessingGetValue = viewModelIsProcessing.getValue();
                }


                // read safeUnbox(viewModel.isProcessing.getValue())
                viewModelIsProcessingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProcessingGetValue);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardDesign
                        viewModelCardDesign = viewModel.getCardDesignType();
                    }
                    updateLiveDataRegistration(7, viewModelCardDesign);


                    if (viewModelCardDesign != null) {
                        // read viewModel.cardDesign.getValue()
                        viewModelCardDesignGetValue = viewModelCardDesign.getValue();
                    }
            }
        }
        // Views are written outside the lock, and only for values whose bits were set. A block
        // whose view model or LiveData was null writes null, which clears the text.
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionTv, viewModelFormattedLine1GetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.titleTv, viewModelFormattedLine2GetValue);
        }
        // subtitleTv's visibility and actionButton's enabled state both follow isProcessing.
        // setEnabled gets the unboxed value, which is false while isProcessing holds no value.
        if ((dirtyFlags & 0x340L) != 0) {

            ViewBindings.setVisibleOrGone(this.subtitleTv, viewModelIsProcessingGetValue);
            this.actionButton.setEnabled(viewModelIsProcessingBoolean);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleTv, viewModelFormattedCostGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            CardFrontBindings.applyCardAppearance(this.cardFrontView, null, viewModelCardDesignGetValue);
        }
        // The listeners depend on no view model value, so they are attached only on a full
        // invalidation (0x200), not on a view model change. They read mViewModel when a click
        // arrives.
        if ((dirtyFlags & 0x200L) != 0) {

            this.iconIv.setOnClickListener(mCallback2);
            this.actionButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.footerTv, viewModelDeliveryCostLabelValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Visibility gets whether a message exists and the text gets the message itself. A
            // null message therefore passes false and clears the text in the same pass.
            ViewBindings.setVisibleOrGone(this.buttonHintTv, viewModelErrorMessageBoolean);
            TextViewBindingAdapter.setText(this.buttonHintTv, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Runs on a viewState change (0x2), a new view model or a full invalidation.
            // mCallback1 is handed in each time, and it leads to _internalCallbackOnRetry.
            ContentBindings.bindContentState(this.mboundView0, mCallback1, viewModelViewStateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRetry(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BaseViewModel viewModel = this.mViewModel;



        // Copies mViewModel to a local first, so the null check and the retry call see the same
        // object. sourceId is not consulted, because only mCallback1 leads here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.retry();
        }
    }
    @Override
    public final void _internalCallbackOnViewClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 2 comes from iconIv through mCallback2 and 3 comes from actionButton through
        // mCallback3. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                OrderCardDeliveryViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // With no view model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Posts Unit to the navigation events LiveData. setValue must run on the main
                // thread, which is where click callbacks arrive.
                if (viewModelJavaLangObjectNull) {




                    // read viewModel.navigateBack
                    viewModel.getNavigationEvents().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                OrderCardDeliveryViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // clear the previous error, then start the order request
                    viewModel.getErrorMessage().setValue(null);
                    // Clearing errorMessage sets bit 0x8 through the observed LiveData, so the
                    // next pass hides buttonHintTv. proceedWithCardOrder is a Kotlin suspend
                    // function; Java calls it by passing the continuation that the lambda
                    // receives. executeIn gets the view model's scope and dispatcher, true and
                    // three nulls.
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatcher(), true, null, null, null, continuation -> viewModel.proceedWithCardOrder(continuation));
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 19, the view model, is known here. Any other id returns false and
        // leaves the binding unchanged, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((OrderCardDeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
