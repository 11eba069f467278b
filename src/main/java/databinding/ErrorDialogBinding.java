/*
 * Abstract binding for an error dialog layout that exposes its close button and message text view
 * as final fields, assigned once in the constructor for subclasses to use.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorDialogBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public final Button closeBtn;

  public final TextView errorMessageTv;

  public ErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeBtn, TextView errorMessageTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.errorMessageTv = errorMessageTv;
  }
}
