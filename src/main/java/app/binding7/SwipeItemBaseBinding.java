/*
 * Abstract base for the swipeable outgoing-request row. It holds the row's swipe layout, content
 * layout, three text views, avatar image and the OutgoingItem shown. inflate builds the row layout
 * through DataBindingUtil, which returns the concrete binding for that layout.
 */
package app.binding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;

import splitbill3.FenbeRenItem;

public abstract class SwipeItemBaseBinding extends ViewDataBinding {
    public static final int NONE;
    /**
     * The subclass reads this at rebind and at click time rather than observing it.
     */
    public FenbeRenItem.OutgoingItem viewModel;
    public final TextView titleView;
    public final LinearLayout contentLayout;
    public final TextView subtitleView;
    /**
     * Comes from the imported swipe library and is the row's root view.
     */
    public final SwipeLayout swipeLayout;
    public final TextView amountView;
    public final ImageView iconView;

    static {
        NONE = 0;
    }

    public SwipeItemBaseBinding(Object view, View root0, int localFieldCount, final TextView titleView, final LinearLayout contentLayout, final TextView subtitleView, final SwipeLayout swipeLayout, final TextView amountView, final ImageView iconView) {
        super(view, root0, localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.swipeLayout = swipeLayout;
        this.amountView = amountView;
        this.iconView = iconView;
    }

    public abstract void setViewModel(FenbeRenItem.OutgoingItem outgoingItem);

    public static SwipeItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.split_the_bill_outgoing_request_item, root, attachToRoot);
    }
}
