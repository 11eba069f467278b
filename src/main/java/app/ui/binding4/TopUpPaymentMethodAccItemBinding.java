/*
 * Abstract binding for a swipeable payment-method row. Subclasses supply the two inner layouts and
 * the SwipeLayout at construction and implement setItem. inflate obtains the concrete binding for
 * the row layout through DataBindingUtil.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;

import app.list.bind.TopUpItem;

/**
 * Base for a swipeable row bound to a TopUpItem.AccountItem. It exposes the SwipeLayout and the
 * left and right layouts.
 */
public abstract class TopUpPaymentMethodAccItemBinding extends ViewDataBinding {
    public static final int BINDING_ID = 0;
    // variables
    public TopUpItem.AccountItem item;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final SwipeLayout swipeLayout;

    protected TopUpPaymentMethodAccItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftLayout
        , LinearLayout rightLayout
        , SwipeLayout swipeLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.swipeLayout = swipeLayout;
    }

    /**
     * The implementation stores the item, marks it dirty and requests a rebind, so the row changes
     * on the next binding pass, not at once.
     */
    public abstract void setItem(TopUpItem.AccountItem Item);

    public static TopUpPaymentMethodAccItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic return of DataBindingUtil.inflate yields whichever binding class is
        // registered for this layout.
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.top_up_payment_method_acc_item, root, attachToRoot);
    }
}
