/*
 * Declares the views of the plan-detail screen and its current MembershipLimitDetailsViewModel.
 * PlanDetailBinding fills these fields through this constructor and supplies setViewModel and all
 * binding logic.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import membership.limits.MembershipLimitDetailsViewModel;
import tech.prirelix.global.presentation.ui.widget.LimitProgressView;

public abstract class PlanDetailBindingBase extends ViewDataBinding {
    public final Button actionButton;
    public final TextView detailView;
    public final TextView footerView;
    public final TextView labelView;
    public final TextView limitLabel;
    public final LimitProgressView limitProgress;
    /**
     * Read by the subclass on each binding pass and on each click or retry; null until it is
     * assigned.
     */
    public MembershipLimitDetailsViewModel mViewModel;
    public final TextView priceView;
    public final ConstraintLayout rootLayout;
    public final TextView statusView;
    public final TextView subtitleView;
    public final Toolbar toolbar;
    public final TextView titleView;

    public abstract void setViewModel(MembershipLimitDetailsViewModel membershipLimitDetailsViewModel);

    /**
     * i is the observed-field count passed on to ViewDataBinding, 15 when called from
     * PlanDetailBinding. The text views are assigned in the order title, subtitle, footer, limit
     * label, then label, detail and status, and after the toolbar comes price; the subclass must
     * pass its array slots in exactly this order.
     */
    public PlanDetailBindingBase(Object obj, View view, int i, ImageView imageView, Button button, TextView textView, TextView textView2, TextView textView3, TextView textView4, LimitProgressView limitProgressView, ConstraintLayout constraintLayout, TextView textView5, TextView textView6, TextView textView7, Toolbar toolbar, TextView textView8) {
        super(obj, view, i);
        this.actionButton = button;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.footerView = textView3;
        this.limitLabel = textView4;
        this.limitProgress = limitProgressView;
        this.rootLayout = constraintLayout;
        this.labelView = textView5;
        this.detailView = textView6;
        this.statusView = textView7;
        this.toolbar = toolbar;
        this.priceView = textView8;
    }
}
