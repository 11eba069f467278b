/*
 * Binds a PlanDetailsViewModel to the membership plan screen by observing seven LiveData values in
 * local slots 0 to 6, each owning one bit of mDirtyFlags. setViewModel adds bit 128 and
 * invalidateAll sets bit 256; executeBindings takes and clears the flags under the object lock,
 * re-registers each dirty LiveData, then writes only the views whose masks match. Two click
 * listeners route taps through onClick: one publishes the selected plan, the other starts a flow
 * chosen by onboarding status and plan type. Content-state retries call the view model's retry.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import app.membership.plan.M2MPlanAction;
import app.membership.plan.OnboardingAction;
import app.membership.plan.PlanDetailsViewModel;
import app.membership.plan.StudentPlanAction;
import app.membership.plan.StudentNotFoundPredicate;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import callback.ClickListener;
import callback.RetryListener;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import onboarding.OnboardingStatus;
import app.presentation.error.ErrorListener;
import state.ContentState;

import tech.prirelix.global.R;
import tech.prirelix.global.domain.exeption.business.UserNotExistException;
import tech.prirelix.global.domain.type.plan.MembershipPlanType;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class MembershipBinding extends RecyclerScreenBinding implements ClickListener.ClickHandler, RetryListener.RetryHandler {


    /**
     * Views with no expression go to slots 7 to 13 and on to the superclass; the toolbar id comes
     * from another package's R class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainContentHolderCl, 7);
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 9);
        sViewsWithIds.put(R.id.contentNsv, 10);
        sViewsWithIds.put(R.id.membershipFeaturesHolderLl, 11);
        sViewsWithIds.put(R.id.membershipBenefitsLabel, 12);
        sViewsWithIds.put(R.id.membershipBenefitsHolderRv, 13);
    }

    /**
     * Content-state layout from slot 0, the root of the bindings array.
     */
    public final ContentStateLayout contentState;
    /**
     * Listener id 2, set on the title view; the tap publishes the selected plan as a plan event.
     */
    public final View.OnClickListener upgradeClicked;
    /**
     * Listener id 3, set on the action button; the tap starts the flow for the current onboarding
     * status.
     */
    public final View.OnClickListener reTryClicked;
    /**
     * Listener id 1, given to the content-state layout for its retry action.
     */
    public final ContentBindings.RetryAction retryHandler;

    /**
     * Bits 1 to 64 mark LiveData slots 0 to 6, 128 a new view model and 256 a full refresh; all
     * bits start set until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;

    public MembershipBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: 0 to 6 are the root and the bound views, 7 to 13 the views found through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private MembershipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one per observed LiveData slot.
        super(bindingComponent, root, 7
                , (AppBarLayout) bindings[8]
                , (NestedScrollView) bindings[10]
                , (TextView) bindings[1]
                , (CoordinatorLayout) bindings[7]
                , (RecyclerView) bindings[13]
                , (TextView) bindings[12]
                , (ImageView) bindings[5]
                , (LottieAnimationView) bindings[4]
                , (LinearLayout) bindings[11]
                , (Button) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (Toolbar) bindings[9]);

        this.titleView.setTag(null);
        contentState = (ContentStateLayout) bindings[0];
        this.contentState.setTag(null);
        this.iconView.setTag(null);
        this.animationView.setTag(null);
        this.actionButton.setTag(null);
        this.emptyView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Listeners are built before invalidateAll so the first full refresh can attach them.
        upgradeClicked = new ClickListener(this, 2);
        reTryClicked = new ClickListener(this, 3);
        retryHandler = new RetryListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(PlanDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 128 is in every LiveData mask, so a new view model makes all seven sources be read
            // again.
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int handlerId, View view) {
        // The catch hands any throwable, checked ones included, to sneakyThrow, so it leaves this
        // method unchanged without a throws clause.
        try {
            switch (handlerId) {
                case 2: {
                    final PlanDetailsViewModel viewModel = this.mViewModel;
                    final boolean isValidated = viewModel != null;
                    if (isValidated) {
                        // Copies the current selected plan, which may be null, into the plan
                        // event.
                        viewModel.getPlanEvent().setValue(viewModel.getSelectedPlan().getValue());
                    }
                    break;
                }
                case 3: {
                    final PlanDetailsViewModel viewModel = this.mViewModel;
                    final boolean isValidated = viewModel != null;
                    if (isValidated) {
                        // FINISHED runs a plan-specific step, REJECTED fires the onboarding event,
                        // and any other status must have started or the tap throws.
                        OnboardingStatus status = viewModel.getApplicationStatus().getValue();
                        if (status == OnboardingStatus.FINISHED) {
                            MembershipPlanType type = viewModel.getSelectedPlan().getValue();
                            // A null selected plan makes the tap do nothing.
                            if (type != null) {
                                // M2M and STUDENT run an action through executeIn on the
                                // view-model scope with its error handler; only the student case
                                // also passes a predicate built from the view model.
                                switch (type) {
                                    case M2M:
                                        viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel),
                                                viewModel.getErrorHandler(), false, null, null, null,
                                                new M2MPlanAction(viewModel, type));
                                        break;
                                    case STUDENT:
                                        viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel),
                                                viewModel.getErrorHandler(), false, new StudentNotFoundPredicate(viewModel),
                                                null, null, new StudentPlanAction(viewModel, type));
                                        break;
                                    default:
                                        // Any other plan type skips the action and posts the type
                                        // as approved.
                                        viewModel.getPlanApprovedEvent().setValue(type);
                                        break;
                                }
                            }
                        } else if (status == OnboardingStatus.REJECTED) {
                            viewModel.getOnboardingEvent().setValue(Unit.INSTANCE);
                        } else {
                            // A null status, or one that has not started, ends the tap with
                            // UserNotExistException, rethrown through sneakyThrow.
                            if (status == null || !status.isStarted()) {
                                throw new UserNotExistException();
                            }
                            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                            ErrorListener progressTracker = viewModel.getErrorHandler();
                            OnboardingAction action = new OnboardingAction(viewModel);
                            // Starts onboarding with the same scope and error handler as the plan
                            // actions and no predicate.
                            viewModel.executeIn(scope, progressTracker, false, null, null, null, action);
                        }
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onClick(int handlerId) {
        final PlanDetailsViewModel viewModel = this.mViewModel;
        final boolean isValidated = viewModel != null;
        if (isValidated) {
            viewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flags under the lock keeps a change flagged during this pass for the
            // next rebind instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final PlanDetailsViewModel viewModel = this.mViewModel;


        LiveData<Boolean> viewModelSubtitleVisible = null;

        Boolean viewModelSubtitleVisibleGet = null;

        LiveData<Integer> viewModelAnimationRes = null;

        LiveData<Integer> viewModelTitleRes = null;
        Integer viewModelTitleResV = null;
        int viewModelTitleResVViewDataBindingV = 0;

        LiveData<Integer> viewModelButtonTextRes = null;
        Integer viewModelButtonTextResV = null;
        int viewModelButtonTextResVViewDataBindingV = 0;

        LiveData<Integer> viewModelImageRes = null;
        Integer viewModelImageResV = null;
        int viewModelImageResVViewDataBindingV = 0;


        Number viewModelAnimationResV = null;

        LiveData<Integer> viewModelSubtitleRes = null;
        Integer viewModelSubtitleResV = null;
        int viewModelSubtitleResVViewDataBindingV = 0;

        LiveData<ContentState> viewModelUiState = null;
        ContentState viewModelUiStateV = null;

        // Each mask is its slot's bit plus 0x80 for a new view model and 0x100 for a full refresh;
        // e.g. 0x181 = 0x100|0x80|0x1 for subtitle visibility.
        final long dirtySubtitleVisible = dirtyFlags & 0x181L;
        if (dirtySubtitleVisible != 0) {


            if (viewModel != null) {
                viewModelSubtitleVisible = viewModel.getSubtitleVisible();
            }
            // Moves slot 0's observer onto the current LiveData, or removes it when the model or
            // its LiveData is null.
            updateLiveDataRegistration(0, viewModelSubtitleVisible);


            if (viewModelSubtitleVisible != null) {
                viewModelSubtitleVisibleGet = viewModelSubtitleVisible.getValue();
            }
        }

        final long dirtyTitleRes = dirtyFlags & 0x182L;
        if (dirtyTitleRes != 0) {


            if (viewModel != null) {
                viewModelTitleRes = viewModel.getTitleRes();
            }
            updateLiveDataRegistration(1, viewModelTitleRes);


            if (viewModelTitleRes != null) {
                viewModelTitleResV = viewModelTitleRes.getValue();
            }

            // safeUnbox turns a null Integer into 0, so a missing value becomes resource id 0.
            viewModelTitleResVViewDataBindingV = safeUnbox(viewModelTitleResV);
        }

        final long dirtyUIState = dirtyFlags & 0x184L;
        if (dirtyUIState != 0) {


            if (viewModel != null) {
                viewModelUiState = viewModel.getUiState();
            }
            updateLiveDataRegistration(2, viewModelUiState);


            if (viewModelUiState != null) {
                viewModelUiStateV = viewModelUiState.getValue();
            }
        }

        final long dirtySubtitleRes = dirtyFlags & 0x188L;
        if (dirtySubtitleRes != 0) {


            if (viewModel != null) {
                viewModelSubtitleRes = viewModel.getSubtitleRes();
            }
            updateLiveDataRegistration(3, viewModelSubtitleRes);


            if (viewModelSubtitleRes != null) {
                viewModelSubtitleResV = viewModelSubtitleRes.getValue();
            }

            viewModelSubtitleResVViewDataBindingV = safeUnbox(viewModelSubtitleResV);
        }

        final long dirtyImageRes = dirtyFlags & 0x190L;
        if (dirtyImageRes != 0) {


            if (viewModel != null) {
                viewModelImageRes = viewModel.getImageRes();
            }
            updateLiveDataRegistration(4, viewModelImageRes);


            if (viewModelImageRes != null) {
                viewModelImageResV = viewModelImageRes.getValue();
            }

            viewModelImageResVViewDataBindingV = safeUnbox(viewModelImageResV);
        }

        // The animation value stays boxed so a null can skip the animation step further down.
        final long dirtyAnimationRes = dirtyFlags & 0x1a0L;
        if (dirtyAnimationRes != 0) {


            if (viewModel != null) {
                viewModelAnimationRes = viewModel.getAnimationRes();
            }
            updateLiveDataRegistration(5, viewModelAnimationRes);


            if (viewModelAnimationRes != null) {
                viewModelAnimationResV = viewModelAnimationRes.getValue();
            }
        }

        final long dirtyButtonTextRes = dirtyFlags & 0x1c0L;
        if (dirtyButtonTextRes != 0) {


            if (viewModel != null) {
                viewModelButtonTextRes = viewModel.getButtonTextRes();
            }
            updateLiveDataRegistration(6, viewModelButtonTextRes);


            if (viewModelButtonTextRes != null) {
                viewModelButtonTextResV = viewModelButtonTextRes.getValue();
            }

            viewModelButtonTextResVViewDataBindingV = safeUnbox(viewModelButtonTextResV);
        }

        // 0x100 is set only by invalidateAll, so the click listeners are attached on a full
        // refresh and not on later updates.
        final long flags200 = dirtyFlags & 0x100L;


        if (dirtySubtitleVisible != 0) {
            ViewBindings.setVisibleOrGone(this.titleView, viewModelSubtitleVisibleGet);
        }

        if (flags200 != 0) {
            this.titleView.setOnClickListener(this.upgradeClicked);
            this.actionButton.setOnClickListener(this.reTryClicked);
        }


        if (dirtyUIState != 0) {
            ContentBindings.bindContentState(this.contentState, this.retryHandler, viewModelUiStateV);
        }
        if (dirtyImageRes != 0) {
            this.iconView.setImageResource(viewModelImageResVViewDataBindingV);
        }

        if (dirtyAnimationRes != 0) {
            // A null animation resource leaves the current animation alone; otherwise the new one
            // starts playing at once.
            if (viewModelAnimationResV != null) {
                this.animationView.setAnimation(viewModelAnimationResV.intValue());
                this.animationView.playAnimation();
            }
        }


        if (dirtyButtonTextRes != 0) {
            this.actionButton.setText(viewModelButtonTextResVViewDataBindingV);
        }
        // The subtitle-resource value goes to emptyView and, below, the title-resource value to
        // subtitleView.
        if (dirtySubtitleRes != 0) {
            this.emptyView.setText(viewModelSubtitleResVViewDataBindingV);
        }


        if (dirtyTitleRes != 0) {
            this.subtitleView.setText(viewModelTitleResVViewDataBindingV);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is the full-refresh bit; it matches every LiveData mask and the listener check.
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls in executeBindings; each handler
        // sets bit 1 << slot and returns true to ask for a rebind.
        switch (mLocalFieldId) {
            case 0:
                return onChangeViewModelSubtitleVisible((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelTitleRes((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelUiState((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelSubtitleRes((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelImageRes((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelAnimationRes((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelButtonTextRes((MutableLiveData) object, fieldId);
        }
        return false;
    }

    // Field id 0 stands for a change of the whole observed value.
    private boolean onChangeViewModelSubtitleVisible(MutableLiveData viewModelSubtitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleRes(MutableLiveData viewModelTitleRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUiState(MutableLiveData viewModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitleRes(MutableLiveData viewModelSubtitleRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImageRes(MutableLiveData viewModelImageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAnimationRes(MutableLiveData viewModelAnimationRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonTextRes(MutableLiveData viewModelButtonTextRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op at run time; the RuntimeException return type only
        // lets callers write throw in front of the call.
        throw (T) thrown;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the view-model variable id, also sent by notifyPropertyChanged in setViewModel.
        if (19 == variableId) {
            setViewModel((PlanDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
