/*
 * Binds a CashbackStatsViewModel to the cashback rewards layout, pushing thirteen LiveData values
 * into text views, a progress bar, a content-state container and a slider. A dirtyFlags word
 * tracks what changed: bits 1 through 4096 belong to the thirteen observed LiveData slots, 8192 to
 * the view model and 16384 to a full refresh. onFieldChange and setViewModel set bits and request
 * a rebind. executeBindings later takes and clears the bits, re-reads only the affected LiveData,
 * re-registers observers and updates only the matching views. The two listener objects route
 * clicks and retries back to the view model.
 */
package app.binding2;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrerex.nfc.R;
import com.simform.refresh.SSPullToRefreshLayout;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.SliderBindings;
import app.ui.base.BaseViewModel;
import kotlin.Unit;
import listeners.ClickListener;
import listeners.RetryListener;
import stats.CashbackStatsViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.SliderView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import state.ContentState;

public class CashbackRewardsBindingImpl extends CashbackRewardsBinding implements RetryListener.RetryCallback, ClickListener.ClickCallback {

    /**
     * Maps the ids of layout views that carry no binding expression to slots 13 to 24 of the array
     * mapBindings fills; slots 0 to 12 hold the tagged, bound views.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Pending-change bits, read and written only inside synchronized(this) blocks; the handler
     * comments below say which bit covers which value.
     */
    public long dirtyFlags;
    /**
     * One listener shared for actionTv; it calls back onClick with id 1.
     */
    public final View.OnClickListener clickListener;
    /**
     * Passed to bindContentState so the content-state container can call back onRetry with id 2.
     */
    public final ContentBindings.RetryAction retryAction;
    /**
     * These five views exist only in this subclass: boundView9 to boundView12 receive texts and
     * sliderView receives the slider binding in executeBindings.
     */
    public final TextView boundView10;
    public final TextView boundView11;
    public final TextView boundView12;
    public final SliderView sliderView;
    public final TextView boundView9;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 13);
        viewIdMap.put(tech.prirelix.global.R.id.screenTitleTv, 14);
        viewIdMap.put(tech.prirelix.global.R.id.ssPullRefresh, 15);
        viewIdMap.put(tech.prirelix.global.R.id.totalCashbackCL, 16);
        viewIdMap.put(tech.prirelix.global.R.id.rewardIv, 17);
        viewIdMap.put(tech.prirelix.global.R.id.rewardSubtitleTv, 18);
        viewIdMap.put(tech.prirelix.global.R.id.earnedDivider, 19);
        viewIdMap.put(tech.prirelix.global.R.id.earnedTvBottom, 20);
        viewIdMap.put(tech.prirelix.global.R.id.arrowIcon, 21);
        viewIdMap.put(tech.prirelix.global.R.id.avaiableTitleTv, 22);
        viewIdMap.put(tech.prirelix.global.R.id.pendingTitleTv, 23);
        viewIdMap.put(tech.prirelix.global.R.id.congratsLAV, 24);
    }

    public CashbackRewardsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Asks mapBindings for 25 slots, enough for indices 0 to 24 used below, and delegates to
        // the private constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 25, null, viewIdMap));
    }

    private CashbackRewardsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes the mapped views in the exact order the parent constructor declares; 13 is the
        // number of LiveData slots, indices 0 to 12, that updateLiveDataRegistration uses.
        super(dataBindingComponent, view, 13, (ImageView) objArr[21], (TextView) objArr[22], (TextView) objArr[6], (ProgressBar) objArr[4], (LottieAnimationView) objArr[24], (ContentStateLayout) objArr[2], (MotionLayout) objArr[0], (View) objArr[19], (TextView) objArr[20], (TextView) objArr[5], (TextView) objArr[1], (TextView) objArr[23], (TextView) objArr[7], (ImageView) objArr[17], (TextView) objArr[18], (TextView) objArr[3], (TextView) objArr[14], (SSPullToRefreshLayout) objArr[15], (Toolbar) objArr[13], (ConstraintLayout) objArr[16]);
        // Set to all bits here, but invalidateAll at the end replaces the value with 16384, which
        // every mask in executeBindings contains.
        this.dirtyFlags = -1;
        // Clearing each bound view's tag removes the layout marker that mapBindings used to find
        // it.
        this.availableTv.setTag(null);
        this.progressBar.setTag(null);
        this.contentState.setTag(null);
        this.motionLayout.setTag(null);
        this.balanceTv.setTag(null);
        this.actionTv.setTag(null);
        this.boundView10 = (TextView) objArr[10];
        this.boundView10.setTag(null);
        this.boundView11 = (TextView) objArr[11];
        this.boundView11.setTag(null);
        this.boundView12 = (TextView) objArr[12];
        this.boundView12.setTag(null);
        this.sliderView = (SliderView) objArr[8];
        this.sliderView.setTag(null);
        this.boundView9 = (TextView) objArr[9];
        this.boundView9.setTag(null);
        this.titleTv.setTag(null);
        this.pendingTv.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be looked up
        // from that view.
        view.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // The ids given here come back as the int argument of onRetry and onClick, which neither
        // method reads.
        this.retryAction = new RetryListener(this, 2);
        this.clickListener = new ClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void setViewModel(CashbackStatsViewModel cashbackStatsViewModel) {
        // The field is written before the bit is set, so the pass triggered by the rebind sees the
        // new model.
        this.viewModel = cashbackStatsViewModel;
        synchronized (this) {
            // Bit 8192 is in every per-value mask, so a new model makes the next pass re-read and
            // re-register all thirteen LiveData.
            dirtyFlags |= 8192;
        }
        // 19 is the same variable id that setVariable accepts for this model.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // Reading the field once into a local keeps check and use on the same reference; with no
        // model attached the click is dropped.
        CashbackStatsViewModel cashbackStatsViewModel = this.viewModel;
        if (cashbackStatsViewModel != null) {
            cashbackStatsViewModel.clickEvent.setValue(Unit.INSTANCE);
        }
    }

    @Override
    public final void onRetry(int i) {
        // Same null guard; the assignment compiles because CashbackStatsViewModel is a
        // BaseViewModel, which supplies retry.
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel != null) {
            baseViewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking the bits and zeroing them under the lock means a change arriving while views are
        // updated sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CashbackStatsViewModel cashbackStatsViewModel = this.viewModel;
        int earnedProgress;
        String availableText;
        String adsPercentTitle;
        Spannable balanceText;
        String earnedText;
        Boolean canRedeem;
        String swipeText;
        ContentState state;
        String adsPercentDescription;
        SliderView.SlideCompletionListener sliderListener;
        int limitProgress;
        String pendingText;
        String titleText;
        String limitText;
        // 32767 covers all fifteen bits; with none set, every local gets a default and no view
        // update below runs.
        if ((32767 & dirtyFlags) != 0) {
            // 24609 is 16384 + 8192 + 32 + 1: the slider depends on both swipeText (bit 1) and
            // canRedeem (bit 32), so a change to either re-reads both, along with sliderListener.
            if ((dirtyFlags & 24609) != 0) {
                LiveData swipeTextData;
                LiveData canRedeemData;
                if (cashbackStatsViewModel != null) {
                    swipeTextData = cashbackStatsViewModel.swipeText;
                    canRedeemData = cashbackStatsViewModel.canRedeem;
                    // sliderListener is a plain field rather than LiveData, so replacing it on the
                    // model is picked up only in a pass where a bit of 24609 is set.
                    sliderListener = cashbackStatsViewModel.sliderListener;
                } else {
                    swipeTextData = null;
                    canRedeemData = null;
                    sliderListener = null;
                }
                // Registering the current LiveData, or null when there is no model, under a fixed
                // slot replaces any earlier observer in that slot, so later changes reach
                // onFieldChange with the same index.
                updateLiveDataRegistration(0, swipeTextData);
                updateLiveDataRegistration(5, canRedeemData);
                // A LiveData without a value yields null here, and that null is passed on to the
                // views.
                swipeText = swipeTextData != null ? (String) swipeTextData.getValue() : null;
                canRedeem = canRedeemData != null ? (Boolean) canRedeemData.getValue() : null;
            } else {
                swipeText = null;
                canRedeem = null;
                sliderListener = null;
            }
            // Each following mask is 24576 (full refresh plus model) plus one value bit; here
            // 24578 adds bit 2 for earnedText.
            if ((dirtyFlags & 24578) != 0) {
                LiveData earnedTextData;
                if (cashbackStatsViewModel != null) {
                    earnedTextData = cashbackStatsViewModel.earnedText;
                } else {
                    earnedTextData = null;
                }
                updateLiveDataRegistration(1, earnedTextData);
                if (earnedTextData != null) {
                    earnedText = (String) earnedTextData.getValue();
                } else {
                    earnedText = null;
                }
            } else {
                earnedText = null;
            }
            if ((dirtyFlags & 24580) != 0) {
                LiveData earnedProgressData;
                if (cashbackStatsViewModel != null) {
                    earnedProgressData = cashbackStatsViewModel.earnedProgress;
                } else {
                    earnedProgressData = null;
                }
                updateLiveDataRegistration(2, earnedProgressData);
                // safeUnbox turns a null Integer into 0, so a missing value gives a progress of 0.
                earnedProgress = ViewDataBinding.safeUnbox(earnedProgressData != null ? (Integer) earnedProgressData.getValue() : null);
            } else {
                earnedProgress = 0;
            }
            if ((dirtyFlags & 24584) != 0) {
                LiveData limitTextData;
                if (cashbackStatsViewModel != null) {
                    limitTextData = cashbackStatsViewModel.limitText;
                } else {
                    limitTextData = null;
                }
                updateLiveDataRegistration(3, limitTextData);
                if (limitTextData != null) {
                    limitText = (String) limitTextData.getValue();
                } else {
                    limitText = null;
                }
            } else {
                limitText = null;
            }
            if ((dirtyFlags & 24592) != 0) {
                LiveData adsPercentDescriptionData;
                if (cashbackStatsViewModel != null) {
                    adsPercentDescriptionData = cashbackStatsViewModel.adsPercentDescription;
                } else {
                    adsPercentDescriptionData = null;
                }
                updateLiveDataRegistration(4, adsPercentDescriptionData);
                if (adsPercentDescriptionData != null) {
                    adsPercentDescription = (String) adsPercentDescriptionData.getValue();
                } else {
                    adsPercentDescription = null;
                }
            } else {
                adsPercentDescription = null;
            }
            if ((dirtyFlags & 24640) != 0) {
                LiveData adsPercentTitleData;
                if (cashbackStatsViewModel != null) {
                    adsPercentTitleData = cashbackStatsViewModel.adsPercentTitle;
                } else {
                    adsPercentTitleData = null;
                }
                updateLiveDataRegistration(6, adsPercentTitleData);
                if (adsPercentTitleData != null) {
                    adsPercentTitle = (String) adsPercentTitleData.getValue();
                } else {
                    adsPercentTitle = null;
                }
            } else {
                adsPercentTitle = null;
            }
            if ((dirtyFlags & 24704) != 0) {
                LiveData stateData;
                if (cashbackStatsViewModel != null) {
                    stateData = cashbackStatsViewModel.state;
                } else {
                    stateData = null;
                }
                updateLiveDataRegistration(7, stateData);
                if (stateData != null) {
                    state = (ContentState) stateData.getValue();
                } else {
                    state = null;
                }
            } else {
                state = null;
            }
            if ((dirtyFlags & 24832) != 0) {
                LiveData balanceTextData;
                if (cashbackStatsViewModel != null) {
                    balanceTextData = cashbackStatsViewModel.balanceText;
                } else {
                    balanceTextData = null;
                }
                updateLiveDataRegistration(8, balanceTextData);
                if (balanceTextData != null) {
                    balanceText = (Spannable) balanceTextData.getValue();
                } else {
                    balanceText = null;
                }
            } else {
                balanceText = null;
            }
            if ((dirtyFlags & 25088) != 0) {
                LiveData titleTextData;
                if (cashbackStatsViewModel != null) {
                    titleTextData = cashbackStatsViewModel.titleText;
                } else {
                    titleTextData = null;
                }
                updateLiveDataRegistration(9, titleTextData);
                if (titleTextData != null) {
                    titleText = (String) titleTextData.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 25600) != 0) {
                LiveData pendingTextData;
                if (cashbackStatsViewModel != null) {
                    pendingTextData = cashbackStatsViewModel.pendingText;
                } else {
                    pendingTextData = null;
                }
                updateLiveDataRegistration(10, pendingTextData);
                if (pendingTextData != null) {
                    pendingText = (String) pendingTextData.getValue();
                } else {
                    pendingText = null;
                }
            } else {
                pendingText = null;
            }
            // 26624 is 24576 + 2048, the limitProgress bit.
            if ((26624 & dirtyFlags) != 0) {
                LiveData limitProgressData;
                if (cashbackStatsViewModel != null) {
                    limitProgressData = cashbackStatsViewModel.limitProgress;
                } else {
                    limitProgressData = null;
                }
                updateLiveDataRegistration(11, limitProgressData);
                limitProgress = ViewDataBinding.safeUnbox(limitProgressData != null ? (Integer) limitProgressData.getValue() : null);
            } else {
                limitProgress = 0;
            }
            // 28672 is 24576 + 4096, the availableText bit.
            if ((28672 & dirtyFlags) != 0) {
                LiveData availableTextData;
                if (cashbackStatsViewModel != null) {
                    availableTextData = cashbackStatsViewModel.availableText;
                } else {
                    availableTextData = null;
                }
                updateLiveDataRegistration(12, availableTextData);
                if (availableTextData != null) {
                    availableText = (String) availableTextData.getValue();
                } else {
                    availableText = null;
                }
            } else {
                availableText = null;
            }
        } else {
            // No bit set: the locals get defaults only because Java requires them assigned, and
            // every mask check below fails.
            availableText = null;
            balanceText = null;
            state = null;
            titleText = null;
            swipeText = null;
            canRedeem = null;
            limitProgress = 0;
            earnedText = null;
            sliderListener = null;
            earnedProgress = 0;
            limitText = null;
            adsPercentDescription = null;
            adsPercentTitle = null;
            pendingText = null;
        }
        // Each view update uses the same mask as the read above it, so a value is applied only in
        // a pass where it was read. For example, an earnedText change sets bit 2 only; of all
        // masks only 24578 matches, so just boundView12 is rewritten.
        if ((28672 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.availableTv, availableText);
        }
        if ((26624 & dirtyFlags) != 0) {
            // The maximum is set before the progress so that, when both change in one pass, the
            // new progress is not clamped against the old maximum.
            this.progressBar.setMax(limitProgress);
        }
        if ((24580 & dirtyFlags) != 0) {
            this.progressBar.setProgress(earnedProgress);
        }
        if ((24704 & dirtyFlags) != 0) {
            // retryAction lets the container call onRetry on this binding, which forwards to the
            // current model.
            ContentBindings.bindContentState(this.contentState, this.retryAction, state);
        }
        if ((24832 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.balanceTv, balanceText);
        }
        if ((16384 & dirtyFlags) != 0) {
            // Only a full refresh (bit 16384) attaches the listener, since the listener object
            // never changes and onClick reads whichever model is current.
            this.actionTv.setOnClickListener(this.clickListener);
        }
        if ((24592 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.boundView10, adsPercentDescription);
        }
        if ((24584 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.boundView11, limitText);
        }
        if ((24578 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.boundView12, earnedText);
        }
        if ((24609 & dirtyFlags) != 0) {
            // canRedeem may be null when there is no model or its LiveData holds no value; it is
            // passed through still boxed.
            SliderBindings.bindSlider(this.sliderView, swipeText, sliderListener, canRedeem, null);
        }
        if ((24640 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.boundView9, adsPercentTitle);
        }
        if ((25088 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, titleText);
        }
        if ((25600 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.pendingTv, pendingText);
        }
    }

    // a field id of 0 means the whole value of the observed data changed
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the LiveData slot given to updateLiveDataRegistration and selects the handler. An
        // unknown slot returns false, meaning nothing became dirty, while true reports that a
        // rebind is needed.
        switch (i) {
            case 0:
                return onChangeViewModelSwipeText((MutableLiveData) obj, i2);
            case 1:
                return onChangeViewModelEarnedText((MutableLiveData) obj, i2);
            case 2:
                return onChangeViewModelEarnedProgress((MutableLiveData) obj, i2);
            case 3:
                return onChangeViewModelLimitText((MutableLiveData) obj, i2);
            case 4:
                return onChangeViewModelAdsPercentDescription((MutableLiveData) obj, i2);
            case 5:
                return onChangeViewModelCanRedeem((MutableLiveData) obj, i2);
            case 6:
                return onChangeViewModelAdsPercentTitle((MutableLiveData) obj, i2);
            case 7:
                return onChangeViewModelState((MutableLiveData) obj, i2);
            case 8:
                return onChangeViewModelBalanceText((MutableLiveData) obj, i2);
            case 9:
                return onChangeViewModelTitleText((MutableLiveData) obj, i2);
            case 10:
                return onChangeViewModelPendingText((MutableLiveData) obj, i2);
            case 11:
                return onChangeViewModelLimitProgress((MutableLiveData) obj, i2);
            case 12:
                return onChangeViewModelAvailableText((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Slot 0, swipeText: sets bit 1, which only the slider mask 24609 contains; any field id other
     * than 0 is ignored and returns false.
     */
    private boolean onChangeViewModelSwipeText(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1, earnedText: bit 2, which rewrites boundView12.
     */
    private boolean onChangeViewModelEarnedText(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2, earnedProgress: bit 4, which updates the progress value but not the maximum.
     */
    private boolean onChangeViewModelEarnedProgress(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3, limitText: bit 8, which rewrites boundView11.
     */
    private boolean onChangeViewModelLimitText(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 4, adsPercentDescription: bit 16, which rewrites boundView10.
     */
    private boolean onChangeViewModelAdsPercentDescription(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 5, canRedeem: bit 32, which rebinds the slider together with swipeText.
     */
    private boolean onChangeViewModelCanRedeem(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 6, adsPercentTitle: bit 64, which rewrites boundView9.
     */
    private boolean onChangeViewModelAdsPercentTitle(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 7, state: bit 128, which rebinds the content-state container.
     */
    private boolean onChangeViewModelState(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 8, balanceText: bit 256, which sets a Spannable on balanceTv.
     */
    private boolean onChangeViewModelBalanceText(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 9, titleText: bit 512, which rewrites titleTv, the view passed to the parent as
     * earnedTv.
     */
    private boolean onChangeViewModelTitleText(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Slot 10, pendingText: bit 1024, which rewrites pendingTv.
     */
    private boolean onChangeViewModelPendingText(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Slot 11, limitProgress: bit 2048, which sets the progress bar maximum.
     */
    private boolean onChangeViewModelLimitProgress(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Slot 12, availableText: bit 4096, which rewrites availableTv.
     */
    private boolean onChangeViewModelAvailableText(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // True while any bit is set, including right after construction or invalidateAll.
            if (this.dirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The other bits are redundant because 16384 is part of every
            // mask, so the next pass refreshes all values and also attaches the click listener.
            this.dirtyFlags = 16384;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 19, the view model, is accepted; any other id returns false and leaves
        // the binding unchanged, and an object of the wrong type fails the cast.
        if (19 == variableId) {
            setViewModel((CashbackStatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
