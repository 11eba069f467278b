/*
 * Wraps a layout that binds no variables and keeps a reference only to its toolbar.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes only the layout's toolbar.
 */
public abstract class OnbTaxPublicFunctionInfoDialogBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public OnbTaxPublicFunctionInfoDialogBinding(Object obj, View view, int i, Toolbar toolbar) {
        // The argument i is passed through as the local field count.
        super(obj, view, i);
        this.toolbar = toolbar;
    }
}
