/*
 * Abstract data binding for the unknown-contact dialog layout. It holds the
 * UnknownContactViewModel in vm and leaves setVm to the concrete subclass. inflate resolves the
 * layout through DataBindingUtil, so the caller receives whichever concrete binding the mapper
 * builds.
 */
package app.ui.binding8;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import contact2.UnknownContactViewModel;

public abstract class ButtonBinding extends ViewDataBinding {
  public static final int rootId;

  static {
    rootId = 0;
  }

  /**
   * Assigned by setVm in the subclass, which also schedules a rebind.
   */
  public UnknownContactViewModel vm;

  public ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topCornerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable UnknownContactViewModel vm);

  /** Inflates the dialog layout through the data binding mapper, which builds the concrete binding. */
  public static ButtonBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.payment_contact_unknown_dialog, root, attachToRoot);
  }
}
