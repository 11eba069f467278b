/*
 * Abstract binding for the phone number change screen. It exposes the confirm button and the phone
 * input view, and declares setViewModel for supplying a ChangePhoneNumberViewModel.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import changephone.ChangePhoneNumberViewModel;
import tech.prirelix.global.presentation.ui.widget.PhoneInputView;

public abstract class ProfileChangePhoneNumberBinding extends ViewDataBinding {

  public final Button confirmButton;

  public final PhoneInputView phoneInput;

  /**
   * Null until a model is supplied; setViewModel is the declared way to set it.
   */
  public ChangePhoneNumberViewModel mViewModel;

  public ProfileChangePhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, PhoneInputView phoneInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.phoneInput = phoneInput;
  }

  public abstract void setViewModel(@Nullable ChangePhoneNumberViewModel viewModel);
}
