package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tnc.advertising.AdvertisingViewModel;
import tech.prirelix.global.presentation.ui.widget.LabeledCheckBox;

/**
 * Binding base for the marketing opt-in layout bound to an AdvertisingViewModel. Subclasses map
 * the views, assign viewModel in setViewModel and observe its consent and text.
 */
public abstract class OptInBindingBase extends ViewDataBinding {

    // variables
    public AdvertisingViewModel viewModel;

    // views
    public final Button button;
    public final LabeledCheckBox checkBox;
    public final TextView optInDetailsTv;

    /**
     * @param bindingComponent The bindingComponent used with data binding.
     * @param root             The root view on which binding was inflated.
     * @param localFieldCount  The number of observed fields.
     */
    public OptInBindingBase(Object bindingComponent, View root, int localFieldCount, Button button, LabeledCheckBox checkBox, TextView optInDetailsTv) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.checkBox = checkBox;
        this.optInDetailsTv = optInDetailsTv;
    }

    public abstract void setViewModel(AdvertisingViewModel viewModel);
}
