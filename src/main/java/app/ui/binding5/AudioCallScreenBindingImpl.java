/*
 * Binds thirteen LiveData values of a CallViewModel to a call screen's views and sends its button
 * clicks and content-state retries back to the view model. Each LiveData is registered under a
 * local field id from 0 to 12 with a dirty bit of the same index. A change sets that bit through
 * onFieldChange, and the next executeBindings rereads just that LiveData and updates the views
 * built from it. Bit 0x2000 marks a new view model and bit 0x4000 a full invalidate; either one
 * makes every block run. Clicks reach onClick with the number their ClickHandler was built with.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;

import callback.ClickHandler;
import callback.RetryHandler;

import callmenu.CallViewModel;

import state.ContentState;

import kotlin.Unit;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class AudioCallScreenBindingImpl extends AudioCallScreenBinding implements ClickHandler.Listener, RetryHandler.Listener  {

    /**
     * Views found by id fill slots 18 to 22 of the mapped array, while slots 0 to 17 come from
     * binding tags in the layout, which is why mapBindings is asked for 23 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audioCallWitty, 18);
        sViewsWithIds.put(R.id.audioCallSupport, 19);
        sViewsWithIds.put(R.id.audioCallProgress, 20);
        sViewsWithIds.put(R.id.permissionsVp, 21);
        sViewsWithIds.put(R.id.permissionsInV, 22);
    }
    /**
     * Views that only this subclass keeps; each is cast from a fixed slot in the constructor and
     * driven by executeBindings.
     */
    public final ContentStateLayout stateLayout;
    public final View overlayView;
    public final LottieProgressBar progress;
    public final ConstraintLayout loadingLayout;
    public final View supportBackground;
    public final TextView supportText;
    public final LottieProgressBar callProgress;
    /**
     * Listeners are built once in the constructor and only attached in executeBindings, so
     * reattaching on later passes installs the same instances.
     */
    public final View.OnClickListener toolbarFlipClickListener;
    public final View.OnClickListener btnCallCancelClickListener;
    public final View.OnClickListener btnCallHangupClickListener;
    public final View.OnClickListener btnCallPlayClickListener;
    public final View.OnClickListener btnCallMuteClickListener;
    public final View.OnClickListener btnPermissionsClickListener;
    /**
     * Given to bindContentState; it is built with this binding as its listener, so a retry lands
     * in onRetry.
     */
    public final ContentBindings.RetryAction retryAction;

    public AudioCallScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private AudioCallScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Thirteen local fields, one for each LiveData this binding observes. The ids 0 to 12 used
        // with updateLiveDataRegistration must stay below this count and match the cases in
        // onFieldChange.
        super(bindingComponent, root, 13
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (ImageView) bindings[15]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[16]
            , (IndicatorView) bindings[22]
            , (ViewPager2) bindings[21]
            , (CardView) bindings[7]
            , (FrameLayout) bindings[1]
            , (Toolbar) bindings[5]
            , (ImageView) bindings[12]
            );
        // Clears the tags that mapBindings used to locate views; from here on the views are
        // reached only through fields.
        this.callOffer.setTag(null);
        this.btnCallCancel.setTag(null);
        this.btnCallHangup.setTag(null);
        this.btnCallMute.setTag(null);
        this.btnCallPlay.setTag(null);
        // Slot 0 is the layout root.
        this.stateLayout = (ContentStateLayout) bindings[0];
        this.stateLayout.setTag(null);
        this.overlayView = (View) bindings[17];
        this.overlayView.setTag(null);
        this.progress = (LottieProgressBar) bindings[2];
        this.progress.setTag(null);
        this.loadingLayout = (ConstraintLayout) bindings[3];
        this.loadingLayout.setTag(null);
        this.supportBackground = (View) bindings[4];
        this.supportBackground.setTag(null);
        this.supportText = (TextView) bindings[6];
        this.supportText.setTag(null);
        this.callProgress = (LottieProgressBar) bindings[8];
        this.callProgress.setTag(null);
        this.btnPermissions.setTag(null);
        this.layoutCallBottom.setTag(null);
        this.hintCard.setTag(null);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarFlip.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be fetched from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Each number must match a case in onClick: 2 mute, 3 hang-up, 4 flip, 5 permissions, 6
        // play, 7 cancel. Number 1 goes to the retry handler instead.
        toolbarFlipClickListener = new ClickHandler(this, 4);
        btnCallCancelClickListener = new ClickHandler(this, 7);
        btnCallHangupClickListener = new ClickHandler(this, 3);
        btnCallPlayClickListener = new ClickHandler(this, 6);
        btnCallMuteClickListener = new ClickHandler(this, 2);
        btnPermissionsClickListener = new ClickHandler(this, 5);
        retryAction = new RetryHandler(this, 1);
        // Marks the full-invalidate bit so the first pass registers every LiveData and attaches
        // every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x4000, so a full invalidate
                // rereads all thirteen LiveData and reapplies every view property. Assigning
                // instead of OR-ing drops any pending bits, which that full pass covers anyway.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, so even a lone 0x2000 from setViewModel reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(CallViewModel ViewModel) {
        // Bit 0x2000 appears in every LiveData mask, so the next pass fetches all thirteen
        // LiveData from the new model and re-registers each id, moving observation off the old
        // model's LiveData. Example: swapping in a model whose loading is true hides btnCallPlay
        // on that pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the LiveData was registered under in executeBindings, and each
        // helper sets the bit of the same index. For example, a change on loading arrives as id 4
        // and sets 0x10. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPermissionsDenied((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAudioPermission((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelShowVideoHint((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelShowPermissionHint((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelShowNoPermissionHint((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelControlsEnabled((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelSupportLinkVisible((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelScreenState((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelSupportLabel((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelIsProcessing((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelPermissionChecked((MutableLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelBusy((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * All thirteen helpers share this shape. Only fieldId 0, the whole-value change a LiveData
     * observer reports, marks the bit, and a true result lets the base class schedule a rebind;
     * any other fieldId is ignored.
     */
    private boolean onChangeViewModelPermissionsDenied(MutableLiveData ViewModelPermissionsDenied, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAudioPermission(MutableLiveData ViewModelAudioPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowVideoHint(MutableLiveData ViewModelShowVideoHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPermissionHint(MutableLiveData ViewModelShowPermissionHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoPermissionHint(MutableLiveData ViewModelShowNoPermissionHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelControlsEnabled(MutableLiveData ViewModelControlsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSupportLinkVisible(MutableLiveData ViewModelSupportLinkVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreenState(MutableLiveData ViewModelScreenState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSupportLabel(MutableLiveData ViewModelSupportLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProcessing(MutableLiveData ViewModelIsProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPermissionChecked(MutableLiveData ViewModelPermissionChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives the largest apply block: when busy changes, five listeners, their
     * clickability and the callProgress visibility are all redone.
     */
    private boolean onChangeViewModelBusy(MutableLiveData ViewModelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that lands while this pass
        // runs sets a fresh bit and triggers another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass uses the same view model, even if setViewModel
        // runs meanwhile.
        CallViewModel viewModel = mViewModel;
        // Boxed values stay null when the view model or its LiveData is null, and
        // ViewBindings.setVisibleOrGone then receives null. Primitive values go through safeUnbox,
        // which maps null to false.
        Boolean viewModelPermissionsDeniedGetValue = null;
        boolean viewModelAudioPermissionGetValue = false;
        Boolean viewModelShowVideoHintGetValue = null;
        Boolean viewModelShowPermissionHintGetValue = null;
        Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingInv = false;
        Boolean viewModelShowNoPermissionHintGetValue = null;
        Boolean viewModelControlsEnabledGetValue = null;
        Boolean viewModelSupportLinkVisibleGetValue = null;
        boolean viewModelSupportLinkVisibleInv = false;
        ContentState viewModelScreenStateGetValue = null;
        String viewModelSupportLabelGetValue = null;
        Boolean viewModelIsProcessingGetValue = null;
        Boolean viewModelPermissionCheckedGetValue = null;
        boolean viewModelBusyGetValue = false;
        boolean viewModelBusyInv = false;

        // 0x7fff covers all fifteen bits, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each read block's mask is its own bit plus 0x2000 and 0x4000. Here 0x6001 runs for a
            // permissionsDenied change, a new view model or a full invalidate, and not for other
            // LiveData changes.
            if ((dirtyFlags & 0x6001L) != 0) {
                    // read viewModel.permissionsDenied
                    LiveData viewModelPermissionsDenied = null;
                    if (viewModel != null) {
                        viewModelPermissionsDenied = viewModel.getPermissionsDenied();
                    }
                    // Registration runs even with a null LiveData, so whatever was registered
                    // under id 0 before, such as the old model's LiveData, stops being observed.
                    updateLiveDataRegistration(0, viewModelPermissionsDenied);
                    if (viewModelPermissionsDenied != null) {
                        viewModelPermissionsDeniedGetValue = (Boolean) viewModelPermissionsDenied.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    // read viewModel.audioPermission
                    LiveData viewModelAudioPermission = null;
                    if (viewModel != null) {
                        viewModelAudioPermission = viewModel.getAudioPermission();
                    }
                    updateLiveDataRegistration(1, viewModelAudioPermission);
                    // Unboxed here because its only consumer, callOffer's clickability, takes a
                    // primitive.
                    viewModelAudioPermissionGetValue = safeUnbox(viewModelAudioPermission != null ? (Boolean) viewModelAudioPermission.getValue() : null);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    // read viewModel.showVideoHint
                    LiveData viewModelShowVideoHint = null;
                    if (viewModel != null) {
                        viewModelShowVideoHint = viewModel.getShowVideoHint();
                    }
                    updateLiveDataRegistration(2, viewModelShowVideoHint);
                    if (viewModelShowVideoHint != null) {
                        viewModelShowVideoHintGetValue = (Boolean) viewModelShowVideoHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    // read viewModel.showPermissionHint
                    LiveData viewModelShowPermissionHint = null;
                    if (viewModel != null) {
                        viewModelShowPermissionHint = viewModel.getShowPermissionHint();
                    }
                    updateLiveDataRegistration(3, viewModelShowPermissionHint);
                    if (viewModelShowPermissionHint != null) {
                        viewModelShowPermissionHintGetValue = (Boolean) viewModelShowPermissionHint.getValue();
                    }
            }
            // Loading feeds two opposite views. Example: true gives an inverse of false, so
            // btnCallPlay is hidden and loadingLayout shown, and false reverses them. Null leaves
            // loadingLayout with null but makes the inverse true, so btnCallPlay is passed true.
            if ((dirtyFlags & 0x6010L) != 0) {
                    // read viewModel.loading
                    LiveData viewModelLoading = null;
                    if (viewModel != null) {
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(4, viewModelLoading);
                    if (viewModelLoading != null) {
                        viewModelLoadingGetValue = (Boolean) viewModelLoading.getValue();
                    }
                    // read !safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingInv = !safeUnbox(viewModelLoadingGetValue);
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    // read viewModel.showNoPermissionHint
                    LiveData viewModelShowNoPermissionHint = null;
                    if (viewModel != null) {
                        viewModelShowNoPermissionHint = viewModel.getShowNoPermissionHint();
                    }
                    updateLiveDataRegistration(5, viewModelShowNoPermissionHint);
                    if (viewModelShowNoPermissionHint != null) {
                        viewModelShowNoPermissionHintGetValue = (Boolean) viewModelShowNoPermissionHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    // read viewModel.controlsEnabled
                    LiveData viewModelControlsEnabled = null;
                    if (viewModel != null) {
                        viewModelControlsEnabled = viewModel.getControlsEnabled();
                    }
                    updateLiveDataRegistration(6, viewModelControlsEnabled);
                    if (viewModelControlsEnabled != null) {
                        viewModelControlsEnabledGetValue = (Boolean) viewModelControlsEnabled.getValue();
                    }
            }
            // The inverse drives toolbarFlip, which is shown exactly when supportBackground,
            // supportText and btnPermissions get false. A null value gives those three null and
            // toolbarFlip true.
            if ((dirtyFlags & 0x6080L) != 0) {
                    // read viewModel.supportLinkVisible
                    LiveData viewModelSupportLinkVisible = null;
                    if (viewModel != null) {
                        viewModelSupportLinkVisible = viewModel.getSupportLinkVisible();
                    }
                    updateLiveDataRegistration(7, viewModelSupportLinkVisible);
                    if (viewModelSupportLinkVisible != null) {
                        viewModelSupportLinkVisibleGetValue = (Boolean) viewModelSupportLinkVisible.getValue();
                    }
                    // read !safeUnbox(viewModel.supportLinkVisible.getValue())
                    viewModelSupportLinkVisibleInv = !safeUnbox(viewModelSupportLinkVisibleGetValue);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    // read viewModel.screenState
                    LiveData viewModelScreenState = null;
                    if (viewModel != null) {
                        viewModelScreenState = viewModel.getScreenState();
                    }
                    updateLiveDataRegistration(8, viewModelScreenState);
                    if (viewModelScreenState != null) {
                        viewModelScreenStateGetValue = (ContentState) viewModelScreenState.getValue();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    // read viewModel.supportLabel
                    LiveData viewModelSupportLabel = null;
                    if (viewModel != null) {
                        viewModelSupportLabel = viewModel.getSupportLabel();
                    }
                    updateLiveDataRegistration(9, viewModelSupportLabel);
                    if (viewModelSupportLabel != null) {
                        viewModelSupportLabelGetValue = (String) viewModelSupportLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    // read viewModel.isProcessing
                    LiveData viewModelIsProcessing = null;
                    if (viewModel != null) {
                        viewModelIsProcessing = viewModel.isProcessing();
                    }
                    updateLiveDataRegistration(10, viewModelIsProcessing);
                    if (viewModelIsProcessing != null) {
                        viewModelIsProcessingGetValue = (Boolean) viewModelIsProcessing.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    // read viewModel.permissionChecked
                    LiveData viewModelPermissionChecked = null;
                    if (viewModel != null) {
                        viewModelPermissionChecked = viewModel.getPermissionChecked();
                    }
                    updateLiveDataRegistration(11, viewModelPermissionChecked);
                    if (viewModelPermissionChecked != null) {
                        viewModelPermissionCheckedGetValue = (Boolean) viewModelPermissionChecked.getValue();
                    }
            }
            // Its mask is 0x7000: its own bit 0x1000 plus the view model and invalidate bits,
            // matching the apply block that uses busy.
            if ((dirtyFlags & 0x7000L) != 0) {
                    // read viewModel.busy
                    LiveData viewModelBusy = null;
                    if (viewModel != null) {
                        viewModelBusy = viewModel.getBusy();
                    }
                    updateLiveDataRegistration(12, viewModelBusy);
                    // One unboxed value serves five setClickable calls, and its inverse controls
                    // callProgress.
                    viewModelBusyGetValue = safeUnbox(viewModelBusy != null ? (Boolean) viewModelBusy.getValue() : null);
                    // read !safeUnbox(viewModel.busy.getValue())
                    viewModelBusyInv = !viewModelBusyGetValue;
            }
        }
        // Apply blocks reuse the masks of the read blocks that produced their values. A view is
        // therefore touched only when its source LiveData, the view model or a full invalidate
        // marked it.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.callOffer.setClickable(viewModelAudioPermissionGetValue);
        }
        // The cancel listener depends on no data, so it is attached only on a full invalidate,
        // which the constructor always triggers.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.btnCallCancel.setOnClickListener(btnCallCancelClickListener);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            ViewBindings.setVisibleOrGone(this.btnCallHangup, viewModelShowNoPermissionHintGetValue);
        }
        // Each setClickable follows its setOnClickListener because attaching a listener makes a
        // non-clickable view clickable; applying the busy value afterwards lets it win. Example:
        // busy false leaves hang-up, mute, play, permissions and flip unclickable and shows
        // callProgress, while busy true makes them clickable and hides it.
        if ((dirtyFlags & 0x7000L) != 0) {
            this.btnCallHangup.setOnClickListener(btnCallHangupClickListener);
            this.btnCallHangup.setClickable(viewModelBusyGetValue);
            this.btnCallMute.setOnClickListener(btnCallMuteClickListener);
            this.btnCallMute.setClickable(viewModelBusyGetValue);
            this.btnCallPlay.setOnClickListener(btnCallPlayClickListener);
            this.btnCallPlay.setClickable(viewModelBusyGetValue);
            ViewBindings.setVisibleOrGone(this.callProgress, viewModelBusyInv);
            this.btnPermissions.setOnClickListener(btnPermissionsClickListener);
            this.btnPermissions.setClickable(viewModelBusyGetValue);
            this.toolbarFlip.setOnClickListener(toolbarFlipClickListener);
            this.toolbarFlip.setClickable(viewModelBusyGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            ViewBindings.setVisibleOrGone(this.btnCallMute, viewModelShowVideoHintGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            ViewBindings.setVisibleOrGone(this.btnCallPlay, viewModelLoadingInv);
            ViewBindings.setVisibleOrGone(this.loadingLayout, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // retryAction is passed with the state so a retry from the state layout reaches
            // onRetry; a null state is forwarded as is.
            ContentBindings.bindContentState(this.stateLayout, retryAction, viewModelScreenStateGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            ViewBindings.setVisibleOrGone(this.overlayView, viewModelPermissionCheckedGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            ViewBindings.setVisibleOrGone(this.progress, viewModelControlsEnabledGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            ViewBindings.setVisibleOrGone(this.supportBackground, viewModelSupportLinkVisibleGetValue);
            ViewBindings.setVisibleOrGone(this.supportText, viewModelSupportLinkVisibleGetValue);
            ViewBindings.setVisibleOrGone(this.btnPermissions, viewModelSupportLinkVisibleGetValue);
            ViewBindings.setVisibleOrGone(this.toolbarFlip, viewModelSupportLinkVisibleInv);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            ViewBindings.setVisibleOrGone(this.layoutCallBottom, viewModelIsProcessingGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            ViewBindings.setVisibleOrGone(this.hintCard, viewModelShowPermissionHintGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            ViewBindings.setVisibleOrGone(this.rootLayout, viewModelPermissionsDeniedGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // A null label sets a null title.
            this.toolbar.setTitle(viewModelSupportLabelGetValue);
        }
    }

    @Override
    public final void onRetry(int sourceId) {
        // The sourceId is not checked, and without a view model the retry is dropped.
        CallViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public final void onClick(int sourceId , View view) {
        // Each case copies mViewModel before testing it, so a null model turns the click into a
        // no-op. The case numbers are the ones given to the ClickHandlers in the constructor;
        // others fall to default.
        switch(sourceId) {
            case 2: {
                CallViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The camera flag is cleared before the video-off event, so the hints switch no later than
                    // the event reaches the fragment.
                    viewModel.getCameraPermission().setValue(Boolean.FALSE);
                    viewModel.getCloseEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 3: {
                CallViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getBackEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 4: {
                CallViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // supportLinkVisible is one of the observed LiveData, so setting it to true
                    // marks bit 0x80. The next pass then shows the support views and
                    // btnPermissions and hides toolbarFlip, the button that triggered this case;
                    // the retry event follows.
                    viewModel.getSupportLinkVisible().setValue(Boolean.TRUE);
                    viewModel.getRetryEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 5: {
                CallViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getRefreshEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 6: {
                CallViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getOpenEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 7: {
                CallViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getDismissEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPermissionsDenied()
        flag 1 (0x2L): viewModel.getAudioPermission()
        flag 2 (0x4L): viewModel.getShowVideoHint()
        flag 3 (0x8L): viewModel.getShowPermissionHint()
        flag 4 (0x10L): viewModel.getLoading()
        flag 5 (0x20L): viewModel.getShowNoPermissionHint()
        flag 6 (0x40L): viewModel.getControlsEnabled()
        flag 7 (0x80L): viewModel.getSupportLinkVisible()
        flag 8 (0x100L): viewModel.getScreenState()
        flag 9 (0x200L): viewModel.getSupportLabel()
        flag 10 (0x400L): viewModel.isProcessing()
        flag 11 (0x800L): viewModel.getPermissionChecked()
        flag 12 (0x1000L): viewModel.getBusy()
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof CallViewModel) {
            setViewModel((CallViewModel) variable);
            return true;
        }
        // Any other type returns false and leaves the current view model untouched.
        return false;
    }
}
