/*
 * Declares the abstract binding for a home screen layout with a pager, a notifications area and
 * several state panels. The constructor receives the layout's views and keeps a subset as final
 * public fields that the code holding the binding can reach directly. A DashboardViewModel is
 * attached through the abstract setViewModel, which a concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import dashboard.DashboardViewModel;
import tech.prirelix.global.feature.main.notification.widget.NotificationsView;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowIv, LinearLayout headerLl, TextView textView2, TextView textView3, ImageView badgeIconIv, LinearLayout bottomLl, ImageView imageView4, LinearLayout navLl, TextView navTitleTv, TextView titleTv, ConstraintLayout bannerCl, TextView subtitleTv, ImageView backIv, TextView pageTitleTv, ContentStateLayout contentState2, ImageView avatarIv, ConstraintLayout toolbarCl, TextView backTv, IndicatorView indicatorView, ViewPager2 pager, TextView countTv, TextView textView14, ImageView backIv2, LinearLayout actionsLl, TextView textView16, ConstraintLayout notificationsCl, ImageView avatarIv2, TextView pageTitleTv2, NotificationsView notificationsView, ConstraintLayout emptyCl, ImageView bellIv, TextView backTv2, Toolbar toolbar, ConstraintLayout loadingCl, FrameLayout pagerFl, TextView lottieView, ConstraintLayout errorCl, ImageView pagerIv, TextView backTv3, ConstraintLayout bottomCl, TextView titleTv2, ImageView headerDashboardButton, TextView badgeTv, TextView countTv2) {
        // The base class is built first with the root and the observer slot count; the view fields
        // are final, so each must be set here and stays fixed afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLl = headerLl;
        this.bottomLl = bottomLl;
        this.navLl = navLl;
        this.titleTv = titleTv;
        this.bannerCl = bannerCl;
        this.subtitleTv = subtitleTv;
        this.contentState2 = contentState2;
        this.toolbarCl = toolbarCl;
        this.indicatorView = indicatorView;
        this.pager = pager;
        this.countTv = countTv;
        this.actionsLl = actionsLl;
        this.notificationsCl = notificationsCl;
        this.notificationsView = notificationsView;
        this.emptyCl = emptyCl;
        this.loadingCl = loadingCl;
        this.errorCl = errorCl;
        this.bottomCl = bottomCl;
        this.badgeTv = badgeTv;
    }

    public final LinearLayout headerLl;

    public final LinearLayout bottomLl;

    public final LinearLayout navLl;

    public final TextView titleTv;

    public final ConstraintLayout bannerCl;

    public final TextView subtitleTv;

    /**
     * A ContentStateLayout, the same widget the other bindings in this package feed with a content
     * state and a retry listener.
     */
    public final ContentStateLayout contentState2;

    public final ConstraintLayout toolbarCl;

    public final IndicatorView indicatorView;

    /**
     * ViewPager2 and the IndicatorView above are exposed without any binding in this class.
     */
    public final ViewPager2 pager;

    public final TextView countTv;

    public final LinearLayout actionsLl;

    public final ConstraintLayout notificationsCl;

    public final NotificationsView notificationsView;

    public final ConstraintLayout emptyCl;

    public final ConstraintLayout loadingCl;

    public final ConstraintLayout errorCl;

    public final ConstraintLayout bottomCl;

    public final TextView badgeTv;

    /**
     * Nothing in this class writes this field, so it stays null until a subclass's setViewModel or
     * other code assigns it.
     */
    public DashboardViewModel mViewModel3;

    /**
     * Abstract, so each implementation decides how a new DashboardViewModel is stored and which
     * views it rebinds.
     */
    public abstract void setViewModel(DashboardViewModel viewModel3);
}
