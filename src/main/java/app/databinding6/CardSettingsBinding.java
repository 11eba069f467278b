/*
 * Abstract binding for the card-control screen. It exposes three text/switch pairs and the
 * toolbar, and holds the CardControlViewModel. The constructor receives every mapped view of the
 * layout but keeps only those seven. setViewModel is abstract so a subclass can record the model
 * and schedule a rebind.
 */
package app.databinding6;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.cards.control.CardControlViewModel;

public abstract class CardSettingsBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setViewModel stores a model; getViewModel only returns this field.
     */
    public CardControlViewModel mViewModel;
    public final TextView contactlessText;
    public final SwitchCompat contactlessSwitch;
    public final TextView atmText;
    public final SwitchCompat atmSwitch;
    public final TextView onlineText;
    public final SwitchCompat onlineSwitch;
    public final Toolbar toolbar;

    /**
     * The app bar, the three ConstraintLayout rows, textView2, textView4, textView6 and the three
     * divider Views are accepted in layout order but not stored.
     */
    public CardSettingsBinding(Object obj, View view, int i, AppBarLayout appBarLayout,
                                  ConstraintLayout constraintLayout, TextView textView, SwitchCompat switchCompat, TextView textView2,
                                  ConstraintLayout constraintLayout2, TextView textView3, SwitchCompat switchCompat2, TextView textView4,
                                  ConstraintLayout constraintLayout3, TextView textView5, SwitchCompat switchCompat3, TextView textView6,
                                  View view2, View view3, View view4, Toolbar toolbar) {
        super(obj, view, i);
        this.contactlessText = textView;
        this.contactlessSwitch = switchCompat;
        this.atmText = textView3;
        this.atmSwitch = switchCompat2;
        this.onlineText = textView5;
        this.onlineSwitch = switchCompat3;
        this.toolbar = toolbar;
    }

    public CardControlViewModel getViewModel() {

        return mViewModel;

    }


    public abstract void setViewModel(CardControlViewModel cardControlViewModel);
}
