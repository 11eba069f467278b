package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import occupation.OccupationViewModel;

/**
 * Binding base for a layout bound to an OccupationViewModel. viewModel is a public mutable field,
 * and setViewModel is left to subclasses.
 */
public abstract class ToolbarContentBinding extends ViewDataBinding {

    // variables
    public OccupationViewModel viewModel;

    // views
    public final TextView titleTv;
    public final TextView valueTv;


    /**
     * @param bindingComponent The bindingComponent used with data binding.
     * @param root             The root view on which binding was inflated.
     * @param localFieldCount  The number of observed fields.
     */
    public ToolbarContentBinding(Object bindingComponent, View root, int localFieldCount, TextView titleTv, TextView subtitleTv, LinearLayout contentLayout, TextView valueTv) {
        super(bindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
        this.valueTv = valueTv;
    }

    public abstract void setViewModel(OccupationViewModel viewModel);
}
