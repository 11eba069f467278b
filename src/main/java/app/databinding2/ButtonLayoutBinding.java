/*
 * Abstract data binding that exposes an action Button and its LinearLayout container, along with a
 * view model slot whose setter is left for subclasses to implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import gb0.OverseasTransactionViewModel;

public abstract class ButtonLayoutBinding extends ViewDataBinding {

    public final Button btnAction;
    public final LinearLayout buttonContainer;
    /**
     * getViewModel returns this field unchanged. Nothing in this class assigns it, so it stays
     * null until an implementing setViewModel writes it.
     */
    public OverseasTransactionViewModel mViewModel;

    public ButtonLayoutBinding(Object bindingComponent, View root, int localFieldCount, Button btnAction, LinearLayout buttonContainer) {
        super(bindingComponent, root, localFieldCount);
        this.btnAction = btnAction;
        this.buttonContainer = buttonContainer;
    }

    public abstract void setViewModel(OverseasTransactionViewModel viewModel);

    public OverseasTransactionViewModel getViewModel() {
        return mViewModel;
    }


}
