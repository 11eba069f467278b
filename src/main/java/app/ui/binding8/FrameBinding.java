/*
 * Abstract base for the recent-pay header binding, with no bound variables. inflate loads the
 * payment_contact_recent_pay_header layout through DataBindingUtil, which returns the concrete
 * binding the mapper creates.
 */
package app.ui.binding8;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
  public static final int rootId;

  static {
    rootId = 0;
  }

  public FrameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FrameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.payment_contact_recent_pay_header, root, attachToRoot);
  }
}
