/*
 * Abstract data-binding holder for a cashback rewards screen that exposes the views bound
 * expressions or screen code touch, plus a CashbackStatsViewModel slot. The constructor receives
 * every view of the layout and forwards the binding component, root and observed-field count to
 * ViewDataBinding. It keeps a subset of the views in final fields and leaves setViewModel to the
 * concrete subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.simform.refresh.SSPullToRefreshLayout;

import stats.CashbackStatsViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class CashbackRewardsBinding extends ViewDataBinding {

    public final TextView availableTv;
    public final TextView balanceTv;

    public final TextView actionTv;

    public final ContentStateLayout contentState;

    public final LottieAnimationView congratsAnimation;

    public final TextView titleTv;

    public final ConstraintLayout totalCashbackLayout;

    public final MotionLayout motionLayout;

    public final ProgressBar progressBar;

    public final TextView pendingTv;

    public final TextView rewardTitleTv;

    public final SSPullToRefreshLayout pullToRefresh;

    public final Toolbar toolbar;

    /**
     * Not final: it stays null until a subclass's setViewModel assigns it.
     */
    public CashbackStatsViewModel viewModel;

    /**
     * Several arguments land in fields under other names: availableValue becomes progressBar,
     * congratsLAV becomes congratsAnimation, earnedTv becomes titleTv, screen becomes
     * pullToRefresh and totalCashbackCL becomes totalCashbackLayout. Callers must therefore pass
     * views in this exact parameter order.
     */
    public CashbackRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowIcon, TextView avaiableTitleTv, TextView availableTv, ProgressBar availableValue, LottieAnimationView congratsLAV, ContentStateLayout contentState, MotionLayout motionLayout, View divider, TextView earnedTvBottom, TextView balanceTv, TextView actionTv, TextView earnedTextView, TextView earnedTv, ImageView rewardIv, TextView rewardSubtitleTv, TextView pendingTv, TextView rewardTitleTv, SSPullToRefreshLayout screen, Toolbar toolbar, ConstraintLayout totalCashbackCL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.availableTv = availableTv;
        this.progressBar = availableValue;
        this.congratsAnimation = congratsLAV;
        this.contentState = contentState;
        this.motionLayout = motionLayout;
        this.balanceTv = balanceTv;
        this.actionTv = actionTv;
        this.titleTv = earnedTv;
        this.pendingTv = pendingTv;
        this.rewardTitleTv = rewardTitleTv;
        this.pullToRefresh = screen;
        this.toolbar = toolbar;
        this.totalCashbackLayout = totalCashbackCL;
    }
    public abstract void setViewModel(CashbackStatsViewModel viewModel);
}
