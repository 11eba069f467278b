/*
 * Abstract binding base for a screen driven by CalraTorCountryViewModel. It holds the action
 * button, the scroll container, the subtitle text and the LinearLayout stored as
 * taxResidentLayout, all handed over by a generated subclass, plus the current view model. The
 * view model is written only through the subclass's setViewModel, which assigns mViewModel before
 * scheduling a rebind. getViewModel just reads that field back.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.calrator.CalraTorCountryViewModel;

public abstract class CalraTorFragmentBinding extends ViewDataBinding {
    public final Button actionButton;
    public final NestedScrollView scrollContent;
    public final TextView subtitleText;
    public CalraTorCountryViewModel mViewModel;
    public final LinearLayout taxResidentLayout;

    /**
     * The order of the view arguments must match the casts in CalraTorFragmentBindingImpl.
     * taxResidentLayout2 is accepted but not stored.
     */
    public CalraTorFragmentBinding(Object dataBindingComponent, View root, int localFieldCount, Button actionButton2, NestedScrollView scrollContent2, TextView subtitleText2, TextView taxResidentLayout2, LinearLayout taxResidentLayout3) {
        // localFieldCount tells ViewDataBinding how many observable sources the subclass will
        // register; CalraTorFragmentBindingImpl passes 2.
        super(dataBindingComponent, root, localFieldCount);
        this.actionButton = actionButton2;
        this.scrollContent = scrollContent2;
        this.subtitleText = subtitleText2;
        this.taxResidentLayout = taxResidentLayout3;
    }

    public abstract void setViewModel(CalraTorCountryViewModel calraTorCountryViewModel);

    public CalraTorCountryViewModel getViewModel() {
        return mViewModel;
    }

}
