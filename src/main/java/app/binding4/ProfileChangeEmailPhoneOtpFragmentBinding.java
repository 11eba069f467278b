/*
 * Abstract binding for a PIN screen with title, subtitle and error texts, a PinView and a submit
 * button, plus the ChangeEmailPhoneOtpViewModel that the concrete binding observes.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

import t70.ChangeEmailPhoneOtpViewModel;

public abstract class ProfileChangeEmailPhoneOtpFragmentBinding extends ViewDataBinding {

  public final Button submitButton;

  public final TextView tvError;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  public final PinView pinView;

  /**
   * Written by setViewModel; read during binding and when the submit click or a retry arrives,
   * with null treated as no model.
   */
  public ChangeEmailPhoneOtpViewModel mViewModel;

  public ProfileChangeEmailPhoneOtpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView tvTitle, TextView tvSubtitle, PinView pinView, Button submitButton,
      TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.pinView = pinView;
    this.submitButton = submitButton;
    this.tvError = tvError;
  }

  public abstract void setViewModel(@Nullable ChangeEmailPhoneOtpViewModel viewModel);
}
