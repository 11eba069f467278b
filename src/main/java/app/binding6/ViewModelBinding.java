package app.binding6;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import actions.ActionsViewModel;

/**
 * Base for bindings whose one variable is an ActionsViewModel; subclasses store it in
 * setViewModel.
 */
public abstract class ViewModelBinding extends ViewDataBinding {
    public static final int defaultId = 0;

    @Bindable
    public ActionsViewModel viewModel;

    public abstract void setViewModel(@Nullable ActionsViewModel viewModel);

    public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
