package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base that holds only the toolbar and declares no variable, so there is no setViewModel
 * to implement.
 */
public abstract class OnbTaxPublicFunctionPersonInfoDialogBinding extends ViewDataBinding {
    // views
    public final Toolbar toolbar;


    /**
     * @param bindingComponent The bindingComponent used with data binding.
     * @param root             The root view on which binding was inflated.
     * @param localFieldCount  The number of observed fields.
     */
    public OnbTaxPublicFunctionPersonInfoDialogBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);

        this.toolbar = toolbar;
    }
}
