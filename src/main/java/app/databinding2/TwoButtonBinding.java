/*
 * Abstract binding base for a layout with positive and negative buttons. It keeps both buttons as
 * fields and declares setDialogModel for supplying a PublicFunctionViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import feature.tax.PublicFunctionViewModel;

public abstract class TwoButtonBinding extends ViewDataBinding {
    public final Button negativeButton;
    public final Button positiveButton;
    /**
     * Null until an implementation assigns it; this class never does.
     */
    public PublicFunctionViewModel viewModel;

    public TwoButtonBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, ConstraintLayout constraintLayout, Button positiveButton, Button negativeButton) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public abstract void setDialogModel(PublicFunctionViewModel dialogViewModel);
}
