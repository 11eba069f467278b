/*
 * Declares the views of a card screen, a Toolbar, a CardFrontView, a Button and two TextViews,
 * along with the CardActivateViewModel they are bound to. The views are fixed at construction.
 * mViewModel is the only changing state, and getViewModel returns it as is, null until assigned.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.cards.activate.CardActivateViewModel;
import tech.prirelix.global.presentation.ui.card.CardFrontView;

public abstract class CardScreenBinding extends ViewDataBinding {
    public final TextView buttonTitle;
    public final CardFrontView cardView;
    public final Button cardbackAddView;
    public final TextView cardbackText;
    public final Toolbar toolbar;
    public CardActivateViewModel mViewModel;

    public CardScreenBinding(Object bindingComponent, View root, int localFieldCount, TextView buttonTitle, CardFrontView cardView, Button cardbackAddView, TextView cardbackText, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.buttonTitle = buttonTitle;
        this.cardView = cardView;
        this.cardbackAddView = cardbackAddView;
        this.cardbackText = cardbackText;
        this.toolbar = toolbar;
    }

    public CardActivateViewModel getViewModel() {

        return mViewModel;

    }


    /**
     * Left to the concrete binding, which receives the views through the constructor above.
     */
    public abstract void setViewModel(CardActivateViewModel viewModel);
}
