/*
 * Declares the PIN entry screen's views and its view model variable, and leaves the binding logic
 * to a subclass.
 */
package passcode.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

import restore.passcode.verifyphone.RestorePassCodeVerifyPhoneViewModel;

/**
 * Base binding for a PIN entry screen with texts, a PIN field and a submit button.
 */
public abstract class PinEntryBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView errorView;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleView;

  /**
   * Written by the subclass's setViewModel; the subclass's click and retry callbacks read it and
   * do nothing while it is null.
   */
  public RestorePassCodeVerifyPhoneViewModel viewModel;

  public final TextView helperView;

  /**
   * Takes the views as located by the subclass and keeps the error, helper, PIN, submit and title
   * views as fields.
   */
  public PinEntryBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, TextView errorView, TextView helperView,
      NestedScrollView nestedScrollView, PinView pinView, Button submitButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.helperView = helperView;
    this.pinView = pinView;
    this.submitButton = submitButton;
    this.titleView = titleView;
  }

  /**
   * The subclass sets the view model bit, which makes the next executeBindings re-read every
   * LiveData it binds.
   */
  public abstract void setViewModel(@Nullable RestorePassCodeVerifyPhoneViewModel viewModel);
}
