/*
 * Base binding for the PIN-entry layout. It keeps the content-state container, the numeric
 * keyboard, the PIN field and the toolbar as fields, plus the CardPinCreateViewModel that a
 * subclass stores through setViewModel.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

import card.pin.change.CardPinCreateViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView;

public abstract class PinCodeBaseBinding extends ViewDataBinding {
    public final ContentStateLayout contentState;
    public final NumericKeyboardView keyboardView;
    public final PinView pinView;
    public final Toolbar toolbar;
    /**
     * Null until setViewModel stores a model. PinCodeScreenBinding reads it both while binding and
     * from its text callback.
     */
    public CardPinCreateViewModel viewModel;

    public PinCodeBaseBinding(Object bindingComponent, View root, int localFieldCount, ContentStateLayout contentState, TextView descriptionTv, ImageView imageView, NumericKeyboardView keyboardView, LinearLayout labelsLayout, PinView pinView, TextView titleTv, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.contentState = contentState;
        this.keyboardView = keyboardView;
        this.pinView = pinView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(CardPinCreateViewModel viewModel);
}
