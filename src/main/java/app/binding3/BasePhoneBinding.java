/*
 * Abstract data-binding base for a phone-number screen that exposes the phone input widget, a
 * submit button and a nullable PhoneViewModel bound through setViewModel.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.factories.PhoneViewModel;

import tech.prirelix.global.presentation.ui.widget.PhoneInputView;

public abstract class BasePhoneBinding extends ViewDataBinding {
    // views
    @NonNull
    public final PhoneInputView phoneInput;
    @NonNull
    public final Button submitButton;

    // variables
    @Nullable
    public PhoneViewModel viewModel;

    /**
     * Passes the root and observable field count to ViewDataBinding and keeps the two views as
     * final, non-null fields.
     */
    public BasePhoneBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull PhoneInputView phoneInput, @NonNull Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(PhoneViewModel viewModel);
}
