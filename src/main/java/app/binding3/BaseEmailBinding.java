/*
 * Abstract data-binding base for an email form: it holds the email field and its input layout,
 * three labelled check boxes, a submit button and a nullable EmailViewModel. A subclass supplies
 * the views through the constructor and binds the model in setViewModel.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import email.EmailViewModel;

import tech.prirelix.global.presentation.ui.widget.LabeledCheckBox;

public abstract class BaseEmailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextInputEditText emailEt;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final LabeledCheckBox firstCheckBox;
    @NonNull
    public final LabeledCheckBox secondCheckBox;
    @NonNull
    public final LabeledCheckBox thirdCheckBox;
    @NonNull
    public final Button submitButton;

    // variables
    @Nullable
    public EmailViewModel viewModel;

    /**
     * The parameter emailET is stored as emailEt; localFieldCount is the number of observable
     * slots ViewDataBinding reserves for change tracking.
     */
    public BaseEmailBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull TextInputEditText emailET, @NonNull TextInputLayout emailInputLayout, @NonNull LabeledCheckBox firstCheckBox, @NonNull LabeledCheckBox secondCheckBox, @NonNull LabeledCheckBox thirdCheckBox, @NonNull Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.emailEt = emailET;
        this.emailInputLayout = emailInputLayout;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.submitButton = submitButton;
    }

    /**
     * EmailBinding implements this by storing the model, setting its view-model dirty bit and
     * requesting a rebind; null is accepted.
     */
    public abstract void setViewModel(EmailViewModel viewModel);
}
