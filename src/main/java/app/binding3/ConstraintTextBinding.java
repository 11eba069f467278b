/*
 * Base binding that keeps the container layout and message text view of its layout as fields and
 * passes the binding component, root view and observed-field count on to ViewDataBinding.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final TextView messageText;

    /**
     * The check and logo image views are received but not stored, so subclasses reach them only
     * through the root view.
     */
    public ConstraintTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView checkImage, ConstraintLayout container, ImageView logoImage, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.messageText = messageText;
    }
}
