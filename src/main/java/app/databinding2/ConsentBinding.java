/*
 * Abstract binding base for a layout bound to AdvertisingViewModel, holding a button and a
 * LabeledCheckBox; a subclass's setViewModel assigns mViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tnc.advertising.AdvertisingViewModel;
import tech.prirelix.global.presentation.ui.widget.LabeledCheckBox;

public abstract class ConsentBinding extends ViewDataBinding {
    public final Button button;
    public final LabeledCheckBox checkBox;
    public AdvertisingViewModel mViewModel;

    /**
     * The trailing TextView argument is accepted but not stored.
     */
    public ConsentBinding(Object dataBindingComponent, View root, int localFieldCount, Button button2, LabeledCheckBox cb2, TextView cb3) {
        super(dataBindingComponent, root, localFieldCount);
        this.button = button2;
        this.checkBox = cb2;
    }

    public abstract void setViewModel(AdvertisingViewModel advertisingViewModel);
}
