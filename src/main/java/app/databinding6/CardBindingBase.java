/*
 * Abstract binding that keeps a card front view and an action button from its constructor and has
 * a CardDesignViewModel slot. Subclasses implement setViewModel, which decides how the model is
 * stored and how views refresh.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cards.cancel.CardDesignViewModel;
import tech.prirelix.global.presentation.ui.card.CardFrontView;

public abstract class CardBindingBase extends ViewDataBinding {

    public final CardFrontView cardFront;
    public final Button actionButton;
    public CardDesignViewModel viewModel;

    public CardBindingBase(Object binding, View root, int localbindingFlags, CardFrontView cardView, Button actionButton, TextView staffNameTv) {
        super(binding, root, localbindingFlags);
        this.cardFront = cardView;
        this.actionButton = actionButton;
    }
    
    public abstract void setViewModel(CardDesignViewModel viewModel);
}
