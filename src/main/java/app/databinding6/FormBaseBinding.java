/*
 * Abstract binding base for a card-plan ordering form bound to an OrderPlanCardViewModel. Its
 * constructor receives every view reference from a subclass and forwards the component, root and
 * local-field count to ViewDataBinding. It then stores as final fields the radio group with its
 * three radio buttons, the texts, the card front, the list, the action button and the toolbar.
 * Subclasses implement setViewModel.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.prirelix.global.presentation.ui.card.CardFrontView;

import app.cardplan.OrderPlanCardViewModel;

public abstract class FormBaseBinding extends ViewDataBinding {

    public final Button actionButton;

    public final RadioGroup radioGroup;

    public final TextView titleText;

    public final CardFrontView cardFront;

    public final RecyclerView recyclerView;

    public final RadioButton firstRadio;

    public final TextView subtitleText;

    public final RadioButton secondRadio;

    public final TextView footerText;

    public final Toolbar toolbar;

    public final RadioButton thirdRadio;

    public OrderPlanCardViewModel viewModel;

    public FormBaseBinding(Object component, View root, int localFieldCount,
            RadioGroup radioGroup, TextView titleText, CardFrontView cardFront,
            RecyclerView recyclerView, RadioButton firstRadio,
            NestedScrollView scrollView, Button actionButton, TextView subtitleText,
            TextView recyclerSubtitleText, RadioButton secondRadio, TextView footerText,
            Toolbar toolbar, RadioButton thirdRadio) {
        // The super call must come first; each view field is final and is assigned exactly once
        // below.
        super(component, root, localFieldCount);
        this.radioGroup = radioGroup;
        this.titleText = titleText;
        this.cardFront = cardFront;
        this.recyclerView = recyclerView;
        this.firstRadio = firstRadio;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.secondRadio = secondRadio;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.thirdRadio = thirdRadio;
    }

    public abstract void setViewModel(OrderPlanCardViewModel viewModel);
}
