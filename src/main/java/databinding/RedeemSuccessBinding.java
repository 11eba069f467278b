/*
 * Declares the amount text, message text and button of cashback_redeem_success_dialog, together
 * with the model slot, for a generated subclass. The subclass hands the three views to the
 * constructor, which keeps them as final fields, and implements setViewModel to bind them. The
 * inflate methods create the concrete binding through DataBindingUtil using this layout id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.cashback.redeem.CashbackTransferViewModel;
import tech.prirelix.global.R;

/**
 * Base binding of cashback_redeem_success_dialog: the redeemed amount, the transfer message and the close button.
 */
public abstract class RedeemSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTv;
  @NonNull
  public final TextView messageTv;
  @NonNull
  public final Button button;

  /**
   * Null until the subclass's setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected CashbackTransferViewModel mViewModel;

  /**
   * amountTv and messageTv are both TextViews, so the compiler cannot catch them being passed in
   * the wrong order.
   */
  protected RedeemSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountTv, TextView messageTv, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTv = amountTv;
    this.messageTv = messageTv;
    this.button = button;
  }

  public abstract void setViewModel(@Nullable CashbackTransferViewModel viewModel);

  @Nullable
  public CashbackTransferViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RedeemSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is not added to root, which then only supplies layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.cashback_redeem_success_dialog, root, attachToRoot);
  }

  @NonNull
  public static RedeemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.cashback_redeem_success_dialog, null, false);
  }
}
