/*
 * Base binding for one progress row driven by a LimitTextFormatter, which the subclass stores in
 * viewModel through setViewModel before filling the row from it.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import welneNia.LimitTextFormatter;

public abstract class AbstractProgressBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public LimitTextFormatter viewModel;

    public AbstractProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(LimitTextFormatter viewModel);
}
