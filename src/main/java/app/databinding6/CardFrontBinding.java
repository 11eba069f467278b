/*
 * An abstract binding base that holds a card view, a title, an action button and a footer layout,
 * together with the view model bound to them. Subclasses supply setViewModel(). getViewModel()
 * only reads mViewModel, so it sees whatever model a subclass has stored there.
 */
package app.databinding6;

import android.view.View;

public abstract class CardFrontBinding extends androidx.databinding.ViewDataBinding {

    public app.service2.CardIssuedFragmentViewModel mViewModel;
    public final tech.prirelix.global.presentation.ui.card.CardFrontView cardView;
    public final android.widget.TextView titleView;
    public final android.widget.Button actionButton;
    public final android.widget.LinearLayout footerLayout;

    public CardFrontBinding(Object _bindingComponent, View _root, int _localFieldCount
        , tech.prirelix.global.presentation.ui.card.CardFrontView cardView
        , android.widget.TextView titleView
        , android.widget.Button actionButton
        , android.widget.TextView cardNumberView
        , android.widget.TextView cardLabelView
        , android.widget.LinearLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
    }
    /**
     * Returns null until a model has been stored in mViewModel.
     */
    public app.service2.CardIssuedFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(app.service2.CardIssuedFragmentViewModel ViewModel);
}
