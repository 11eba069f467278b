/*
 * Abstract binding for the card PIN screen. It keeps seven views handed in by a subclass
 * constructor and a CardPinControlViewModel slot, and leaves setViewModel to the subclass.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cards.pin.CardPinControlViewModel;
import tech.prirelix.global.presentation.ui.card.CardFrontView;

public abstract class CardPinBindingBase extends ViewDataBinding {

    public final ConstraintLayout pinLayout;
    public final CardFrontView cardFrontView;
    public final AppCompatButton actionButton;
    public final ImageView iconView;
    public final TextView messageTv;
    public final AppCompatButton secondaryButton;
    public final Toolbar toolbar;
    public CardPinControlViewModel viewModel;

    /**
     * pinLayout takes the ConstraintLayout passed as chat, and cardFrontView takes the
     * CardFrontView passed as pinLayout. Callers must therefore supply views by position and type,
     * not by parameter name.
     */
    public CardPinBindingBase(Object binding, View root, int localbindingFlags, ImageView arrowIv, ConstraintLayout chat, CardFrontView pinLayout, TextView cardPinDescriptionTv, AppCompatButton actionButton, ImageView chatIv, TextView chatNowTv, ImageView iconView, TextView pinProblemTv, TextView messageTv, AppCompatButton secondaryButton, Toolbar toolbar) {
        super(binding, root, localbindingFlags);
        this.pinLayout = chat;
        this.cardFrontView = pinLayout;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.messageTv = messageTv;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
    }
    
    public abstract void setViewModel(CardPinControlViewModel viewModel);
}
