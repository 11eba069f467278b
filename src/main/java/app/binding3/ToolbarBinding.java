/*
 * Base binding for a layout with an included PinEntryBinding app bar and a Toolbar. It also holds
 * a ConfirmPassCodeViewModel that subclasses receive through the abstract setViewModel.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.databinding.PinEntryBinding;

import app.di.factory.ConfirmPassCodeViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final PinEntryBinding appBar;
    public final Toolbar toolbar;
    public ConfirmPassCodeViewModel viewModel;

    public ToolbarBinding(Object bindingComponent, View root, int localFieldCount, PinEntryBinding appBar, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ConfirmPassCodeViewModel confirmPassCodeViewModel);
}
