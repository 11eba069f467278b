/*
 * Abstract binding base for a layout with a title TextView inside a LinearLayout; it keeps both
 * view references and offers a static inflate that goes through DataBindingUtil.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding {
    public static final int BINDING_ID = 0;
    public final TextView buttonTitleTv;
    public final LinearLayout buttonLayout;

    protected ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView buttonTitleTv
        , LinearLayout buttonLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonTitleTv = buttonTitleTv;
        this.buttonLayout = buttonLayout;
    }

    public static ButtonBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding for the given layout, and the result is cast
        // to this type through generic inference.
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.top_up_payment_method_add, root, attachToRoot);
    }
}
