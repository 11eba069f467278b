/*
 * Abstract binding type for the home_card_loader layout. Callers inflate it through the static
 * factory, which hands the work to DataBindingUtil and returns the concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import tech.prirelix.global.R;

/**
 * Base binding of home_card_loader: the placeholder card shown while cards load.
 */
public abstract class HomeCardLoaderBinding extends ViewDataBinding {


    protected HomeCardLoaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static HomeCardLoaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.home_card_loader, root, attachToRoot);
    }
}
