/*
 * Abstract data binding type for the card cancel confirmation dialog layout. It holds a
 * CancelCardConfirmationViewModel variable and has no view fields.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.cards.cancel.CancelCardConfirmationViewModel;

public abstract class ScreenBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public CancelCardConfirmationViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ScreenBaseBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(CancelCardConfirmationViewModel ViewModel);

    public static ScreenBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding the library provides for this layout, and
        // attachToRoot controls whether the inflated view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.card_cancel_confirmation_dialog, root, attachToRoot);
    }
}
