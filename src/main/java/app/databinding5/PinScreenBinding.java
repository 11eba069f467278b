/*
 * Abstract data-binding base for the PIN screen that holds typed references to the inflated views
 * and the bound PasscodeViewModel. The concrete subclass implements setViewModel to store the
 * model and schedule a rebind. The constructor passes the binding component, root and local field
 * count to ViewDataBinding and keeps eight of the views.
 */
package app.databinding5;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

import passcode2.PasscodeViewModel;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView;

public abstract class PinScreenBinding extends ViewDataBinding {
  public PasscodeViewModel mViewModel;

  public final ContentStateLayout contentState;

  public final TextView titleView;

  public final Button submitButton;

  public final NumericKeyboardView keyboard;

  public final PinView pinView;

  public final TextView subtitleView;

  public final Toolbar toolbar;

  public final ImageView avatarImage;

  /**
   * forgotPassFl and guideline are accepted so the argument list matches the bindings array, but
   * they are not stored in any field.
   */
  public PinScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentStateLayout contentState, TextView titleView, Button submitButton,
      FrameLayout forgotPassFl, Guideline guideline, NumericKeyboardView keyboard,
      PinView pinView, TextView subtitleView, Toolbar toolbar, ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentState = contentState;
    this.titleView = titleView;
    this.submitButton = submitButton;
    this.keyboard = keyboard;
    this.pinView = pinView;
    this.subtitleView = subtitleView;
    this.toolbar = toolbar;
    this.avatarImage = avatarImage;
  }

  public abstract void setViewModel(PasscodeViewModel viewModel);
}
