/*
 * Base binding for the account details layout. It holds the view model variable and the views that
 * a subclass updates, receives every view from the subclass's constructor, and leaves setViewState
 * to the subclass.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import accountdetails.ui.AccountDetailsViewModel;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AccountDetailsLayoutBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewState. The subclass's binding pass and click handlers read
     * it, and it may be null until a view model is set.
     */
    public AccountDetailsViewModel viewModel;
    public final TextView titleTv;
    public final TextView balanceTv;
    public final TextView subtitleTv;
    public final TextView cardsLabelTv;
    public final RecyclerView cardsRv;
    public final MotionLayout contentMl;
    public final TextView currencyTv;
    public final TextView closeActionTv;
    public final ImageView shareIv;
    public final Toolbar toolbar;

    /**
     * localFieldCount is passed to ViewDataBinding and must match the number of observed LiveData
     * ids the subclass uses. AccountDetailsBindingImpl passes 7.
     */
    public AccountDetailsLayoutBinding(
        final Object obj,
        final View root,
        final int localFieldCount,
        final TextView accountDetailsLabelTv,
        final TextView titleTv,
        final AppBarLayout appBar,
        final TextView balanceTv,
        final TextView subtitleTv,
        final TextView cardsLabelTv,
        final RecyclerView cardsRv,
        final MotionLayout contentMl,
        final LinearLayout contentVg,
        final TextView currencyTv,
        final ConstraintLayout infoCl,
        final TextView closeActionTv,
        final ImageView shareIv,
        final Space spacing,
        final Toolbar toolbar,
        final FrameLayout transactionsFl) {
        super(obj, root, localFieldCount);
        this.titleTv = titleTv;
        this.balanceTv = balanceTv;
        this.subtitleTv = subtitleTv;
        this.cardsLabelTv = cardsLabelTv;
        this.cardsRv = cardsRv;
        this.contentMl = contentMl;
        this.currencyTv = currencyTv;
        this.closeActionTv = closeActionTv;
        this.shareIv = shareIv;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the view model and schedule a rebind that re-reads its LiveData
     * values.
     */
    public abstract void setViewState(AccountDetailsViewModel viewModel);
}
