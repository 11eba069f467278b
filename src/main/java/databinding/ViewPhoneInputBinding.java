/*
 * Abstract base for the phone input layout's binding. It holds the edit text, the input layout
 * around it and a CountryPicker view model, which a concrete subclass receives through
 * setViewModel.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import phone.countrypicker.CountryPicker;
import tech.prirelix.global.R;

/**
 * Binding of view_phone_input: the phone number field inside its input layout, bound to a
 * CountryPicker.
 */
public abstract class ViewPhoneInputBinding extends ViewDataBinding {

    public final TextInputEditText mboundView0;
    public final TextInputLayout mboundView1;

    @Nullable
    public CountryPicker viewModel;

    public ViewPhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText mboundView0, TextInputLayout mboundView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mboundView0 = mboundView0;
        this.mboundView1 = mboundView1;
    }

    public abstract void setViewModel(@Nullable CountryPicker viewModel);

    public static ViewPhoneInputBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class registered for view_phone_input and returns it
        // as this type; attachToRoot decides whether the inflated views are added to root.
        return DataBindingUtil.inflate(inflater, R.layout.view_phone_input, root, attachToRoot);
    }
}
