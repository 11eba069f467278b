/*
 * Abstract binding that holds two Buttons as final fields. A subclass finds them in the inflated
 * layout and passes them, with the root view and the local field count, to ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class RideCancelBinding extends ViewDataBinding {

    public static final int VERSION = 0;
    public final Button cancelRideBtn;
    public final Button goBackBtn;
    public RideCancelBinding(Object bindingComponent, View root, int localFieldCount,
        Button cancelRideBtn, Button goBackBtn
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelRideBtn = cancelRideBtn;
        this.goBackBtn = goBackBtn;
    }
}
