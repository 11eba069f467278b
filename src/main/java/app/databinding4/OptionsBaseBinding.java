/*
 * Abstract binding base for a membership top-up options screen. It keeps the title and message
 * text views, the three clickable option layouts and the toolbar. It leaves setViewModel to
 * PaymentOptionsBinding, which fills the texts and row listeners from the top-up view model.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import membership.topup.MembershipOrderTopupViewModel;

public abstract class OptionsBaseBinding extends ViewDataBinding {
    public final TextView titleTv;

    public final ConstraintLayout topupLayout;

    public final TextView messageTv;

    public final ConstraintLayout editLayout;

    public final Toolbar toolbar;

    public final ConstraintLayout laterLayout;

    /**
     * Set by the subclass's setViewModel and read both during binding and when a row is clicked.
     */
    public MembershipOrderTopupViewModel viewModel;

    /**
     * The argument order must match the casts in PaymentOptionsBinding's constructor, which passes
     * its mapped view slots in exactly this sequence; swapping two parameters of the same type
     * would compile but bind the wrong view.
     */
    public OptionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView arrowEditIv, ImageView arrowLaterIv, ImageView arrowTopupIv,
                                 TextView titleTv, ConstraintLayout topupLayout,
                                 ImageView iconEditIv, ImageView iconLaterIv, ImageView iconTopupIv,
                                 ImageView infoIv, TextView itemEditDescrTv, TextView itemEditTitleTv,
                                 TextView itemLaterDescrTv, TextView itemLaterTitleTv,
                                 TextView itemTopupDescrTv, TextView messageTv,
                                 ConstraintLayout editLayout, TextView mainTitleTv, Toolbar toolbar,
                                 ConstraintLayout laterLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.topupLayout = topupLayout;
        this.messageTv = messageTv;
        this.editLayout = editLayout;
        this.toolbar = toolbar;
        this.laterLayout = laterLayout;
    }

    public abstract void setViewModel(MembershipOrderTopupViewModel viewModel);
}
