/*
 * Abstract holder for a single-text list item that keeps the title view and the SingleTextItem a
 * subclass sets through setViewModel. bind attaches an existing view to listitem_single_text using
 * the default binding component and casts the result to this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import listitem.SingleTextItem;

public abstract class BaseItemBinding extends ViewDataBinding {

    public final TextView titleTv;

    public SingleTextItem viewModel;

    public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
    }

    public abstract void setViewModel(SingleTextItem viewModel);

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public static BaseItemBinding bind(View view) {
        return (BaseItemBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, tech.prirelix.global.R.layout.listitem_single_text);
    }
}
