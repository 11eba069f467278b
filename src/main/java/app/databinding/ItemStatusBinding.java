/*
 * Abstract holder for a transaction status row: three text views, three image views, the
 * ConstraintLayout root, and the TransactionV2State item a subclass sets through setItem. The
 * constructor stores each view argument in the field at the same position, so a subclass must pass
 * the views in this order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import transactions.list.TransactionV2State;

public abstract class ItemStatusBinding extends ViewDataBinding {

    public final TextView primaryTv;
    public final TextView secondaryTv;
    public final TextView tertiaryTv;
    public final ImageView primaryIv;
    public final ImageView secondaryIv;
    public final ImageView tertiaryIv;
    public final ConstraintLayout rootLayout;

    /**
     * The subclass's binding pass reads this field, and it stays null until setItem is called.
     */
    public TransactionV2State item;

    public ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryTv, TextView secondaryTv, TextView tertiaryTv, ImageView primaryIv, ImageView secondaryIv, ImageView tertiaryIv, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryTv = primaryTv;
        this.secondaryTv = secondaryTv;
        this.tertiaryTv = tertiaryTv;
        this.primaryIv = primaryIv;
        this.secondaryIv = secondaryIv;
        this.tertiaryIv = tertiaryIv;
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(TransactionV2State item);

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }
}
