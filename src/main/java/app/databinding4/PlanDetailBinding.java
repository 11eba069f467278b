/*
 * Binds a MembershipLimitDetailsViewModel to a plan-detail screen, where fifteen LiveData sources
 * on the view model feed texts, visibility flags, an icon, a progress bar and a content-state
 * layout. When one of those values changes, onFieldChange sets that slot's dirty bit and the base
 * class schedules a rebind; setViewModel and invalidateAll set their own bits. executeBindings
 * then takes and clears the flags under the lock. It re-registers and reads only the sources whose
 * bits are set and writes only the views that depend on them. The action button's click and the
 * content layout's retry are handled by onClick and onRetry, which use whichever view model is
 * current at that moment.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import kotlin.Pair;
import kotlin.Unit;
import listeners.RetryClickListener;
import listeners.ViewClickListener;
import membership.limits.MembershipLimitDetailsViewModel;
import state.ContentState;
import tech.prirelix.global.domain.type.plan.MembershipPlanType;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.LimitProgressView;
import util.ObjectUtils;

import com.ixrerex.nfc.R;

/**
 * Dirty bits 0-14 (values 1 to 16384) follow observed slots 0-14. Bit 15 (32768) marks a new view
 * model and bit 16 (65536) the full pass from invalidateAll(). Every read mask adds 98304 = 32768 + 65536 to
 * its slot bits, so both events refresh everything.
 */
