/*
 * Base binding for the promo card layout. It holds the AccountItemState model and the views a
 * subclass writes to, and it receives those views from the subclass's constructor. Setting the
 * model is left to the subclass.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import account.list.AccountItemState;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PromoCardLayoutBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static initialiser below.
     */
    public static final int NO_ID;

    /**
     * Written by setModel in the subclass and read during its binding pass. It may be null until a
     * model is set.
     */
    public AccountItemState model;
    public final TextView detailTv;
    public final ImageView iconIv;
    public final ConstraintLayout promoCl;
    public final ConstraintLayout containerCl;
    public final TextView valueTv;
    public final TextView titleTv;

    static {
        NO_ID = 0;
    }

    public PromoCardLayoutBinding(
        final Object obj,
        final View root,
        final int localFieldCount,
        final TextView detailTv,
        final ImageView iconIv,
        final ConstraintLayout promoCl,
        final ImageView promoIv,
        final ConstraintLayout containerCl,
        final TextView valueTv,
        final TextView titleTv) {
        // localFieldCount is handed to ViewDataBinding; PromoCardBindingImpl passes 0 because it
        // observes no fields.
        super(obj, root, localFieldCount);
        this.detailTv = detailTv;
        this.iconIv = iconIv;
        this.promoCl = promoCl;
        this.containerCl = containerCl;
        this.valueTv = valueTv;
        this.titleTv = titleTv;
    }

    public abstract void setModel(AccountItemState model);
}
