/*
 * Binds the e-mail code layout to a RestorePassCodeVerifyEmailViewModel by observing two LiveData
 * fields, hintText and descriptionText. Setting the view model, or a change in either field, marks
 * the binding dirty and requests a rebind. executeBindings then copies both values onto otpEt.
 */
package passcodebinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import tech.prirelix.global.R;
import verifyemail.RestorePassCodeVerifyEmailViewModel;

/**
 * Binding of the e-mail code step of the forgotten passcode (forgot_passcode_verify_email_fragment):
 * the code field and the verify button. The field's hint follows the view model's hintText and its
 * error the server's descriptionText.
 */
public class ForgotPasscodeVerifyEmailFragmentBinding extends ViewDataBinding {
    public final EditText otpEt;
    public final Button btnVerify;

    private RestorePassCodeVerifyEmailViewModel mViewModel;
    /**
     * Starts true for the first pass and is only read or written under synchronized (this).
     */
    private boolean mDirty = true;

    public ForgotPasscodeVerifyEmailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for hintText and 1 for descriptionText.
        super(bindingComponent, root, 2);
        this.otpEt = root.findViewById(R.id.otpEt);
        this.btnVerify = root.findViewById(R.id.btnVerify);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass; without a view model it clears both the hint and the error.
        invalidateAll();
    }

    public RestorePassCodeVerifyEmailViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(RestorePassCodeVerifyEmailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is ignored and the match is by type, so any other object returns false.
        if (variable instanceof RestorePassCodeVerifyEmailViewModel) {
            setViewModel((RestorePassCodeVerifyEmailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so an update that arrives during this pass triggers another
            // pass.
            mDirty = false;
        }
        RestorePassCodeVerifyEmailViewModel viewModel = mViewModel;
        LiveData<String> hintText = viewModel != null ? viewModel.hintText : null;
        LiveData<String> descriptionText = viewModel != null ? viewModel.descriptionText : null;
        // Each slot is re-pointed at the current view model's LiveData, and null stops observing
        // it. A swapped view model therefore stops feeding the old values.
        updateLiveDataRegistration(0, hintText);
        updateLiveDataRegistration(1, descriptionText);
        otpEt.setHint(hintText != null ? hintText.getValue() : null);
        // A null descriptionText clears any error shown on the field; a non-null value shows it as
        // the field's error.
        otpEt.setError(descriptionText != null ? descriptionText.getValue() : null);
    }
}