public class PlanDetailBinding extends PlanDetailBindingBase implements ViewClickListener.ClickListener, RetryClickListener.BindingListener {
    /**
     * Gives the toolbar and the card icon array slots 13 and 14 so mapBindings collects them too;
     * neither receives a bound value below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Array slot 0, the root of the layout; executeBindings hands it the status ContentState and
     * the retry callback.
     */
    public final ContentStateLayout contentState;
    /**
     * Array slot 7; receives the resource id from getIconResId(), or 0 when that value is null.
     */
    public final ImageView iconView;
    /**
     * Passed to bindContentState with each status update; built with this binding as its listener.
     */
    public final ContentBindings.RetryListener mCallback2;
    /**
     * Built with this binding as its ClickListener and attached to actionButton only during a full
     * pass.
     */
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(tech.prirelix.global.R.id.cardIconIv, 14);
    }

    public PlanDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a 15-slot array with the bound views plus the two id-only views from
        // sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, sViewsWithIds));
    }

    private PlanDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The first 15 is the number of observed LiveData slots (0-14) used by onFieldChange().
        // The array slots map as 12 button, 1 title, 3 subtitle, 11 footer, 9 limit label, 4
        // progress, 8 root layout, 10 label, 6 detail, 5 status, 13 toolbar and 2 price.
        super(dataBindingComponent, view, 15, (ImageView) objArr[14], (Button) objArr[12], (TextView) objArr[1], (TextView) objArr[3], (TextView) objArr[11], (TextView) objArr[9], (LimitProgressView) objArr[4], (ConstraintLayout) objArr[8], (TextView) objArr[10], (TextView) objArr[6], (TextView) objArr[5], (Toolbar) objArr[13], (TextView) objArr[2]);
        // -1 is overwritten by invalidateAll() at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Tags are reset to null on each bound view once the array is built; the toolbar is not
        // among them.
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        this.limitLabel.setTag(null);
        this.limitProgress.setTag(null);
        this.rootLayout.setTag(null);
        this.contentState = (ContentStateLayout) objArr[0];
        this.contentState.setTag(null);
        this.iconView = (ImageView) objArr[7];
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        this.detailView.setTag(null);
        this.statusView.setTag(null);
        this.priceView.setTag(null);
        view.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // Both callbacks exist before invalidateAll(), so the full pass never binds a null listener. onClick
        // and onRetry do not inspect the ids.
        this.mCallback1 = new ViewClickListener(this, 2);
        this.mCallback2 = new RetryClickListener(this, 1);
        invalidateAll();
    }

    @Override // app.databinding4.PlanDetailBindingBase
    public void setViewModel(MembershipLimitDetailsViewModel membershipLimitDetailsViewModel) {
        this.mViewModel = membershipLimitDetailsViewModel;
        synchronized (this) {
            // Only bit 15 is added, and every source mask contains it, so the next pass
            // re-registers each LiveData against the new view model and rewrites the views that
            // depend on it.
            this.mDirtyFlags |= 32768;
        }
        // 19 matches the id accepted by setVariable().
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override // listeners.ViewClickListener.ClickListener
    public final void onClick(int i, View view) {
        // The view model is read at click time, so a click with none set does nothing.
        MembershipLimitDetailsViewModel membershipLimitDetailsViewModel = this.mViewModel;
        if (membershipLimitDetailsViewModel != null) {
            // Compared with objectsEqual against true, so a null or false hasM2mPlan value goes to
            // the navigate event instead.
            if (ObjectUtils.objectsEqual(membershipLimitDetailsViewModel.getHasM2mPlan().getValue(), true)) {
                // The pair carries the M2M plan type and the current limit code, which may be
                // null.
                membershipLimitDetailsViewModel.getToCustomizeEvent().setValue(new Pair<>(MembershipPlanType.M2M, membershipLimitDetailsViewModel.getLimitCodeState().getValue()));
            } else {
                membershipLimitDetailsViewModel.getNavigateEvent().setValue(Unit.INSTANCE);
            }
        }
    }

    @Override // listeners.RetryClickListener.BindingListener
    public final void onRetry(int i) {
        // With no view model set, a retry does nothing.
        BaseViewModel baseViewModel = this.mViewModel;
        if (baseViewModel != null) {
            baseViewModel.retry();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        int iconRes;
        ContentState state;
        Integer num;
        Integer num2;
        boolean z;
        boolean z2;
        Boolean bool;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str8;
        String str9;
        String str10;
        String str11;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a LiveData change during
            // this pass sets new bits for the next pass rather than being wiped.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MembershipLimitDetailsViewModel membershipLimitDetailsViewModel = this.mViewModel;
        // 131071 is bits 0-16 together; each block below re-reads one source only when its own bit
        // or bit 15 or 16 is set.
        if ((131071 & j) != 0) {
            // 98305 = 98304 + 1 (slot 0). updateLiveDataRegistration moves the slot-0 observer to
            // the current view model's LiveData, or drops it when the view model is null.
            if ((98305 & j) != 0) {
                LiveData liveData = membershipLimitDetailsViewModel != null ? membershipLimitDetailsViewModel.getMonthlyFeeText() : null;
                updateLiveDataRegistration(0, liveData);
                str = liveData != null ? (String) liveData.getValue() : null;
                // limitLabel is shown exactly when the monthly fee text is non-null, so an empty
                // string still shows it.
                z2 = str != null;
            } else {
                str = null;
                z2 = false;
            }
            if ((98306 & j) != 0) {
                LiveData liveData2 = membershipLimitDetailsViewModel != null ? membershipLimitDetailsViewModel.getExtraText() : null;
                updateLiveDataRegistration(1, liveData2);
                str2 = liveData2 != null ? (String) liveData2.getValue() : null;
            } else {
                str2 = null;
            }
            if ((98308 & j) != 0) {
                LiveData liveData3 = membershipLimitDetailsViewModel != null ? membershipLimitDetailsViewModel.getIconResId() : null;
                updateLiveDataRegistration(2, liveData3);
                // safeUnbox turns a null Integer into 0.
                iconRes = ViewDataBinding.safeUnbox(liveData3 != null ? (Integer) liveData3.getValue() : null);
            } else {
                iconRes = 0;
            }
            if ((98312 & j) != 0) {
                LiveData liveData4 = membershipLimitDetailsViewModel != null ? membershipLimitDetailsViewModel.getRemainingAmountText() : null;
                updateLiveDataRegistration(3, liveData4);
                str3 = liveData4 != null ? (String) liveData4.getValue() : null;
            } else {
                str3 = null;
            }
            if ((98320 & j) != 0) {
                LiveData liveData5 = membershipLimitDetailsViewModel != null ? membershipLimitDetailsViewModel.getCanCustomize() : null;
                updateLiveDataRegistration(4, liveData5);
                // The action button is shown when canCustomize is false or null: safeUnbox gives
                // false for null, negated to true.
                z = !ViewDataBinding.safeUnbox(liveData5 != null ? (Boolean) liveData5.getValue() : null);
            } else {
                z = false;
            }
            if ((98336 & j) != 0) {
                LiveData liveData6 = membershipLimitDetailsViewModel != null ? membershipLimitDetailsViewModel.getHasLimitIncrease() : null;
                updateLiveDataRegistration(5, liveData6);
                // Left boxed, so null is passed as it is to setVisibleOrGone for rootLayout.
                bool = liveData6 != null ? (Boolean) liveData6.getValue() : null;
            } else {
                bool = null;
            }
            if ((98368 & j) != 0) {
                LiveData liveData7 = membershipLimitDetailsViewModel != null ? membershipLimitDetailsViewModel.getLimitTypeLabel() : null;
                updateLiveDataRegistration(6, liveData7);
                str5 = liveData7 != null ? (String) liveData7.getValue() : null;
            } else {
                str5 = null;
            }
            if ((98432 & j) != 0) {
                LiveData liveData8 = membershipLimitDetailsViewModel != null ? membershipLimitDetailsViewModel.getTitleState() : null;
                updateLiveDataRegistration(7, liveData8);
                str4 = liveData8 != null ? (String) liveData8.getValue() : null;
            } else {
                str4 = null;
            }
            if ((98560 & j) != 0) {
                LiveData liveData9 = membershipLimitDetailsViewModel != null ? membershipLimitDetailsViewModel.getStatusState() : null;
                updateLiveDataRegistration(8, liveData9);
                state = liveData9 != null ? (ContentState) liveData9.getValue() : null;
            } else {
                state = null;
            }
            // 107008 = 98304 + 512 + 8192: used count (slot 9) and max limit (slot 13) share one
            // block, so a change to either re-registers and re-reads both.
            if ((107008 & j) != 0) {
                LiveData liveData10 = membershipLimitDetailsViewModel != null ? membershipLimitDetailsViewModel.getUsedCount() : null;
                LiveData liveData11 = membershipLimitDetailsViewModel != null ? membershipLimitDetailsViewModel.getMaxLimit() : null;
                updateLiveDataRegistration(9, liveData10);
                updateLiveDataRegistration(13, liveData11);
                num = liveData10 != null ? (Integer) liveData10.getValue() : null;
                num2 = liveData11 != null ? (Integer) liveData11.getValue() : null;
            } else {
                num = null;
                num2 = null;
            }
            if ((99328 & j) != 0) {
                LiveData liveData12 = membershipLimitDetailsViewModel != null ? membershipLimitDetailsViewModel.getLimitIncreasedText() : null;
                updateLiveDataRegistration(10, liveData12);
                str8 = liveData12 != null ? (String) liveData12.getValue() : null;
            } else {
                str8 = null;
            }
            // 100352 = 98304 + 2048 (slot 11). This fee text goes to subtitleView, and slot 12's
            // usage text goes to priceView below.
            if ((100352 & j) != 0) {
                LiveData liveData13 = membershipLimitDetailsViewModel != null ? membershipLimitDetailsViewModel.getFeeText() : null;
                updateLiveDataRegistration(11, liveData13);
                str9 = liveData13 != null ? (String) liveData13.getValue() : null;
            } else {
                str9 = null;
            }
            if ((102400 & j) != 0) {
                LiveData liveData14 = membershipLimitDetailsViewModel != null ? membershipLimitDetailsViewModel.getUsageText() : null;
                updateLiveDataRegistration(12, liveData14);
                str10 = liveData14 != null ? (String) liveData14.getValue() : null;
            } else {
                str10 = null;
            }
            // 114688 = 98304 + 16384 (slot 14); this text ends up in statusView.
            if ((114688 & j) != 0) {
                LiveData liveData15 = membershipLimitDetailsViewModel != null ? membershipLimitDetailsViewModel.getRemainingLabel() : null;
                updateLiveDataRegistration(14, liveData15);
                str11 = liveData15 != null ? (String) liveData15.getValue() : null;
            } else {
                str11 = null;
            }
        } else {
            // Every write below is guarded by a mask inside 131071, so these defaults are never
            // applied to a view.
            str = null;
            z2 = false;
            str2 = null;
            iconRes = 0;
            str3 = null;
            z = false;
            bool = null;
            str5 = null;
            str4 = null;
            state = null;
            num = null;
            num2 = null;
            str8 = null;
            str9 = null;
            str10 = null;
            str11 = null;
        }
        if ((j & 98320) != 0) {
            ViewBindings.setVisibleOrGone(this.actionButton, z);
        }
        // Only the full pass (bit 16) attaches the listener; a new view model (bit 15) keeps the
        // one already set.
        if ((65536 & j) != 0) {
            this.actionButton.setOnClickListener(this.mCallback1);
        }
        if ((j & 98306) != 0) {
            // The extra text (slot 1) becomes the action button's label.
            TextViewBindingAdapter.setText(this.actionButton, str2);
        }
        if ((j & 98432) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str4);
        }
        if ((j & 100352) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, str9);
        }
        if ((99328 & j) != 0) {
            TextViewBindingAdapter.setText(this.footerView, str8);
        }
        if ((j & 98305) != 0) {
            ViewBindings.setVisibleOrGone(this.limitLabel, z2);
            TextViewBindingAdapter.setText(this.limitLabel, str);
        }
        if ((j & 107008) != 0) {
            LimitProgressView limitProgressView = this.limitProgress;
            // A null value skips its setter, so the bar keeps its previous total or progress; when
            // only one is null, the other still updates, and the total is always applied first.
            if (num2 != null) {
                limitProgressView.setTotalProgress(num2.intValue());
            }
            if (num != null) {
                limitProgressView.setProgress(num.intValue());
            }
        }
        if ((98336 & j) != 0) {
            ViewBindings.setVisibleOrGone(this.rootLayout, bool);
        }
        if ((98560 & j) != 0) {
            // A null state is passed on to bindContentState together with the retry callback.
            ContentBindings.bindContentState(this.contentState, this.mCallback2, state);
        }
        if ((j & 98308) != 0) {
            // With no icon value, safeUnbox gave 0, so resource 0 is set.
            this.iconView.setImageResource(iconRes);
        }
        if ((98368 & j) != 0) {
            TextViewBindingAdapter.setText(this.labelView, str5);
        }
        if ((j & 98312) != 0) {
            TextViewBindingAdapter.setText(this.detailView, str3);
        }
        if ((j & 114688) != 0) {
            TextViewBindingAdapter.setText(this.statusView, str11);
        }
        if ((102400 & j) != 0) {
            TextViewBindingAdapter.setText(this.priceView, str10);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR'd: bit 16 is in every mask, so the full pass already covers any
            // pending slot bit.
            this.mDirtyFlags = 65536L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the slot given to updateLiveDataRegistration and i2 the change id; only id 0 marks
        // the slot's bit 1 << i. For example, slot 9 sets 512, which under mask 107008 re-reads
        // both used count and max limit.
        switch (i) {
            case 0:
                MutableLiveData liveData = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                MutableLiveData liveData2 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                MutableLiveData liveData3 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                MutableLiveData liveData4 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                MutableLiveData liveData5 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            case 5:
                MutableLiveData liveData6 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            case 6:
                MutableLiveData liveData7 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            case 7:
                MutableLiveData liveData8 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128;
                    }
                    return true;
                }
                return false;
            case 8:
                MutableLiveData liveData9 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256;
                    }
                    return true;
                }
                return false;
            case 9:
                MutableLiveData liveData10 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 512;
                    }
                    return true;
                }
                return false;
            case 10:
                MutableLiveData liveData11 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1024;
                    }
                    return true;
                }
                return false;
            case 11:
                MutableLiveData liveData12 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2048;
                    }
                    return true;
                }
                return false;
            case 12:
                MutableLiveData liveData13 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4096;
                    }
                    return true;
                }
                return false;
            case 13:
                MutableLiveData liveData14 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8192;
                    }
                    return true;
                }
                return false;
            case 14:
                MutableLiveData liveData15 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16384;
                    }
                    return true;
                }
                return false;
            // An unknown slot records nothing and reports no change.
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other ids return false; a value of another type makes the cast throw ClassCastException.
        if (19 == variableId) {
            setViewModel((MembershipLimitDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
