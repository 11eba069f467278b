/*
 * Abstract data binding for a two-button layout, holding the cancel and go-back buttons as final
 * fields set once by the constructor for subclasses to expose.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class CancelRideBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public final Button cancelRideBtn;

  public final Button goBackBtn;

  public CancelRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelRideBtn, Button goBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelRideBtn = cancelRideBtn;
    this.goBackBtn = goBackBtn;
  }
}
