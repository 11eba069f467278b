/*
 * Declares an abstract binding for a profile form. It holds five text inputs, an included layout,
 * a save button and two bindable view model slots. A subclass passes the views to the constructor
 * and implements both setters.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import changeaddress.ChangeAddressViewModel;
import app.presentation.AddressFormState;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FormBindingBase extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextInputEditText codeInput;
    @androidx.annotation.NonNull
    public final TextInputEditText emailInput;
    @androidx.annotation.NonNull
    public final LinearLayout includedLayout;
    @androidx.annotation.NonNull
    public final TextInputEditText nameInput;
    @androidx.annotation.NonNull
    public final TextInputEditText passwordInput;
    @androidx.annotation.NonNull
    public final TextInputEditText phoneInput;
    @androidx.annotation.NonNull
    public final Button saveButton;
    @Bindable
    public ChangeAddressViewModel mProfileViewModel;
    @Bindable
    public AddressFormState mViewModel;

    /**
     * The parameter order differs from the field declaration order. A caller must pass views in
     * the order shown here, for example nameInput third and passwordInput last, or the fields will
     * hold the wrong views.
     */
    public FormBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText codeInput
        , TextInputEditText emailInput
        , TextInputEditText nameInput
        , LinearLayout includedLayout
        , Button saveButton
        , TextInputEditText phoneInput
        , TextInputEditText passwordInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.includedLayout = includedLayout;
        this.saveButton = saveButton;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
    }

    /**
     * Both setters are left to a subclass. Nothing in this class writes mProfileViewModel or
     * mViewModel.
     */
    public abstract void setProfile(@Nullable ChangeAddressViewModel Profile);
    public abstract void setFormState(@Nullable AddressFormState ViewModel);
}
