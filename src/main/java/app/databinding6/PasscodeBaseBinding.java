/*
 * Abstract data binding type for the card PIN confirmation layout. It stores the
 * CardPinConfirmViewModel variable and keeps the state layout, error text, keyboard, PIN view and
 * toolbar as fields, with setViewModel left to the subclass.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

import card.pin.change.CardPinConfirmViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView;

public abstract class PasscodeBaseBinding extends ViewDataBinding {

    public CardPinConfirmViewModel viewModel;
    public final ContentStateLayout stateLayout;
    public final TextView errorTv;
    public final NumericKeyboardView keyboard;
    public final PinView pinView;
    public final Toolbar toolbar;

    public PasscodeBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ContentStateLayout stateLayout
        , TextView descriptionTv, TextView errorTv, ImageView imageView
        , NumericKeyboardView keyboard, LinearLayout labelsLl
        , PinView pinView, TextView titleTv, Toolbar toolbar
    ) {
        // descriptionTv, imageView, labelsLl and titleTv are taken as arguments but not kept here.
        super(bindingComponent, root, localFieldCount);
        this.stateLayout = stateLayout;
        this.errorTv = errorTv;
        this.keyboard = keyboard;
        this.pinView = pinView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(CardPinConfirmViewModel ViewModel);
}
