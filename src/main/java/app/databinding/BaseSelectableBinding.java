/*
 * Abstract holder for a selectable row that keeps the title and subtitle views and the
 * MerchantMapper item a subclass sets through setItem. The proceed image passed to the constructor
 * is not stored in any field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import items.MerchantMapper;

public abstract class BaseSelectableBinding extends ViewDataBinding {

    public final TextView titleTv;
    public final TextView subtitleTv;

    public MerchantMapper item;

    public BaseSelectableBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView proceedIv, TextView titleTv, TextView subtitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
    }

    public abstract void setItem(MerchantMapper item);

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }
}
