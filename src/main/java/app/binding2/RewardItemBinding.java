/*
 * Abstract data-binding holder for one reward list item. It keeps its root layout, title, icon and
 * value views, plus a RewardItemViewModel slot that the subclass binds in setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import reward.RewardItemViewModel;

public abstract class RewardItemBinding extends ViewDataBinding  {

    /**
     * Constant fixed to 0 by the static initializer below.
     */
    public static final int NONE;

    public final ConstraintLayout rootLayout;

    public final TextView titleTv;

    public final ImageView iconIv;

    public final TextView valueTv;

    public RewardItemViewModel viewModel;

    static {
        NONE = 0;
    }

    /**
     * Stores the four views as given; only viewModel is left for later assignment.
     */
    public RewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView titleTv, ImageView iconIv, TextView valueTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleTv = titleTv;
        this.iconIv = iconIv;
        this.valueTv = valueTv;
    }

    public abstract void setViewModel(RewardItemViewModel viewModel);
}
