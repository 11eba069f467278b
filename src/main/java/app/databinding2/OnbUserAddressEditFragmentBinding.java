/*
 * Abstract binding for an address edit form with five text inputs, an input row and a submit
 * button. It carries two variables, an EditAddressViewModel and an AddressFormState, each with its
 * own abstract setter for the subclass to implement. The constructor assigns its views to fields
 * in the order that the subclass's slot array supplies them.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.presentation.AddressFormState;
import user.address.edit.EditAddressViewModel;

public abstract class OnbUserAddressEditFragmentBinding extends ViewDataBinding {
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final LinearLayout inputRow;
    public final Button submitButton;
    public final TextInputEditText fourthInput;
    public final TextInputEditText fifthInput;
    public AddressFormState otherViewModel;
    public EditAddressViewModel viewModel;

    /**
     * Parameter order must match the subclass's casts; five of the arguments share the
     * TextInputEditText type, so reordering them would compile yet swap the inputs.
     */
    public OnbUserAddressEditFragmentBinding(Object obj, View view, int i, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, LinearLayout inputRow, Button submitButton, TextInputEditText fourthInput, TextInputEditText fifthInput) {
        super(obj, view, i);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.inputRow = inputRow;
        this.submitButton = submitButton;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
    }

    public abstract void setViewModel(EditAddressViewModel editAddressViewModel);

    public abstract void setOtherViewModel(AddressFormState addressFormState);
}
