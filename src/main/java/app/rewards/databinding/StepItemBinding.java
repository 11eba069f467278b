/*
 * Base binding for one rewards list item. It exposes the card, the step progress view and the
 * title, subtitle and value text views as fields, along with the RewardsItemViewState variable.
 * The concrete subclass fills these from a mapped view array and implements setViewModel to store
 * the item and schedule a rebind.
 */
package app.rewards.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import feature.rewards.ui.RewardsItemViewState;
import tech.prirelix.global.presentation.ui.widget.StepProgressView;

public abstract class StepItemBinding extends ViewDataBinding {
    public static final int NONE;
    public RewardsItemViewState viewModel;
    public final CardView cardView;
    public final StepProgressView progressView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;

    static {
        NONE = 0;
    }

    public StepItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , ImageView imageTest
            , StepProgressView progressView
            , RelativeLayout progressCalculatorLayout
            , ImageView taskImg
            , TextView titleView
            , TextView subtitleView
            , TextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.progressView = progressView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    public abstract void setViewModel(RewardsItemViewState ViewModel);

    /**
     * DataBindingUtil.inflate builds the concrete class registered for rewards_list_item. With
     * attachToRoot false, the caller attaches the returned root itself.
     */
    public static StepItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.rewards_list_item, root, attachToRoot);
    }
}
