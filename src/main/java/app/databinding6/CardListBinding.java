/*
 * An abstract binding base for a screen with a card view, a list, a title, a button and a toolbar,
 * plus the view model bound to them. A concrete subclass maps these views from the layout and
 * implements setViewModel(). The views are final and set once in the constructor, while mViewModel
 * stays open for the subclass to replace.
 */
package app.databinding6;

import android.view.View;

public abstract class CardListBinding extends androidx.databinding.ViewDataBinding {

    public app.plan.customize.CustomizePlanViewModel mViewModel;
    public final tech.prirelix.global.presentation.ui.card.CardFrontView cardView;
    public final android.widget.Button button;
    public final androidx.recyclerview.widget.RecyclerView cardsList;
    public final android.widget.TextView titleView;
    public final androidx.appcompat.widget.Toolbar toolbar;

    public CardListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , tech.prirelix.global.presentation.ui.card.CardFrontView cardView
        , android.widget.Button button
        , androidx.recyclerview.widget.RecyclerView cardsList
        , android.widget.TextView titleView
        , android.widget.TextView labelView
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.constraintlayout.widget.ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.button = button;
        this.cardsList = cardsList;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }
    /**
     * Returns the stored model, or null before any has been set.
     */
    public app.plan.customize.CustomizePlanViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(app.plan.customize.CustomizePlanViewModel ViewModel);
}
