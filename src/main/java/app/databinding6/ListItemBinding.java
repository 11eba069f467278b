package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.plan.customize.PlanItemState;

/**
 * Abstract base for a plan list row bound to a PlanItemState. Subclasses implement setViewModel
 * and the binding pass.
 */
public abstract class ListItemBinding extends ViewDataBinding {



    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;

    @Bindable
    public PlanItemState mViewModel;

    public static final int defaultId = 0;


    /**
     * Views arrive positionally, and several share a type. A reorder still compiles, so it must be
     * matched in the subclass call.
     */
    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, androidx.constraintlayout.widget.ConstraintLayout contentLayout, TextView titleView, ImageView iconView, TextView subtitleView,
                              ImageView defaultIconView) {
        super(_bindingComponent, _root, _localFieldCount);


        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;

    }


    public PlanItemState getViewModel() {


        return mViewModel;


    }



    public abstract void setViewModel(@Nullable PlanItemState viewModel);


    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.card_customize_plan_item, root, attachToRoot);
    }
}
