/*
 * Keeps a title and subtitle TextView for a layout bound to an EmployedViewModel, and leaves
 * setViewModel to a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.finance.employed.EmployedViewModel;

public abstract class TextPairBinding extends ViewDataBinding {

    public final TextView subtitleView;

    public final TextView titleView;

    public EmployedViewModel viewModel;

    /**
     * viewId is forwarded to ViewDataBinding in the position that holds the count of observed
     * fields.
     */
    public TextPairBinding(Object objExtra, View view, int viewId, TextView annotation, LinearLayout layout, TextView titleView, TextView subtitleView) {
        super(objExtra, view, viewId);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(EmployedViewModel employedViewModel);
}
