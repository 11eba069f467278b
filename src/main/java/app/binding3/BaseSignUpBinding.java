/*
 * Abstract data-binding base for a sign-up choice screen with two radio buttons, an action button
 * and a nullable EmailExistsViewModel bound through setViewModel.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.analytics.EmailExistsViewModel;

public abstract class BaseSignUpBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RadioButton firstRadioBtn;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RadioButton secondRadioBtn;

    // variables
    @Nullable
    public EmailExistsViewModel viewModel;

    /**
     * SignUpBinding passes its mapped views in index order 2, 3, 4, 5, 1, so secondRadioBtn is the
     * view at index 1 of its array.
     */
    public BaseSignUpBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull RadioButton firstRadioBtn, @NonNull Button actionButton, @NonNull TextView emailExistsTv, @NonNull RadioGroup emailRg, @NonNull RadioButton secondRadioBtn) {
        super(bindingComponent, root, localFieldCount);
        this.firstRadioBtn = firstRadioBtn;
        this.actionButton = actionButton;
        this.secondRadioBtn = secondRadioBtn;
    }

    public abstract void setViewModel(EmailExistsViewModel viewModel);
}
