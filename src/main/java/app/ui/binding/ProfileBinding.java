/*
 * Binds a LandingPageViewModel, held as state, to a ContentStateLayout, title and subtitle texts
 * and three included bindings: a PointsBinding and two OnboardingItemBinding action items.
 * Thirteen local field ids are handled, 0, 4 and 9 for the includes and ten for the model's
 * LiveData. Each change only sets a bit in dirtyFlags and requests a rebind; executeBindings
 * snapshots the bits, re-reads the LiveData whose bits or 0x6000 are set, pushes values into views
 * and includes, then runs the includes' own bindings. Clicks on dividerView post the model's retry
 * event, and the content layout's retry action calls the model's retry.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.landing2.ActionModel;
import app.landing2.LandingPageViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import state.ContentState;
import dashboard.callback.ClickCallback;
import dashboard.callback.DashboardRetryListener;
import kotlin.Unit;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class ProfileBinding extends ScreenBinding implements ClickCallback.Listener, DashboardRetryListener.RetryCallback {
    /**
     * Twelve binding slots; under slot 1, the inner ConstraintLayout, the layouts landing_page_top
     * and two landing_page_action_item fill slots 5, 6 and 7, which the constructor casts to
     * PointsBinding and OnboardingItemBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(1,
                new String[]{"landing_page_top", "landing_page_action_item", "landing_page_action_item"},
                new int[]{5, 6, 7},
                new int[]{R.layout.landing_page_top, R.layout.landing_page_action_item, R.layout.landing_page_action_item});

        // Views with no expressions that the base type still receives get fixed slots 8 to 11: the
        // NestedScrollView and three ImageViews.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.landingSv, 8);
        VIEW_IDS.put(R.id.cardVirtualIv, 9);
        VIEW_IDS.put(R.id.wittyLogoIv, 10);
        VIEW_IDS.put(R.id.cardEmptyIconIv, 11);
    }

    // fields change
    public long dirtyFlags = -1L;

    /**
     * Built once in the constructor: onRootClick goes onto dividerView on a full invalidation, and
     * onActionClick is handed to bindContentState as its retry action.
     */
    public final View.OnClickListener onRootClick;
    public final ContentBindings.RetryAction onActionClick;

    // constructs
    public ProfileBinding(@NonNull DataBindingComponent bindingComponent,
                          @NonNull View rootView) {
        // mapBindings walks the view tree once and fills the 12 slots using the layout's binding
        // tags, INCLUDES and VIEW_IDS.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 12, INCLUDES, VIEW_IDS));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Local field count 13 covers ids 0 to 12 used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, rootView, 13,
                (View) bindings[2],
                (ImageView) bindings[11],
                (ImageView) bindings[9],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (ContentStateLayout) bindings[0],
                (OnboardingItemBinding) bindings[6],
                (OnboardingItemBinding) bindings[7],
                (PointsBinding) bindings[5],
                (NestedScrollView) bindings[8],
                (ImageView) bindings[10]);
        // bindings
        this.dividerView.setTag(null);
        this.titleTv.setTag(null);
        this.subtitleTv.setTag(null);
        this.contentState.setTag(null);
        // Linking each include to this binding routes their rebind requests through it; their
        // bindings then run from the executeBindingsOn calls that end executeBindings.
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // attach to layout
        rootView.setTag(R.id.dataBinding, this);
        // callbacks
        this.onRootClick = new ClickCallback(this, 2);
        // handleClick and retry never read the source id, so ids 2 and 1 only tell the two
        // callbacks apart.
        this.onActionClick = new DashboardRetryListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setState(@Nullable LandingPageViewModel state) {
        this.state = state;
        synchronized (this) {
            // Bit 0x2000 is in every value mask, though not the 0x4000 listener mask, so a new
            // model re-registers all ten LiveData, re-reads both button handlers and is passed to
            // the PointsBinding include.
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or any include has unconsumed changes; the includes are
            // asked because their bindings run only through executeBindingsOn.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates all the data that is bound to expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16384 is 0x4000, the full-invalidation bit; it alone attaches dividerView's
            // listener, and as part of 0x6000 it runs every value block. The includes are
            // invalidated too, so the closing executeBindingsOn calls redo them.
            dirtyFlags = 16384;
        }
        thirdItem.invalidateAll();
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the observed object that changed, and each id n sets bit 1 << n: id
        // 5, the title, sets 0x20 and id 12, the first button description, sets 0x1000.
        switch (localFieldId) {
            case 0: {
                // Changes in the includes (ids 0, 4, 9) set bits 0x1, 0x10 and 0x200. No value
                // block reads these bits; they only mark the binding pending, which leads to the
                // children's executeBindingsOn calls.
                return onChangeThirdItem((PointsBinding) object, fieldId);
            }
            case 1: {
                return onChangeStateSubtitle((MutableLiveData<?>) object, fieldId);
            }
            case 2: {
                return onChangeStateSecondButtonText((MutableLiveData<?>) object, fieldId);
            }
            case 3: {
                return onChangeStateContentState((MutableLiveData<?>) object, fieldId);
            }
            case 4: {
                return onChangeFirstItem((OnboardingItemBinding) object, fieldId);
            }
            case 5: {
                return onChangeStateTitle((MutableLiveData<?>) object, fieldId);
            }
            case 6: {
                return onChangeStateFirstButtonIcon((MutableLiveData<?>) object, fieldId);
            }
            case 7: {
                return onChangeStateHasSecondButton((MutableLiveData<?>) object, fieldId);
            }
            case 8: {
                return onChangeStateSecondButtonIcon((MutableLiveData<?>) object, fieldId);
            }
            case 9: {
                return onChangeSecondItem((OnboardingItemBinding) object, fieldId);
            }
            case 10: {
                return onChangeStateSecondButtonDescription((MutableLiveData<?>) object, fieldId);
            }
            case 11: {
                return onChangeStateFirstButtonText((MutableLiveData<?>) object, fieldId);
            }
            case 12: {
                return onChangeStateFirstButtonDescription((MutableLiveData<?>) object, fieldId);
            }
        }
        // Unknown ids report no change, so no rebind is requested.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the includes observe their LiveData under the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeThirdItem(PointsBinding thirdItem, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeStateSubtitle(MutableLiveData<?> stateSubtitle, int fieldId) {
        // Only field id 0 marks the binding dirty; returning true makes ViewDataBinding request a
        // rebind, while false leaves the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeStateSecondButtonText(MutableLiveData<?> stateSecondButtonText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeStateContentState(MutableLiveData<?> stateContentState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeFirstItem(OnboardingItemBinding firstItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeStateTitle(MutableLiveData<?> stateTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeStateFirstButtonIcon(MutableLiveData<?> stateFirstButtonIcon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeStateHasSecondButton(MutableLiveData<?> stateHasSecondButton, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeStateSecondButtonIcon(MutableLiveData<?> stateSecondButtonIcon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onChangeSecondItem(OnboardingItemBinding secondItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        return true;
    }

    private boolean onChangeStateSecondButtonDescription(MutableLiveData<?> stateSecondButtonDescription, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        return true;
    }

    private boolean onChangeStateFirstButtonText(MutableLiveData<?> stateFirstButtonText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        return true;
    }

    private boolean onChangeStateFirstButtonDescription(MutableLiveData<?> stateFirstButtonDescription, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Executes the specified listener's listener method of a binding expression. This method is invoked
     * by views when an event associated with the method occurs.
     *
     * @param sourceId   an ID selected by the Android platform or the binding
     *                   expression compiler. This ID identifies how to process the event.
     * @param sourceView the {@link android.view.View} that originated the callback
     */
    @Override
    public final void handleClick(int sourceId, View sourceView) {
        // Posts retryEvents (the fragment opens the card order) whatever the sourceId. A null state
        // ignores the click.
        LandingPageViewModel state = this.state;
        if (state != null) {
            state.getRetryEvents().setValue(Unit.INSTANCE);
        }
    }

    /**
     * Executes the specified listener's listener method of a binding expression. This method is invoked
     * by views when an event associated with the method occurs.
     *
     * @param sourceId an ID selected by the Android platform or the binding
     *                 expression compiler. This ID identifies how to process the event.
     */
    @Override
    public final void retry(int sourceId) {
        // The model is used through its BaseViewModel type; a null state skips the retry, and
        // sourceId is not read.
        BaseViewModel listener = this.state;
        if (listener != null) {
            listener.retry();
        }
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a LiveData change that lands during this pass
            // sets a new bit and gets its own rebind instead of being erased.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LandingPageViewModel state = this.state;
        String stateFirstButtonDescription = null;
        // Locals start null, so a null model or a LiveData with no value yet sends null to each
        // setter below.
        String stateSubtitle = null;
        ActionModel stateFirstButtonHandler = null;
        ActionModel stateSecondButtonHandler = null;
        String stateSecondButtonText = null;
        ContentState stateContentStateValue = null;
        String stateTitle = null;
        Integer stateFirstButtonIcon = null;
        Boolean stateHasSecondButton = null;
        Integer stateSecondButtonIcon = null;
        String stateSecondButtonDescription = null;
        String stateFirstButtonText = null;
        // 0x7dee is the union of the ten LiveData bits with 0x2000 and 0x4000; when only include
        // bits are set, every value read is skipped.
        if ((localDirtyFlags & 0x7deeL) != 0L) {
            // Each block re-registers its field id on the current model's LiveData, or drops it
            // when state is null, then reads the value; a null state or LiveData leaves the local
            // null.
            if ((localDirtyFlags & 0x6002L) != 0L) {
                LiveData stateSubtitleLiveData = state != null ? state.getSubtitle() : null;
                updateLiveDataRegistration(1, stateSubtitleLiveData);
                if (stateSubtitleLiveData != null) {
                    stateSubtitle = (String) stateSubtitleLiveData.getValue();
                }
            }
            // The button handlers are plain getters, not LiveData, so they refresh only when the
            // model is replaced or everything is invalidated.
            if ((localDirtyFlags & 0x6000L) != 0L && state != null) {
                stateFirstButtonHandler = state.getFirstButtonHandler();
                stateSecondButtonHandler = state.getSecondButtonHandler();
            }
            if ((localDirtyFlags & 0x6004L) != 0L) {
                LiveData stateSecondButtonTextLiveData = state != null ? state.getSecondButtonText() : null;
                updateLiveDataRegistration(2, stateSecondButtonTextLiveData);
                if (stateSecondButtonTextLiveData != null) {
                    stateSecondButtonText = (String) stateSecondButtonTextLiveData.getValue();
                }
            }
            if ((localDirtyFlags & 0x6008L) != 0L) {
                LiveData stateContentStateLiveData = state != null ? state.contentState : null;
                updateLiveDataRegistration(3, stateContentStateLiveData);
                if (stateContentStateLiveData != null) {
                    stateContentStateValue = (ContentState) stateContentStateLiveData.getValue();
                }
            }
            // Example: the title LiveData emits, onFieldChange(5) sets 0x20 and this pass sees
            // flags 0x20; only the masks holding 0x20, 0x6020 here and at the titleTv update,
            // match, so only the title is re-read and set.
            if ((localDirtyFlags & 0x6020L) != 0L) {
                LiveData stateTitleLiveData = state != null ? state.getTitle() : null;
                updateLiveDataRegistration(5, stateTitleLiveData);
                if (stateTitleLiveData != null) {
                    stateTitle = (String) stateTitleLiveData.getValue();
                }
            }
            if ((localDirtyFlags & 0x6040L) != 0L) {
                LiveData stateFirstButtonIconLiveData = state != null ? state.getFirstButtonIcon() : null;
                updateLiveDataRegistration(6, stateFirstButtonIconLiveData);
                if (stateFirstButtonIconLiveData != null) {
                    stateFirstButtonIcon = (Integer) stateFirstButtonIconLiveData.getValue();
                }
            }
            if ((localDirtyFlags & 0x6080L) != 0L) {
                LiveData stateHasSecondButtonLiveData = state != null ? state.getHasSecondButton() : null;
                updateLiveDataRegistration(7, stateHasSecondButtonLiveData);
                if (stateHasSecondButtonLiveData != null) {
                    stateHasSecondButton = (Boolean) stateHasSecondButtonLiveData.getValue();
                }
            }
            if ((localDirtyFlags & 0x6100L) != 0L) {
                LiveData stateSecondButtonIconLiveData = state != null ? state.getSecondButtonIcon() : null;
                updateLiveDataRegistration(8, stateSecondButtonIconLiveData);
                if (stateSecondButtonIconLiveData != null) {
                    stateSecondButtonIcon = (Integer) stateSecondButtonIconLiveData.getValue();
                }
            }
            if ((localDirtyFlags & 0x6400L) != 0L) {
                LiveData stateSecondButtonDescriptionLiveData = state != null ? state.getSecondButtonDescription() : null;
                updateLiveDataRegistration(10, stateSecondButtonDescriptionLiveData);
                if (stateSecondButtonDescriptionLiveData != null) {
                    stateSecondButtonDescription = (String) stateSecondButtonDescriptionLiveData.getValue();
                }
            }
            if ((localDirtyFlags & 0x6800L) != 0L) {
                LiveData stateFirstButtonTextLiveData = state != null ? state.getFirstButtonText() : null;
                updateLiveDataRegistration(11, stateFirstButtonTextLiveData);
                if (stateFirstButtonTextLiveData != null) {
                    stateFirstButtonText = (String) stateFirstButtonTextLiveData.getValue();
                }
            }
            // 0x7000 is 0x1000 with 0x6000; it looks wider only because bit 12 sits next to the
            // two variable bits.
            if ((localDirtyFlags & 0x7000L) != 0L) {
                LiveData stateFirstButtonDescriptionLiveData = state != null ? state.getFirstButtonDescription() : null;
                updateLiveDataRegistration(12, stateFirstButtonDescriptionLiveData);
                if (stateFirstButtonDescriptionLiveData != null) {
                    stateFirstButtonDescription = (String) stateFirstButtonDescriptionLiveData.getValue();
                }
            }
        }
        // The listener object never changes, so replacing the model does not re-attach it.
        if ((localDirtyFlags & 0x4000L) != 0L) {
            this.dividerView.setOnClickListener(this.onRootClick);
        }
        if ((localDirtyFlags & 0x6020L) != 0L) {
            TextViewBindingAdapter.setText(this.titleTv, stateTitle);
        }
        if ((localDirtyFlags & 0x6002L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleTv, stateSubtitle);
        }
        if ((localDirtyFlags & 0x6008L) != 0L) {
            // The content layout gets the current ContentState and onActionClick, whose retry
            // calls the model's retry.
            ContentBindings.bindContentState(this.contentState, this.onActionClick, stateContentStateValue);
        }
        if ((localDirtyFlags & 0x6040L) != 0L) {
            this.firstItem.setIconRes(stateFirstButtonIcon);
        }
        // Handler updates and the PointsBinding model follow the model itself, so they run on
        // 0x2000 or 0x4000 only.
        if ((localDirtyFlags & 0x6000L) != 0L) {
            this.firstItem.setAction(stateFirstButtonHandler);
            this.secondItem.setAction(stateSecondButtonHandler);
            this.thirdItem.setPoints(state);
        }
        if ((localDirtyFlags & 0x7000L) != 0L) {
            this.firstItem.setSubtitle(stateFirstButtonDescription);
        }
        if ((localDirtyFlags & 0x6800L) != 0L) {
            this.firstItem.setTitle(stateFirstButtonText);
        }
        if ((localDirtyFlags & 0x6100L) != 0L) {
            this.secondItem.setIconRes(stateSecondButtonIcon);
        }
        if ((localDirtyFlags & 0x6080L) != 0L) {
            // hasSecondButton shows or hides the second action item's root; its other setters
            // still run while it is hidden.
            ViewBindings.setVisibleOrGone(this.secondItem.getRoot(), stateHasSecondButton);
        }
        if ((localDirtyFlags & 0x6400L) != 0L) {
            this.secondItem.setSubtitle(stateSecondButtonDescription);
        }
        if ((localDirtyFlags & 0x6004L) != 0L) {
            this.secondItem.setTitle(stateSecondButtonText);
        }
        // Runs each include's pending bindings after this pass has pushed new values into them, so
        // parent and includes update in the same pass.
        executeBindingsOn(this.thirdItem);
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof LandingPageViewModel) {
            setState((LandingPageViewModel) variable);
            return true;
        }
        // Any variable id is accepted; another type or null ends here with false, leaving state
        // unchanged.
        return false;
    }
}
