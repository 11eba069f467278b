/*
 * Holds the title, icon and subtitle views of a list row, along with the BeneficiaryItemState it
 * shows. A concrete subclass passes the views into the constructor and implements setViewModel.
 */
package app.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import beneficiaryList.BeneficiaryItemState;

/**
 * Base for rows bound to a BeneficiaryItemState. iconView is taken from the sixth argument, not
 * from the avatar argument.
 */
public abstract class PaymentBeneficiaryListItemBinding extends ViewDataBinding {

    public static final int sViewsWithIds = 0;

    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;

    public BeneficiaryItemState viewModel;

    /**
     * The third argument goes to ViewDataBinding as its count of observed fields. ImageViewAvatar
     * and view4 are not kept; only the title, ImageViewIconView and the subtitle become fields.
     */
    public PaymentBeneficiaryListItemBinding(Object component0, View view0, int visibility0, TextView TextViewTitle, ImageView ImageViewAvatar, View view4, ImageView ImageViewIconView, TextView TextViewSubtitle) {
        super(component0, view0, visibility0);
        this.titleView = TextViewTitle;
        this.iconView = ImageViewIconView;
        this.subtitleView = TextViewSubtitle;
    }
    public abstract void setViewModel(BeneficiaryItemState Viewmodel);

}
