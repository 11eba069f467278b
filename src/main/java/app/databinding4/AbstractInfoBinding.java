/*
 * Base binding for a layout driven by an ItemViewState; the subclass stores the state in viewModel
 * through setViewModel and binds views from it.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import b70.ItemViewState;

public abstract class AbstractInfoBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public ItemViewState viewModel;

    public AbstractInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ItemViewState viewModel);
}
