package navresult;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.carbooking.OrderStatus;
import tech.prirelix.global.feature.tormero.booking.CarBookingFragment;

/**
 * Observer of the result that a dialog posts under ACTION_ON_CLICK into the booking screen's back
 * stack entry. With kind 2, owner is the CarBookingFragment and target the result live data:
 * ACTION_CONFIRM cancels the ride, ACTION_DISMISS keeps it ordered; the result is then cleared so
 * it is used once.
 */
public final class ActionObserver implements Observer {
  public final int kind;
  public final Object owner;
  public final Object target;

  public ActionObserver(Object owner, Object target, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.target = target;
  }

  @Override
  public final void onChanged(Object param) {
    if (this.kind == 2 && param != null) {
      CarBookingFragment fragment = (CarBookingFragment) this.owner;
      if ("ACTION_CONFIRM".equals(param)) {
        fragment.getViewModel().cancelRide();
      } else if ("ACTION_DISMISS".equals(param)) {
        fragment.getViewModel().getOrderState().setValue(OrderStatus.ORDERED);
      }
      ((MutableLiveData) this.target).setValue(null);
    }
  }
}
