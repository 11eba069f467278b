package app.databinding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cards.cancel.CancelCardConfirmationViewModel;

/**
 * Base for a screen bound to CancelCardConfirmationViewModel. It keeps no view references, only
 * the variable.
 */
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
}
