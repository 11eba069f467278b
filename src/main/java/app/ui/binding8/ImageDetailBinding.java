/*
 * Abstract base for a recent-contact row binding that holds a PaymentRecentContactViewState in vm.
 * The subclass's setVm stores the state and schedules a rebind of the photo, avatar and name.
 */
package app.ui.binding8;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import payment.contacts.ui.PaymentRecentContactViewState;

public abstract class ImageDetailBinding extends ViewDataBinding {
  public static final int rootId;

  static {
    rootId = 0;
  }

  public PaymentRecentContactViewState vm;

  public ImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable PaymentRecentContactViewState vm);
}
