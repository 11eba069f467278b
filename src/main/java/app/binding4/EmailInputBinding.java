/*
 * Abstract data-binding holder for an e-mail entry screen. The constructor keeps final references
 * to the scroll container, text field, input layout and submit button that a subclass hands in.
 * That subclass also implements the setter that attaches a ChangeEmailViewModel.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.changeemail.ChangeEmailViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EmailInputBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final Button submitButton;

    public EmailInputBinding(Object bindingComponent, View view, int localFieldCount, NestedScrollView scrollView, TextInputEditText emailInput, TextInputLayout emailLayout, Button submitButton) {
        super(bindingComponent, view, localFieldCount);
        this.scrollView = scrollView;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(@Nullable ChangeEmailViewModel viewModel);

    /**
     * Read by the implementation's binding passes and click handling; null until a view model is
     * set.
     */
    public ChangeEmailViewModel viewModel;
}
