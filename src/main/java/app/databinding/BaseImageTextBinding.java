/*
 * Abstract holder for an icon and title pair, with an inflate helper that builds its binding from
 * layout_transactions_empty.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageTextBinding extends ViewDataBinding {

    public final ImageView iconIv;
    public final TextView titleTv;

    public BaseImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconIv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIv = iconIv;
        this.titleTv = titleTv;
    }

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * DataBindingUtil inflates the layout and returns the binding registered for it, which must be
     * a BaseImageTextBinding for this return to succeed. With attachToRoot false, adding the view
     * to root is left to the caller.
     */
    public static BaseImageTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.layout_transactions_empty, root, attachToRoot);
    }
}
