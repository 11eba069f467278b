/*
 * Holds the five views and the PlanCardModel of a selectable plan card.
 * CardItemSelectPlanBindingImpl fills the view fields from the mapped layout and implements
 * setViewModel, which stores the model, marks it dirty and requests a rebind. executeBindings then
 * copies the model's icon, title, subtitle, price and badge values into these views.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cardplan2.PlanCardModel;

/**
 * Abstract base for a plan card bound to a PlanCardModel. The five view fields are fixed at
 * construction.
 */
public abstract class CardItemSelectPlanBinding extends ViewDataBinding {


    // views

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    @NonNull
    public final CardView cardView;

    @NonNull

    public final TextView subtitleView;

    /**
     * In the Impl this view shows the model's price.
     */
    @NonNull
    public final TextView footerView;

    /**
     * Written only through setViewModel. getViewModel returns it unchanged, so it is null until a
     * model is set.
     */
    @Bindable
    public PlanCardModel mViewModel;

    public static final int defaultId = 0;


    /**
     * Positional: three TextViews sit among the parameters, so a swapped order compiles but binds
     * the wrong views.
     */
    public CardItemSelectPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleView, CardView cardView, TextView subtitleView,
                              TextView footerView) {
        // CardItemSelectPlanBindingImpl passes 0 here, as it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);


        this.iconView = iconView;
        this.titleView = titleView;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;

    }


    public PlanCardModel getViewModel() {


        return mViewModel;


    }



    public abstract void setViewModel(@Nullable PlanCardModel viewModel);


    public static CardItemSelectPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.card_item_select_plan, root, attachToRoot);
    }
}
