/*
 * Abstract binding base for a card-activation success layout. The constructor hands the component,
 * root and local-field count to ViewDataBinding and keeps the card front view and action button as
 * final references. Concrete subclasses implement setViewModel for a
 * CardActivationSuccessViewModel.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.presentation.ui.card.CardFrontView;

import app.cards.activate.CardActivationSuccessViewModel;

public abstract class CardBaseBinding extends ViewDataBinding {

    public final CardFrontView cardFront;

    public final Button actionButton;

    public CardActivationSuccessViewModel viewModel;

    public CardBaseBinding(Object component, View root, int localFieldCount, TextView infoText,
            CardFrontView cardFront, Button actionButton, TextView statusText) {
        super(component, root, localFieldCount);
        this.cardFront = cardFront;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(CardActivationSuccessViewModel viewModel);
}
