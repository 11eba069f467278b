package app.binding6;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import beneficiarydelete.BeneficiaryDeleteViewModel;

/**
 * Base for bindings whose one variable is an BeneficiaryDeleteViewModel; subclasses store it in
 * setViewModel.
 */
public abstract class ViewModelBinding extends ViewDataBinding {
    public static final int defaultId = 0;

    @Bindable
    public BeneficiaryDeleteViewModel viewModel;

    public abstract void setViewModel(@Nullable BeneficiaryDeleteViewModel viewModel);

    public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
