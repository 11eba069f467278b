/*
 * Base binding for the card landing layout. Of the layout's views, it keeps only the landing
 * button as a field for subclasses.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLandingBaseBinding extends ViewDataBinding {

    /**
     * Set by the constructor; CardLandingBinding attaches its click listener to it.
     */
    public final Button landingButton;

    public CardLandingBaseBinding(Object bindingComponent, View root, int localFieldCount, Button landingButton, TextView descriptionView, CardView placeHolderCard) {
        super(bindingComponent, root, localFieldCount);
        this.landingButton = landingButton;
    }

}
