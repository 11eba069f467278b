/*
 * Abstract data binding base for a currency row that holds the title, subtitle and icon views and
 * the bound CurrencyItemState, leaving setViewModel to the concrete binding.
 */
package app.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.payment.currency.CurrencyItemState;

/**
 * Base for rows bound to a CurrencyItemState. The subclass supplies title, subtitle and icon views in
 * constructor argument order.
 */
public abstract class PaymentPayBeneficiaryCurrencyItemBinding extends ViewDataBinding {

    public static final int sViewsWithIds = 0;

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;

    /**
     * Set through setViewModel, which also marks the binding dirty and requests a rebind; a direct
     * write leaves the views unchanged.
     */
    public CurrencyItemState viewModel;

    public PaymentPayBeneficiaryCurrencyItemBinding(Object component0, View view0, int visibility0, TextView TextViewTitle, TextView TextViewSubtitle, ImageView ImageViewIconView) {
        // The third argument is the observed-field count, and the concrete binding passes 0.
        super(component0, view0, visibility0);
        this.titleView = TextViewTitle;
        this.subtitleView = TextViewSubtitle;
        this.iconView = ImageViewIconView;
    }
    public abstract void setViewModel(CurrencyItemState Viewmodel);

}
