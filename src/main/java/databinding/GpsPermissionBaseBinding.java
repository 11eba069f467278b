/*
 * Data-binding base for a two-button layout: the constructor forwards component, root and
 * observed-field count to ViewDataBinding and stores both buttons as public final fields.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class GpsPermissionBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final Button goBackBtn;

  public final Button turnOnGpsBtn;

  public GpsPermissionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button goBackBtn, Button turnOnGpsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBackBtn = goBackBtn;
    this.turnOnGpsBtn = turnOnGpsBtn;
  }
}
