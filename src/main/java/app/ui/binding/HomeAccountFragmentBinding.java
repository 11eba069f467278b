/*
 * Declares the abstract data-binding base for the home account screen: it holds final references
 * to the views and the included account binding that a concrete binding resolves, plus the bound
 * HomeViewModel. The concrete subclass maps the inflated layout into an array, casts each slot and
 * passes them by position to the constructor, which stores them once. After that only viewModel
 * changes, through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import app.home.HomeViewModel;
import tech.prirelix.global.feature.main.notification.widget.NotificationsView;
import tech.prirelix.global.feature.main.views.MotionLayoutWithViewPager;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Base for the home screen binding. Subclasses supply setViewModel and decide which flags it
 * marks.
 */
public abstract class HomeAccountFragmentBinding extends ViewDataBinding {
    /**
     * Not final, and null until setViewModel runs; the subclass's click and retry handlers check
     * it for null before each use.
     */
    public HomeViewModel viewModel;
    public final ViewPager2 tabPager;
    public final ConstraintLayout root;
    public final IndicatorView indicatorView;
    public final ViewPager2 viewPager;
    public final ImageView avatarIv;
    public final MotionLayoutWithViewPager motionLayout;
    public final ContentStateLayout stateLayout;
    /**
     * Holds the binding of an included layout, not a View.
     */
    public final HomeAccountVpItemBinding bottomNav;
    public final FrameLayout frameContainer;
    public final ImageView iconIv;
    public final ImageView levelIv;
    public final ImageView notificationIv;
    public final NotificationsView notificationsView;
    public final LinearLayout profileLl;
    public final TextView emptyTv;
    public final SwipeRefreshLayout refresh;
    public final TextView titleTv;

    /**
     * Arguments are matched by position to the casts in HomeAccountFragmentBindingImpl, so
     * swapping two arguments of the same type would bind the wrong view without any error.
     */
    public HomeAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager2 tabPager, ConstraintLayout root, View shadow
        , IndicatorView indicatorView, ViewPager2 viewPager, ImageView avatarIv
        , View balanceTv, MotionLayoutWithViewPager motionLayout, ContentStateLayout stateLayout
        , HomeAccountVpItemBinding bottomNav, FrameLayout frameContainer, ImageView iconIv
        , ImageView levelIv, ImageView notificationIv, NotificationsView notificationsView
        , LinearLayout profileLl, TextView emptyTv, SwipeRefreshLayout refresh
        , View searchTv, FrameLayout stateContainer, TextView tabTv) {
        // The shown subclass passes 9 here, which sizes the base class's table of observed local
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabPager = tabPager;
        this.root = root;
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        this.avatarIv = avatarIv;
        this.motionLayout = motionLayout;
        this.stateLayout = stateLayout;
        this.bottomNav = bottomNav;
        this.frameContainer = frameContainer;
        this.iconIv = iconIv;
        this.levelIv = levelIv;
        this.notificationIv = notificationIv;
        this.notificationsView = notificationsView;
        this.profileLl = profileLl;
        this.emptyTv = emptyTv;
        this.refresh = refresh;
        // The titleTv field receives the tabTv argument. The shadow, balanceTv, searchTv and
        // stateContainer arguments are accepted but not kept.
        this.titleTv = tabTv;
    }

    public abstract void setViewModel(HomeViewModel viewModel);
}
