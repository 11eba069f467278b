/*
 * Holds the PIN entry screen's views as public final fields that a subclass's binding pass and
 * click wiring reach directly; the subclass constructor resolves the views and must pass them in
 * this parameter order.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

import changeaddress.otp.ChangeAddressOtpViewModel;

/**
 * Base for the layout holding the PinView. It keeps the views callers use plus the current vm,
 * while setVm is left to subclasses.
 */
public abstract class ProfileChangeAddressOtpFragmentBinding extends ViewDataBinding {
   public final PinView pinView;
   public final Button resendCodeBtn;
   public final Button submitCodeBtn;
   public final TextView subtitleText;
   public final TextView titleTv;
   /**
    * Not final: the subclass's setVm assigns it, and each binding pass and click handler reads it,
    * so while it is null the views get no values and clicks do nothing.
    */
   public ChangeAddressOtpViewModel vm;
   public final TextView wrongCodeText;

   public ProfileChangeAddressOtpFragmentBinding(Object object, View view, int localFieldCount, Barrier barrier, TextView titleTv, TextView subtitleText, Button resendCodeBtn, NestedScrollView nestedScroll, PinView pinView, Button submitCodeBtn, TextView wrongCodeText) {
      // localFieldCount tells the base class how many LiveData slots the subclass observes, seven
      // in the subclass shown.
      super(object, view, localFieldCount);
      this.titleTv = titleTv;
      this.subtitleText = subtitleText;
      this.resendCodeBtn = resendCodeBtn;
      this.pinView = pinView;
      this.submitCodeBtn = submitCodeBtn;
      this.wrongCodeText = wrongCodeText;
   }

   public abstract void setVm(ChangeAddressOtpViewModel vm);
}
