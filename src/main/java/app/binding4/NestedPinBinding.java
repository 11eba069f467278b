/*
 * Abstract binding for a PIN entry screen, exposing the title, subtitle and error texts, the
 * PinView, the resend and submit buttons, and the view model that the concrete binding observes.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

import emailotp.ChangePhoneEmailOtpViewModel;

public abstract class NestedPinBinding extends ViewDataBinding {

  public final Button resendButton;

  public final Button submitButton;

  public final TextView tvError;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  public final PinView pinView;

  /**
   * Written only by setViewModel; the concrete binding reads it while binding and when a click or
   * retry arrives, and treats null as no model.
   */
  public ChangePhoneEmailOtpViewModel mViewModel;

  public NestedPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView tvTitle, TextView tvSubtitle, Button resendButton,
      NestedScrollView nestedScrollView, PinView pinView, Button submitButton, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.resendButton = resendButton;
    this.pinView = pinView;
    this.submitButton = submitButton;
    this.tvError = tvError;
  }

  public abstract void setViewModel(@Nullable ChangePhoneEmailOtpViewModel viewModel);
}
