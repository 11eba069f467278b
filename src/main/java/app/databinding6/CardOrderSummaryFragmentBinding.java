/*
 * Declares the order summary screen's views and its view-model slot.
 * CardOrderSummaryFragmentBindingImpl maps the layout into this constructor. It then fills the
 * views from the view model's LiveData and routes the continue button and the retry action back to
 * the model. Until setViewModel is called, those clicks and retries are ignored.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cardorder.topup.CardOrderSummaryViewModel;
import tech.prirelix.global.presentation.ui.card.CardFrontView;

/**
 * Holds the views that a subclass maps from its layout. The view fields are set once here, and
 * viewModel is written through setViewModel.
 */
public abstract class CardOrderSummaryFragmentBinding extends ViewDataBinding {
    public final CardFrontView cardFront;
    /**
     * The Impl writes the total price here and also into headerLabel.
     */
    public final TextView titleView;
    public final Space spacer;
    public final RecyclerView planList;
    /**
     * Its visibility follows the show-price LiveData.
     */
    public final ConstraintLayout contentContainer;
    /**
     * Shows the header LiveData text, not the total price.
     */
    public final TextView actionLabel;
    public final Button actionButton;
    /**
     * The Impl shows the plan price here.
     */
    public final TextView subtitleView;
    public final Toolbar toolbar;
    public final TextView headerLabel;
    /**
     * There is no getter here. The Impl's click and retry handlers read this field at the moment
     * they fire.
     */
    public CardOrderSummaryViewModel viewModel;

    public CardOrderSummaryFragmentBinding(Object bindingComponent, View root, int localFieldCount, CardFrontView cardFront, TextView titleView, Space spacer, RecyclerView planList, View placeholderView, ConstraintLayout contentContainer, TextView actionLabel, Button actionButton, TextView subtitleView, TextView unusedLabel, Toolbar toolbar, TextView headerLabel) {
        // localFieldCount is the number of observed fields that the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.cardFront = cardFront;
        this.titleView = titleView;
        this.spacer = spacer;
        this.planList = planList;
        this.contentContainer = contentContainer;
        this.actionLabel = actionLabel;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
        this.headerLabel = headerLabel;
    }

    public abstract void setViewModel(CardOrderSummaryViewModel viewModel);
}
