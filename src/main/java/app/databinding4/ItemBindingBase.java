/*
 * Holds the four views of a limit row and its current LimitViewState; ItemBinding fills these
 * fields through this constructor and supplies setViewModel and all binding logic.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import membership.limits.LimitViewState;

public abstract class ItemBindingBase extends ViewDataBinding {
    public static final int sDefaultIndex = 0;
    public final TextView subtitleView;
    public LimitViewState mViewModel;
    public final ConstraintLayout rootLayout;
    public final TextView valueView;
    public final TextView titleView;

    public abstract void setViewModel(LimitViewState viewModel);

    /**
     * i is the observed-field count handed to ViewDataBinding; the three text views arrive as
     * title, subtitle, value, then the root layout.
     */
    public ItemBindingBase(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.valueView = textView3;
        this.rootLayout = constraintLayout;
    }
}
