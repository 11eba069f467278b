/*
 * Abstract binding for a contact form with two text fields and their input layouts, a phone input,
 * a submit button and a toolbar, tied to an AddContactViewModel. OnboardingFormBindingImpl fills
 * these view fields from its mapped view array and implements setViewModel to observe the model's
 * LiveData.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import selraVel.add.AddContactViewModel;
import tech.prirelix.global.presentation.ui.widget.PhoneInputView;

public abstract class OnboardingFormBinding extends ViewDataBinding {
    public final TextInputEditText firstEdit;
    public final TextInputLayout firstLayout;
    public final TextInputEditText secondEdit;
    public final TextInputLayout secondLayout;
    public final Button submitButton;
    public final PhoneInputView phoneInput;
    public final Toolbar toolbar;
    /**
     * Stays null until setViewModel runs; every listener in OnboardingFormBindingImpl checks for
     * null before using it.
     */
    public AddContactViewModel viewModel;

    public abstract void setViewModel(AddContactViewModel addContactViewModel);

    public OnboardingFormBinding(Object obj, View view, int i, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, Button button, PhoneInputView phoneInputView, Toolbar toolbar) {
        super(obj, view, i);
        this.firstEdit = textInputEditText;
        this.firstLayout = textInputLayout;
        this.secondEdit = textInputEditText2;
        this.secondLayout = textInputLayout2;
        this.submitButton = button;
        this.phoneInput = phoneInputView;
        this.toolbar = toolbar;
    }
}
