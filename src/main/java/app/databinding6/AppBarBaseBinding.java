/*
 * Base for a screen binding with an app bar. It keeps the title view and the toolbar as fields,
 * plus the CardGooglePayViewModel that a subclass stores through setViewModel.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.googlepay.CardGooglePayViewModel;

public abstract class AppBarBaseBinding extends ViewDataBinding {
    public final TextView titleView;
    public final Toolbar toolbar;
    /**
     * Null until setViewModel stores a model. CardFrontScreenBinding reads it both while binding
     * and when handling clicks.
     */
    public CardGooglePayViewModel viewModel;

    public AppBarBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ImageView frameIv, ImageView googlePayIv, TextView titleView, View shadow, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(CardGooglePayViewModel viewModel);
}
