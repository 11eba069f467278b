/*
 * Declares the views and the view model variable exposed by the passcode creation binding, and
 * leaves the binding logic to a subclass.
 */
package passcode.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.databinding.PinEntryBinding;
import app.passcode4.PassCodeViewModel;

/**
 * Base binding for the passcode creation screen: an included passcode layout and a toolbar.
 */
public abstract class CreatePasscodeBindingBase extends ViewDataBinding {
  @NonNull
  public final PinEntryBinding passcodeLayout;

  @NonNull
  public final Toolbar toolbar;

  public PassCodeViewModel viewModel;

  public CreatePasscodeBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, PinEntryBinding passcodeLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passcodeLayout = passcodeLayout;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the view model, sets a dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PassCodeViewModel viewModel);
}
