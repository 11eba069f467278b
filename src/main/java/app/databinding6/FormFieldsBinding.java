/*
 * Declares the views and view models behind the address form: five TextInputEditText fields, the
 * root LinearLayout and the submit button, fixed at construction, plus the editor and form view
 * models. AccountFormBinding extends this, passes in the views from its mapped view array and
 * implements both setters, which store the view models in these fields before scheduling a rebind.
 * Its binding pass, inverse listeners and click handler read them back from here.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.card.delivery.CardDeliveryAddressViewModel;
import app.presentation.AddressFormState;

import com.google.android.material.textfield.TextInputEditText;

public abstract class FormFieldsBinding extends ViewDataBinding {
    /**
     * Read by AccountFormBinding's onClick at click time; null until setEditorViewModel is called.
     */
    public CardDeliveryAddressViewModel mEditorViewModel;
    /**
     * Read by the inverse text listeners and the binding pass; while it is null, edits are not
     * written back.
     */
    public AddressFormState mFormViewModel;
    public final TextInputEditText confirmInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText nameInput;
    public final LinearLayout rootLayout;
    public final Button submitButton;
    public final TextInputEditText passwordInput;
    public final TextInputEditText phoneInput;

    public FormFieldsBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText confirmInput, TextInputEditText emailInput, TextInputEditText nameInput, LinearLayout rootLayout, Button submitButton, TextInputEditText passwordInput, TextInputEditText phoneInput) {
        super(bindingComponent, root, localFieldCount);
        this.confirmInput = confirmInput;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
    }

    public abstract void setFormViewModel(AddressFormState addressFormState);

    public abstract void setEditorViewModel(CardDeliveryAddressViewModel editorViewModel);
}
