/*
 * Abstract base for the money-request history row binding. It holds the row's four text views, its
 * avatar image and the HistoryItem being shown, and inflate creates the row layout through
 * DataBindingUtil, which returns the concrete binding for that layout.
 */
package app.binding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import splitbill3.FenbeRenItem;

public abstract class ProfileDetailBaseBinding extends ViewDataBinding {
    public static final int NONE;
    /**
     * The subclass sets this in setViewModel and reads it at each rebind rather than observing it.
     */
    public FenbeRenItem.HistoryItem viewModel;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView amountView;
    public final TextView statusView;
    public final ImageView iconView;

    static {
        NONE = 0;
    }

    public ProfileDetailBaseBinding(Object view, View root0, int localFieldCount, final TextView titleView, final TextView subtitleView, final TextView amountView, final TextView statusView, final ImageView iconView) {
        super(view, root0, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.statusView = statusView;
        this.iconView = iconView;
    }

    public abstract void setViewModel(FenbeRenItem.HistoryItem historyItem);

    /**
     * The result is typed as this base class; callers supply data through setViewModel.
     */
    public static ProfileDetailBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.split_the_bill_money_request_history_item, root, attachToRoot);
    }
}
