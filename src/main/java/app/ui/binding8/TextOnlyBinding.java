/*
 * Abstract binding for a layout with one title TextView and no variables; inflate has
 * DataBindingUtil create the binding for the payment_contact_category_header layout, returned as
 * this type.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextOnlyBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.titleText = textView;
    }

    public static TextOnlyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.payment_contact_category_header, root, attachToRoot);
    }
}
