/*
 * Base for the card front binding. It holds the bound Card and three of the views passed in by the
 * subclass constructor, and it leaves setCardModel abstract, which CardFrontBinding implements.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.card.Card;

public abstract class BaseCardFrontBinding extends ViewDataBinding {

    public static final int sDirtyIndex = 0;
    
    /**
     * May be null; CardFrontBinding then binds null text and a null design type.
     */
    @Nullable
    public Card cardModel;

    public final TextView cardTitle;
    public final ConstraintLayout cardContainer;
    public final TextView planLabel;

    public BaseCardFrontBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView arrowIv, androidx.constraintlayout.widget.ConstraintLayout cardCl, android.widget.TextView cardTitle, androidx.constraintlayout.widget.ConstraintLayout cardContainer, android.widget.TextView planTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardTitle = cardTitle;
        this.cardContainer = cardContainer;
        this.planLabel = planTv;
    }

    public abstract void setCardModel(@Nullable app.card.Card cardModel);
}
