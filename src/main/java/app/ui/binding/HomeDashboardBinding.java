/*
 * Holds typed references to the dashboard's header, navigation, pager, content-state and
 * promotional views. A subclass constructor hands these views in by position, and this class
 * forwards the binding component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import dashboard.DashboardViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Base for the dashboard binding. The constructor takes more views than it keeps: budgetingTv, the
 * crypto, insurance, toolbar and tormeRo buttons, images and titles, and the rewards views are
 * accepted but never stored.
 */
public abstract class HomeDashboardBinding extends ViewDataBinding{
    /**
     * Nothing in this class assigns this field, so it stays null until outside code sets it.
     */
    public DashboardViewModel viewModel;
    public final TextView titleTv;
    public final ConstraintLayout headerLl;
    public final TextView subtitleTv;
    public final ContentStateLayout contentState2;
    public final ViewPager2 dashboardVp;
    public final ConstraintLayout navLl;
    public final ConstraintLayout insuranceCl;
    public final ConstraintLayout tormeRoLl;
    public final ConstraintLayout tormeRoCl;
    public final TextView wittyRewardsDescriptionTv;

    /**
     * Arguments are matched by position, so a caller must pass views in exactly this order.
     * Swapping two parameters of the same type still compiles but binds the wrong view.
     */
    public HomeDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleTv, ConstraintLayout headerLl, TextView subtitleTv
        , TextView budgetingTv, ContentStateLayout contentState2, ViewPager2 dashboardVp
        , ConstraintLayout navLl, ImageView cryptoCurrencyIv, TextView cryptoTv
        , ConstraintLayout insuranceCl, ImageView insuranceIv, TextView insuranceTv
        , Toolbar toolbar, ConstraintLayout tormeRoLl, FrameLayout tormeRoBtn
        , TextView tormeRoDescriptionTv, ConstraintLayout tormeRoCl, ImageView tormeRoIv
        , TextView tormeRoTitleTv, FrameLayout wittyRewardsBtn, TextView wittyRewardsDescriptionTv
        , ImageView wittyRewardsIconIv, TextView wittyRewardsTitleTv) {
        // _localFieldCount sizes the base class's table of observed fields. It has to cover every
        // index a subclass later passes to updateLiveDataRegistration and receives in
        // onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.headerLl = headerLl;
        this.subtitleTv = subtitleTv;
        this.contentState2 = contentState2;
        this.dashboardVp = dashboardVp;
        this.navLl = navLl;
        this.insuranceCl = insuranceCl;
        this.tormeRoLl = tormeRoLl;
        this.tormeRoCl = tormeRoCl;
        this.wittyRewardsDescriptionTv = wittyRewardsDescriptionTv;
    }
}
