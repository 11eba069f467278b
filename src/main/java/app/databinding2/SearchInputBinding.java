/*
 * Holds the first-name and last-name inputs and a next button for a layout bound to a
 * NameViewModel, and leaves setViewModel to a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import user.name.NameViewModel;

public abstract class SearchInputBinding extends ViewDataBinding {

    public final Button nextButton;

    public final TextInputEditText firstNameInput;

    public final TextInputEditText lastNameInput;

    public NameViewModel viewModel;

    /**
     * Each edit text arrives followed by its TextInputLayout. Only the two edit texts and the
     * button are stored, and the int goes to ViewDataBinding as the observed-field count.
     */
    public SearchInputBinding(Object obj, View view, int i, TextInputEditText textInputEditText, TextInputLayout textInputLayout, Button button, TextView textView, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2) {
        super(obj, view, i);
        this.firstNameInput = textInputEditText;
        this.nextButton = button;
        this.lastNameInput = textInputEditText2;
    }

    public abstract void setViewModel(NameViewModel nameViewModel);
}
