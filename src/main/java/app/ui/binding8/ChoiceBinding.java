/*
 * Abstract data binding for a two-image choice screen. It holds the continue button and both image
 * views handed in by a subclass, plus a PaymentContactViewState field that subclasses set through
 * setChoiceViewState.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import payment.contacts.ui.PaymentContactViewState;

public abstract class ChoiceBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final Button continueButton;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public PaymentContactViewState choiceViewState;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setChoiceViewState(PaymentContactViewState paymentContactViewState);

    public ChoiceBinding(Object obj, View view, int i, Barrier barrier, Button button, ImageView imageView, ImageView imageView2) {
        super(obj, view, i);
        this.continueButton = button;
        this.firstImage = imageView;
        this.secondImage = imageView2;
    }
}
