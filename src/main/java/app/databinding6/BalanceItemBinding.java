/*
 * Abstract data-binding class for a row that shows one OrderItemUiModel. It keeps the bound item
 * and a title TextView, leaves setItem to subclasses, and creates instances by inflating the
 * card_item_order layout.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cardorder.topup.OrderItemUiModel;

public abstract class BalanceItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public OrderItemUiModel mItem;
    public final TextView titleView;

    public BalanceItemBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.titleView = textView;
    }

    public abstract void setItem(OrderItemUiModel item);

    /**
     * DataBindingUtil returns the concrete binding registered for this layout. When attachToRoot
     * is false, root only supplies layout parameters and the row is not added to it.
     */
    public static BalanceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.card_item_order, root, attachToRoot);
    }
}
