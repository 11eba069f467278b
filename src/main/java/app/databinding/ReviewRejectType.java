/*
 * Abstract binding for a transaction row that keeps its image view and a public state for a
 * concrete subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import transactions.list.TransactionInfoState;

/**
 * Base binding of item_transaction_info: one transaction row, drawn from its state.
 */
public abstract class ReviewRejectType extends ViewDataBinding {

    public final ImageView tertiaryIv;

    /**
     * Assigned directly, with no setter here, so nothing in this class schedules a rebind when it
     * changes.
     */
    public TransactionInfoState state;

    protected ReviewRejectType(Object bindingComponent, View root, int localFieldCount, ImageView tertiaryIv) {
        super(bindingComponent, root, localFieldCount);
        this.tertiaryIv = tertiaryIv;
    }
}
