/*
 * Abstract binding holder for two text labels tied to the card order summary view model; it stores
 * both labels and leaves setViewModel to a concrete binding.
 */
package app.databinding6;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cardorder.topup.CardOrderSummaryViewModel;

public abstract class TwoLabelBinding extends ViewDataBinding {
    public final TextView firstLabelTv;
    public final TextView secondLabelTv;
    public CardOrderSummaryViewModel viewModel;

    public TwoLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstLabelTv, TextView secondLabelTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabelTv = firstLabelTv;
        this.secondLabelTv = secondLabelTv;
    }


    public abstract void setViewModel(CardOrderSummaryViewModel viewModel);
}
