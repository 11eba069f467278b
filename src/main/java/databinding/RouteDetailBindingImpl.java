/*
 * Pushes the LiveData values of an ActionViewModel into a screen's views: texts, an image
 * resource, visibility of labels, sliders, progress bar and route layouts, slider callbacks, a
 * content state and a back-button click. A LiveData change reaches onFieldChange, which sets one
 * bit in mDirtyFlags, and requestRebind later runs executeBindings. That pass takes and clears the
 * flags under the lock, re-reads only the affected LiveData, re-registers observers, derives some
 * booleans and updates only the views whose mask matches. setViewModel (or setVariable with id 19)
 * and invalidateAll set bits that refresh everything, and clicks and retries are routed back to
 * the current view model.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.SliderBindings;
import app.ui.binding6.ViewBindings;
import app.carbooking.ActionViewModel;
import click.ClickHandler;
import click.RetryClickHandler;
import kotlin.Unit;
import state.ContentState;

import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.SliderView;

/**
 * Also serves as the callback target for the ClickHandler and RetryClickHandler built in the
 * constructor, which call onClick and onRetry with their source ids 2 and 1.
 */
public class RouteDetailBindingImpl extends RouteDetailBinding implements ClickHandler.ClickCallback, RetryClickHandler.ActionHandler {

    /**
     * Views with no binding expression are found by resource id and given slots 20–27 of the array
     * that mapBindings fills; slots 0–19 are the root and the tagged views. The toolbar id is
     * taken from a different R class than the others.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 20);
        sViewsWithIds.put(tech.prirelix.global.R.id.destinationView, 21);
        sViewsWithIds.put(tech.prirelix.global.R.id.startLabelTv, 22);
        sViewsWithIds.put(tech.prirelix.global.R.id.spacingV, 23);
        sViewsWithIds.put(tech.prirelix.global.R.id.destinationLabelTv, 24);
        sViewsWithIds.put(tech.prirelix.global.R.id.topDotIv, 25);
        sViewsWithIds.put(tech.prirelix.global.R.id.bottomDotIv, 26);
        sViewsWithIds.put(tech.prirelix.global.R.id.routeV, 27);
    }
    // views
    public final ContentStateLayout contentState;
    /**
     * Views bound directly by this class; the views passed to the superclass are used below
     * through inherited fields such as errorMessageTv and titleTv.
     */
    public final ImageView iconView;
    public final TextView primaryLabel;
    public final TextView secondaryLabel;
    public final TextView timeLabel;
    public final TextView actionLabel;
    public final SliderView startSlider;
    public final SliderView endSlider;
    public final LottieProgressBar progressBar;
    public final TextView titleLabel;
    public final ImageView statusIcon;
    // listeners
    public final View.OnClickListener backClickListener;
    /**
     * Handed to ContentBindings.bindContentState together with the state, so a retry from the
     * content-state layout ends up in onRetry.
     */
    public final ContentBindings.RetryAction retryListener;

