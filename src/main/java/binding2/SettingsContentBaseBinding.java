/*
 * Abstract base for a data-binding class that holds five text views, a toolbar and a
 * LegalViewModel; subclass constructors pass in the views.
 */
package binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import legal.LegalViewModel;

public abstract class SettingsContentBaseBinding extends ViewDataBinding {
    /**
     * Assigned only through subclass setViewModel and null until that runs, so readers must check
     * it.
     */
    public LegalViewModel viewModel;
    public final TextView footerText;
    public final TextView valueText;
    public final Toolbar toolbar;
    public final TextView labelText;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * appBar and contentLayout are taken but not stored; the other views become final fields in
     * the order given.
     */
    public SettingsContentBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, NestedScrollView contentLayout, TextView footerText, TextView valueText, Toolbar toolbar, TextView labelText, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.footerText = footerText;
        this.valueText = valueText;
        this.toolbar = toolbar;
        this.labelText = labelText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(LegalViewModel viewModel);
}
