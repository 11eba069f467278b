/*
 * Abstract data-binding base for a confirm-redeem dialog layout. It holds the layout's button and
 * the bound ConfirmRedeemViewModel, and its static inflate helper delegates to DataBindingUtil
 * with the cashback_confirm_redeem_dialog layout.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.cashback.redeem.ConfirmRedeemViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);

    this.button = button;
  }






  public final Button button;



  public abstract void setViewModel(ConfirmRedeemViewModel item);



  /**
   * Assigned by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * view model is bound.
   */
  public ConfirmRedeemViewModel item;

  public ConfirmRedeemViewModel getViewModel() {
    return item;
  }

  public static ActionButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.cashback_confirm_redeem_dialog, root, attachToRoot);
  }
}
