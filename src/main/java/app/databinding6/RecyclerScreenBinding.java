package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import app.membership.plan.PlanDetailsViewModel;

/**
 * Abstract base for the plan details screen bound to PlanDetailsViewModel. It holds the list, an
 * empty-state text, an animation view and the toolbar.
 */
public abstract class RecyclerScreenBinding extends ViewDataBinding {




    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final Toolbar toolbar;


    @Bindable
    public PlanDetailsViewModel mViewModel;


    /**
     * Filled positionally from the subclass's mapped view array. Many neighbours share a type
     * (TextViews, ImageViews), so reordering compiles while wiring the wrong views.
     */
    public RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, NestedScrollView contentView, TextView titleView, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, TextView descriptionView, ImageView iconView, LottieAnimationView animationView, LinearLayout containerLayout, Button actionButton, TextView emptyView, TextView subtitleView,
                                    Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);


        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.animationView = animationView;
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
        this.emptyView = emptyView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;

    }


    public PlanDetailsViewModel getViewModel() {


        return mViewModel;


    }



    public abstract void setViewModel(@Nullable PlanDetailsViewModel viewModel);

}