    public RouteDetailBindingImpl(DataBindingComponent bindings, View root) {
        // 28 slots: index 0 is the root CoordinatorLayout, 1–19 the tagged views, 20–27 the ids
        // listed in sViewsWithIds.
        this(bindings, root, mapBindings(bindings, root, 28, null, sViewsWithIds));
    }
    private RouteDetailBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // 18 local fields, one per observed LiveData, numbered 0–17 exactly as in onFieldChange
        // and the updateLiveDataRegistration calls.
        super(bindings, root, 18
            , (ImageView) bindingComponents[26]
            , (TextView) bindingComponents[4]
            , (ImageView) bindingComponents[2]
            , (TextView) bindingComponents[3]
            , (LinearLayout) bindingComponents[12]
            , (TextView) bindingComponents[24]
            , (TextView) bindingComponents[6]
            , (ConstraintLayout) bindingComponents[21]
            , (LinearLayout) bindingComponents[8]
            , (FrameLayout) bindingComponents[7]
            , (View) bindingComponents[27]
            , (View) bindingComponents[23]
            , (TextView) bindingComponents[22]
            , (TextView) bindingComponents[5]
            , (Toolbar) bindingComponents[20]
            , (ImageView) bindingComponents[25]
            );
        // Each tagged view has its tag cleared once its slot has been read.
        this.errorMessageTv.setTag(null);
        this.primaryLabelTv.setTag(null);
        this.statusIconIv.setTag(null);
        this.titleTv.setTag(null);
        this.actionLabelTv.setTag(null);
        this.routeDetailsLayout.setTag(null);
        this.routeInfoLayout.setTag(null);
        this.backButtonLayout.setTag(null);
        CoordinatorLayout oldroot = (CoordinatorLayout) bindingComponents[0];
        oldroot.setTag(null);
        this.contentState = (ContentStateLayout) bindingComponents[1];
        this.contentState.setTag(null);
        this.iconView = (ImageView) bindingComponents[10];
        this.iconView.setTag(null);
        this.primaryLabel = (TextView) bindingComponents[11];
        this.primaryLabel.setTag(null);
        this.secondaryLabel = (TextView) bindingComponents[13];
        this.secondaryLabel.setTag(null);
        this.timeLabel = (TextView) bindingComponents[14];
        this.timeLabel.setTag(null);
        this.actionLabel = (TextView) bindingComponents[15];
        this.actionLabel.setTag(null);
        this.startSlider = (SliderView) bindingComponents[16];
        this.startSlider.setTag(null);
        this.endSlider = (SliderView) bindingComponents[17];
        this.endSlider.setTag(null);
        this.progressBar = (LottieProgressBar) bindingComponents[18];
        this.progressBar.setTag(null);
        this.titleLabel = (TextView) bindingComponents[19];
        this.titleLabel.setTag(null);
        this.statusIcon = (ImageView) bindingComponents[9];
        this.statusIcon.setTag(null);
        // Lets the binding be retrieved later from the root view under the dataBinding id.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // listeners
        this.backClickListener = new ClickHandler(this, 2);
        this.retryListener = new RetryClickHandler(this, 1);
        // Comes last because it schedules the first executeBindings, which uses every view field
        // assigned above.
        invalidateAll();
    }

    /**
     * Sets exactly bit 19 (0x80000), replacing any pending bits instead of OR-ing them in. Every
     * update mask in executeBindings includes 0xc0000, so this one bit makes the next pass re-read
     * every LiveData and set every view, and it is the only bit that attaches the back-button
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; only executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the new model, then marks bit 18 (0x40000), which like bit 19 sits in every mask, so
     * the next pass re-reads all LiveData of the new model and moves the observer registrations
     * onto them. A null model is allowed: every read stays null and the views receive null, false
     * or 0.
     */
    @Override
    public void setViewModel(ActionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // notify observers of the viewModel variable
        notifyPropertyChanged(19);
        // The flag set above is what tells the deferred executeBindings what to redo.
        requestRebind();
    }

    /**
     * Called with the local field id given to updateLiveDataRegistration when that LiveData
     * changes. Id n maps to dirty bit 1 << n, e.g. id 10 (contentState) sets 0x400. Ids outside
     * 0–17 return false and schedule nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPromptVisible((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorTitle((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelEnableFlipView((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusText((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorAction((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelActionLabel((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelErrorMessage((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelStatusIcon((LiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelShowProgressWithZeroAlpha((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelSecondaryLabel((LiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelContentState((LiveData<ContentState>) object, fieldId);
            case 11 :
                return onChangeViewModelPrimaryLabel((LiveData<String>) object, fieldId);
            case 12 :
                return onChangeViewModelShowPrimaryLabelWhenFlipViewIsVisible((LiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelShowPrimaryLabel((LiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelShowProgressWithoutProgressAlpha((LiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 16 :
                return onChangeViewModelErrorActionView((LiveData<String>) object, fieldId);
            case 17 :
                return onChangeViewModelShowContentStateWithZeroAlpha((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has this shape: only fieldId 0 marks its bit and returns true so a
     * rebind follows; any other fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelPromptVisible(LiveData<Boolean> ViewModelPromptVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1; the start slider's listener is read in the same block as errorTitle, so it is
     * refreshed along with it.
     */
    private boolean onChangeViewModelErrorTitle(LiveData<String> ViewModelErrorTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 drives the visibility of three views at once.
     */
    private boolean onChangeViewModelEnableFlipView(LiveData<Boolean> ViewModelEnableFlipView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(LiveData<String> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorAction(LiveData<String> ViewModelErrorAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionLabel(LiveData<String> ViewModelActionLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(LiveData<String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7; the value is later unboxed to an int resource id.
     */
    private boolean onChangeViewModelStatusIcon(LiveData<Integer> ViewModelStatusIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgressWithZeroAlpha(LiveData<Boolean> ViewModelShowProgressWithZeroAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryLabel(LiveData<String> ViewModelSecondaryLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 re-runs bindContentState with the current state.
     */
    private boolean onChangeViewModelContentState(LiveData<ContentState> ViewModelContentState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryLabel(LiveData<String> ViewModelPrimaryLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 drives both timeLabel and endSlider visibility.
     */
    private boolean onChangeViewModelShowPrimaryLabelWhenFlipViewIsVisible(LiveData<Boolean> ViewModelShowPrimaryLabelWhenFlipViewIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 also forces showProgressBar to be recomputed, since it is part of mask 0xc6000.
     */
    private boolean onChangeViewModelShowPrimaryLabel(LiveData<Boolean> ViewModelShowPrimaryLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 is in both masks 0xe4000 and 0xc6000, so a change recomputes both derived
     * visibilities, even though the value itself is only read on a false branch.
     */
    private boolean onChangeViewModelShowProgressWithoutProgressAlpha(LiveData<Boolean> ViewModelShowProgressWithoutProgressAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) plus 0xc0000 forms mask 0xd0000, which also re-reads endSliderListener.
     */
    private boolean onChangeViewModelErrorActionView(LiveData<String> ViewModelErrorActionView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 feeds the route-layout visibility and, through mask 0xe0000, the back-button
     * visibility.
     */
    private boolean onChangeViewModelShowContentStateWithZeroAlpha(LiveData<Boolean> ViewModelShowContentStateWithZeroAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works from a local copy of the flags, so bits added while the pass runs are kept for the
     * next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock the handlers use: a change that lands after this
        // point sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one model even if setViewModel runs meanwhile.
        ActionViewModel viewModel = mViewModel;
        // Locals start as null, false or 0 and keep that value when their block is skipped. Each
        // view update further down is guarded by the mask of the block that fills its value, or by
        // a subset of it, so no view receives a value from a skipped block.
        LiveData<Boolean> viewModelPromptVisible = null;
        Boolean viewModelPromptVisibleGetValue = null;
        LiveData<String> viewModelErrorTitle = null;
        String viewModelErrorTitleGetValue = null;
        SliderView.SlideCompletionListener viewModelStartSliderListener = null;
        LiveData<Boolean> viewModelEnableFlipView = null;
        Boolean viewModelEnableFlipViewGetValue = null;
        boolean viewModelEnableFlipViewToBooleanNot = false;
        LiveData<String> viewModelStatusText = null;
        String viewModelStatusTextGetValue = null;
        LiveData<String> viewModelErrorActionView = null;
        String viewModelErrorActionViewGetValue = null;
        SliderView.SlideCompletionListener viewModelEndSliderListener = null;
        LiveData<String> viewModelErrorAction = null;
        String viewModelErrorActionGetValue = null;
        LiveData<String> viewModelActionLabel = null;
        String viewModelActionLabelGetValue = null;
        LiveData<String> viewModelErrorMessage = null;
        String viewModelErrorMessageGetValue = null;
        LiveData<Integer> viewModelStatusIcon = null;
        int viewModelStatusIconGetValue = 0;
        LiveData<Boolean> viewModelShowProgressWithZeroAlpha = null;
        Boolean viewModelShowProgressWithZeroAlphaGetValue = null;
        LiveData<String> viewModelSecondaryLabel = null;
        String viewModelSecondaryLabelGetValue = null;
        LiveData<ContentState> viewModelContentState = null;
        ContentState viewModelContentStateGetValue = null;
        LiveData<String> viewModelPrimaryLabel = null;
        String viewModelPrimaryLabelGetValue = null;
        LiveData<Boolean> viewModelShowPrimaryLabelWhenFlipViewIsVisible = null;
        Boolean viewModelShowPrimaryLabelWhenFlipViewIsVisibleGetValue = null;
        LiveData<Boolean> viewModelShowPrimaryLabel = null;
        boolean viewModelShowPrimaryLabelToBoolean = false;
        LiveData<String> viewModelTitle = null;
        String viewModelTitleGetValue = null;
        LiveData<Boolean> viewModelShowContentStateWithZeroAlpha = null;
        Boolean viewModelShowContentStateWithZeroAlphaGetValue = null;
        boolean viewModelShowContentStateWithZeroAlphaToBoolean = false;
        LiveData<Boolean> viewModelShowProgressWithoutProgressAlpha = null;
        boolean viewModelShowProgressWithoutProgressAlphaToBoolean = false;
        boolean showRouteLayouts = false;
        boolean showProgressBar = false;

        // Bits 0–19 are the source bits; nothing in this class's methods sets bits 20–23 in
        // mDirtyFlags, they are only added to the local copy below.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // Pattern for each block: the mask is the LiveData's own bit plus 0xc0000 (model
            // replaced or invalidateAll). Inside, the LiveData is taken from the model (null if
            // the model is null), updateLiveDataRegistration points the observer for that local id
            // at it, and then its current value is read.
            if ((dirtyFlags & 0xc0001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.promptVisible
                        viewModelPromptVisible = viewModel.promptVisible;
                    }
                    updateLiveDataRegistration(0, viewModelPromptVisible);

                    if (viewModelPromptVisible != null) {
                        // read viewModel.promptVisible.getValue()
                        viewModelPromptVisibleGetValue = viewModelPromptVisible.getValue();
                    }
            }
            // errorTitle and startSliderListener share this block, so a different slider listener
            // on an unchanged model is only picked up when errorTitle changes or everything is
            // refreshed.
            if ((dirtyFlags & 0xc0002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorTitle
                        viewModelErrorTitle = viewModel.errorTitle;
                        // read viewModel.startSliderListener
                        viewModelStartSliderListener = viewModel.startSliderListener;
                    }
                    updateLiveDataRegistration(1, viewModelErrorTitle);

                    if (viewModelErrorTitle != null) {
                        // read viewModel.errorTitle.getValue()
                        viewModelErrorTitleGetValue = viewModelErrorTitle.getValue();
                    }
            }
            // enableFlipView yields both its raw Boolean, passed to iconView and titleLabel, and a
            // negated unboxed copy for statusIcon; e.g. a null value unboxes to false, so the
            // negated copy is true.
            if ((dirtyFlags & 0xc0004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableFlipView
                        viewModelEnableFlipView = viewModel.enableFlipView;
                    }
                    updateLiveDataRegistration(2, viewModelEnableFlipView);

                    if (viewModelEnableFlipView != null) {
                        // read viewModel.enableFlipView.getValue()
                        viewModelEnableFlipViewGetValue = viewModelEnableFlipView.getValue();
                    }

                    // read !safeUnbox(viewModel.enableFlipView.getValue())
                    viewModelEnableFlipViewToBooleanNot = !ViewDataBinding.safeUnbox(viewModelEnableFlipViewGetValue);
            }
            if ((dirtyFlags & 0xc0008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.statusText;
                    }
                    updateLiveDataRegistration(3, viewModelStatusText);

                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.getValue()
                        viewModelStatusTextGetValue = viewModelStatusText.getValue();
                    }
            }
            // Mask 0xd0000 is bit 16 plus 0xc0000; endSliderListener is read together with
            // errorActionView here.
            if ((dirtyFlags & 0xd0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endSliderListener
                        viewModelEndSliderListener = viewModel.endSliderListener;
                        // read viewModel.errorActionView
                        viewModelErrorActionView = viewModel.errorActionView;
                    }
                    updateLiveDataRegistration(16, viewModelErrorActionView);

                    if (viewModelErrorActionView != null) {
                        // read viewModel.errorActionView.getValue()
                        viewModelErrorActionViewGetValue = viewModelErrorActionView.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorAction
                        viewModelErrorAction = viewModel.errorAction;
                    }
                    updateLiveDataRegistration(4, viewModelErrorAction);

                    if (viewModelErrorAction != null) {
                        // read viewModel.errorAction.getValue()
                        viewModelErrorActionGetValue = viewModelErrorAction.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionLabel
                        viewModelActionLabel = viewModel.actionLabel;
                    }
                    updateLiveDataRegistration(5, viewModelActionLabel);

                    if (viewModelActionLabel != null) {
                        // read viewModel.actionLabel.getValue()
                        viewModelActionLabelGetValue = viewModelActionLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.errorMessage;
                    }
                    updateLiveDataRegistration(6, viewModelErrorMessage);

                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
            // The value is unboxed, so a missing LiveData or a null value becomes resource id 0.
            if ((dirtyFlags & 0xc0080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusIcon
                        viewModelStatusIcon = viewModel.statusIcon;
                    }
                    updateLiveDataRegistration(7, viewModelStatusIcon);

                    // read safeUnbox(viewModel.statusIcon.getValue())
                    viewModelStatusIconGetValue = ViewDataBinding.safeUnbox(viewModelStatusIcon != null ? viewModelStatusIcon.getValue() : null);
            }
            if ((dirtyFlags & 0xc0100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgressWithZeroAlpha
                        viewModelShowProgressWithZeroAlpha = viewModel.showProgressWithZeroAlpha;
                    }
                    updateLiveDataRegistration(8, viewModelShowProgressWithZeroAlpha);

                    if (viewModelShowProgressWithZeroAlpha != null) {
                        // read viewModel.showProgressWithZeroAlpha.getValue()
                        viewModelShowProgressWithZeroAlphaGetValue = viewModelShowProgressWithZeroAlpha.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryLabel
                        viewModelSecondaryLabel = viewModel.secondaryLabel;
                    }
                    updateLiveDataRegistration(9, viewModelSecondaryLabel);

                    if (viewModelSecondaryLabel != null) {
                        // read viewModel.secondaryLabel.getValue()
                        viewModelSecondaryLabelGetValue = viewModelSecondaryLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentState
                        viewModelContentState = viewModel.contentState;
                    }
                    updateLiveDataRegistration(10, viewModelContentState);

                    if (viewModelContentState != null) {
                        // read viewModel.contentState.getValue()
                        viewModelContentStateGetValue = viewModelContentState.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryLabel
                        viewModelPrimaryLabel = viewModel.primaryLabel;
                    }
                    updateLiveDataRegistration(11, viewModelPrimaryLabel);

                    if (viewModelPrimaryLabel != null) {
                        // read viewModel.primaryLabel.getValue()
                        viewModelPrimaryLabelGetValue = viewModelPrimaryLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPrimaryLabelWhenFlipViewIsVisible
                        viewModelShowPrimaryLabelWhenFlipViewIsVisible = viewModel.showPrimaryLabelWhenFlipViewIsVisible;
                    }
                    updateLiveDataRegistration(12, viewModelShowPrimaryLabelWhenFlipViewIsVisible);

                    if (viewModelShowPrimaryLabelWhenFlipViewIsVisible != null) {
                        // read viewModel.showPrimaryLabelWhenFlipViewIsVisible.getValue()
                        viewModelShowPrimaryLabelWhenFlipViewIsVisibleGetValue = viewModelShowPrimaryLabelWhenFlipViewIsVisible.getValue();
                    }
            }
            // showPrimaryLabel is unboxed (false when absent) and then selects derived bit 23 for
            // true or bit 22 for false in the local flags.
            if ((dirtyFlags & 0xc6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPrimaryLabel
                        viewModelShowPrimaryLabel = viewModel.showPrimaryLabel;
                    }
                    updateLiveDataRegistration(13, viewModelShowPrimaryLabel);

                    // read safeUnbox(viewModel.showPrimaryLabel.getValue())
                    viewModelShowPrimaryLabelToBoolean = ViewDataBinding.safeUnbox(viewModelShowPrimaryLabel != null ? viewModelShowPrimaryLabel.getValue() : null);

            if((dirtyFlags & 0xc6000L) != 0) {
                // Only bit 22 leads to reading showProgressWithoutProgressAlpha below; with bit 23
                // the progress bar is shown regardless of it.
                if(viewModelShowPrimaryLabelToBoolean) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(15, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // Mask 0xe4000 covers bit 17, bit 14 and 0xc0000, so a change to
            // showProgressWithoutProgressAlpha also re-reads this value and the route-layout
            // ternary gets both operands.
            if ((dirtyFlags & 0xe4000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showContentStateWithZeroAlpha
                        viewModelShowContentStateWithZeroAlpha = viewModel.showContentStateWithZeroAlpha;
                    }
                    updateLiveDataRegistration(17, viewModelShowContentStateWithZeroAlpha);

                    if (viewModelShowContentStateWithZeroAlpha != null) {
                        // read viewModel.showContentStateWithZeroAlpha.getValue()
                        viewModelShowContentStateWithZeroAlphaGetValue = viewModelShowContentStateWithZeroAlpha.getValue();
                    }

                    // read safeUnbox(viewModel.showContentStateWithZeroAlpha.getValue())
                    viewModelShowContentStateWithZeroAlphaToBoolean = ViewDataBinding.safeUnbox(viewModelShowContentStateWithZeroAlphaGetValue);

            // Bit 21 when true, bit 20 when false; bit 20 is the other trigger for reading
            // showProgressWithoutProgressAlpha.
            if((dirtyFlags & 0xe4000L) != 0) {
                if(viewModelShowContentStateWithZeroAlphaToBoolean) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            }
        }
        // only needed when showPrimaryLabel or showContentStateWithZeroAlpha is false
        if ((dirtyFlags & 0x500000L) != 0) {

                // 0x500000 is bits 20 and 22, the two false branches: the value is read only when
                // a ternary needs it. E.g. with showContentStateWithZeroAlpha true and
                // showPrimaryLabel true, only bits 21 and 23 are set, this block is skipped, and
                // the local stays false without either ternary using it.
                if (viewModel != null) {
                    // read viewModel.showProgressWithoutProgressAlpha
                    viewModelShowProgressWithoutProgressAlpha = viewModel.showProgressWithoutProgressAlpha;
                }
                // Registering makes later changes of this LiveData mark bit 14, which sits in both
                // 0xe4000 and 0xc6000.
                updateLiveDataRegistration(14, viewModelShowProgressWithoutProgressAlpha);

                // read safeUnbox(viewModel.showProgressWithoutProgressAlpha.getValue())
                viewModelShowProgressWithoutProgressAlphaToBoolean = ViewDataBinding.safeUnbox(viewModelShowProgressWithoutProgressAlpha != null ? viewModelShowProgressWithoutProgressAlpha.getValue() : null);
        }
        // Example: showContentStateWithZeroAlpha false sets bit 20,
        // showProgressWithoutProgressAlpha true is then read, so showRouteLayouts is true; with
        // both false it is false, with the first true it is true.
        if ((dirtyFlags & 0xe4000L) != 0) {

                // read showContentStateWithZeroAlpha ? true : showProgressWithoutProgressAlpha
                showRouteLayouts = viewModelShowContentStateWithZeroAlphaToBoolean ? true : viewModelShowProgressWithoutProgressAlphaToBoolean;
        }
        // Same rule with showPrimaryLabel: true shows the progress bar outright, false defers to
        // showProgressWithoutProgressAlpha.
        if ((dirtyFlags & 0xc6000L) != 0) {

                // read showPrimaryLabel ? true : showProgressWithoutProgressAlpha
                showProgressBar = viewModelShowPrimaryLabelToBoolean ? true : viewModelShowProgressWithoutProgressAlphaToBoolean;
        }
        // View updates follow; each runs only when its mask matches, so views whose inputs did not
        // change are left untouched.
        if ((dirtyFlags & 0xc0800L) != 0) {

                TextViewBindingAdapter.setText(this.primaryLabelTv, viewModelPrimaryLabelGetValue);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

                this.statusIconIv.setImageResource(viewModelStatusIconGetValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

                TextViewBindingAdapter.setText(this.actionLabelTv, viewModelActionLabelGetValue);
        }
        // Both route layouts share one computed visibility.
        if ((dirtyFlags & 0xe4000L) != 0) {

                ViewBindings.setVisible(this.routeInfoLayout, showRouteLayouts);
                ViewBindings.setVisible(this.routeDetailsLayout, showRouteLayouts);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

                TextViewBindingAdapter.setText(this.titleTv, viewModelTitleGetValue);
        }
        // Uses the raw Boolean of showContentStateWithZeroAlpha rather than the unboxed copy, so a
        // null value reaches setVisibleOrGone as null. The mask 0xe0000 leaves out bit 14, so
        // showProgressWithoutProgressAlpha does not affect it.
        if ((dirtyFlags & 0xe0000L) != 0) {

                ViewBindings.setVisibleOrGone(this.backButtonLayout, viewModelShowContentStateWithZeroAlphaGetValue);
        }
        // Only bit 19 attaches the listener; replacing the model does not need to, because onClick
        // reads mViewModel at click time.
        if ((dirtyFlags & 0x80000L) != 0) {

                this.backButtonLayout.setOnClickListener(backClickListener);
        }
        // retryListener is passed along with the state so that a retry from the layout calls
        // onRetry.
        if ((dirtyFlags & 0xc0400L) != 0) {

                ContentBindings.bindContentState(this.contentState, retryListener, viewModelContentStateGetValue);
        }
        // One bit drives three views: iconView and titleLabel get the raw value and statusIcon its
        // negation, so when the first two receive true, statusIcon receives false.
        if ((dirtyFlags & 0xc0004L) != 0) {

                ViewBindings.setVisibleOrGone(this.iconView, viewModelEnableFlipViewGetValue);
                ViewBindings.setVisibleOrGone(this.titleLabel, viewModelEnableFlipViewGetValue);
                ViewBindings.setVisibleOrGone(this.statusIcon, viewModelEnableFlipViewToBooleanNot);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

                // The primaryLabel field (slot 11) receives errorAction's value, while
                // primaryLabelTv received primaryLabel's value above.
                TextViewBindingAdapter.setText(this.primaryLabel, viewModelErrorActionGetValue);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

                TextViewBindingAdapter.setText(this.secondaryLabel, viewModelSecondaryLabelGetValue);
        }
        // timeLabel and endSlider always change visibility together.
        if ((dirtyFlags & 0xc1000L) != 0) {

                ViewBindings.setVisibleOrGone(this.timeLabel, viewModelShowPrimaryLabelWhenFlipViewIsVisibleGetValue);
                ViewBindings.setVisibleOrGone(this.endSlider, viewModelShowPrimaryLabelWhenFlipViewIsVisibleGetValue);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

                ViewBindings.setVisibleOrGone(this.actionLabel, viewModelShowProgressWithZeroAlphaGetValue);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

                // startSlider's visibility comes from promptVisible, independently of the text and
                // listener bound to it below.
                ViewBindings.setVisibleOrGone(this.startSlider, viewModelPromptVisibleGetValue);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

                // startSlider gets errorTitle's text and the start listener; the trailing
                // arguments are TRUE, TRUE here but TRUE, null for endSlider below.
                SliderBindings.bindSlider(this.startSlider, viewModelErrorTitleGetValue, viewModelStartSliderListener, Boolean.TRUE, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {

                SliderBindings.bindSlider(this.endSlider, viewModelErrorActionViewGetValue, viewModelEndSliderListener, Boolean.TRUE, null);
        }
        if ((dirtyFlags & 0xc6000L) != 0) {

                // showProgressBar, derived above, decides the progress bar's visibility.
                ViewBindings.setVisibleOrGone(this.progressBar, showProgressBar);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

                // statusText is shown in titleLabel, whose visibility follows enableFlipView.
                TextViewBindingAdapter.setText(this.titleLabel, viewModelStatusTextGetValue);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

                TextViewBindingAdapter.setText(this.errorMessageTv, viewModelErrorMessageGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ActionViewModel viewModel = mViewModel;

        // sourceId is not checked, so any click routed here sends a back-press event to a non-null
        // model; with no model the click does nothing.
        if (viewModel != null) {
            viewModel.executeBackPress.send(Unit.INSTANCE);
        }
    }
    @Override
    public final void onRetry(int sourceId) {
        // localize variables for thread safety
        BaseViewModel viewModel = mViewModel;

        // Reached through retryListener; the model is read at call time, so a retry after
        // setViewModel goes to the new model, and nothing happens while it is null.
        if (viewModel != null) {
            viewModel.retry();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.promptVisible
        flag 1 (0x2L): viewModel.errorTitle
        flag 2 (0x4L): viewModel.enableFlipView
        flag 3 (0x8L): viewModel.statusText
        flag 4 (0x10L): viewModel.errorAction
        flag 5 (0x20L): viewModel.actionLabel
        flag 6 (0x40L): viewModel.errorMessage
        flag 7 (0x80L): viewModel.statusIcon
        flag 8 (0x100L): viewModel.showProgressWithZeroAlpha
        flag 9 (0x200L): viewModel.secondaryLabel
        flag 10 (0x400L): viewModel.contentState
        flag 11 (0x800L): viewModel.primaryLabel
        flag 12 (0x1000L): viewModel.showPrimaryLabelWhenFlipViewIsVisible
        flag 13 (0x2000L): viewModel.showPrimaryLabel
        flag 14 (0x4000L): viewModel.showProgressWithoutProgressAlpha
        flag 15 (0x8000L): viewModel.title
        flag 16 (0x10000L): viewModel.errorActionView
        flag 17 (0x20000L): viewModel.showContentStateWithZeroAlpha
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): invalidateAll
        flag 20 (0x100000L): viewModel.showContentStateWithZeroAlpha is false
        flag 21 (0x200000L): viewModel.showContentStateWithZeroAlpha is true
        flag 22 (0x400000L): viewModel.showPrimaryLabel is false
        flag 23 (0x800000L): viewModel.showPrimaryLabel is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 19 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((ActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
