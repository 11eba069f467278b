/*
 * Abstract binding for a layout with a single title TextView. The static inflate method builds it
 * from the top_up_payment_method_title layout through DataBindingUtil and returns the result typed
 * as TitleBinding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final TextView titleTv;

    public TitleBinding(
            Object dataBindingComponent,
            View root, int localFieldCount, TextView titleTv
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
    }

    public static TitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.top_up_payment_method_title, root, attachToRoot);
    }
}
