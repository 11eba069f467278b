/*
 * Abstract data-binding base for a passcode screen that keeps the included pin-entry binding and
 * the toolbar as fixed view fields, plus a nullable view model that concrete subclasses assign
 * through setViewModel.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.databinding.PinEntryBinding;
import app.passcode.flow.PassCodeViewModel;

public abstract class BaseCreatePassCodeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final PinEntryBinding passCodeLayout;
    @NonNull
    public final Toolbar toolbar;

    // variables
    @Nullable
    public PassCodeViewModel viewModel;

    /**
     * Only the root, the component and the observable field count go to ViewDataBinding; the view
     * model stays null until setViewModel is called.
     */
    public BaseCreatePassCodeBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull PinEntryBinding passCodeLayout, @NonNull Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.passCodeLayout = passCodeLayout;
        this.toolbar = toolbar;
    }

    /**
     * CreatePassCodeBinding implements this by storing the model, flagging it dirty and requesting
     * a rebind.
     */
    public abstract void setViewModel(PassCodeViewModel viewModel);
}
