/*
 * Keeps the e-mail screen's views in step with a ChangeEmailViewModel. Replacing the view model,
 * or a change in one of its three observed LiveData values (server error, loading flag, e-mail
 * text), sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and refreshes only the views tied to them. Typed text flows back into the e-mail
 * LiveData through an inverse listener. A submit tap reaches handleClick, which validates the
 * address and either starts the view model's next step or shows an error.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import app.changeemail.ChangeEmailErrorHandler;
import app.changeemail.ChangeEmailViewModel;
import app.changeemail.GoNextCoroutine;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import listener.ClickHandler;
import tech.prirelix.global.BR;
import tech.prirelix.global.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EmailInputBindingImpl extends EmailInputBinding implements ClickHandler.ClickCallback {

    public final View.OnClickListener submitClickListener;
    /**
     * One bit per reason to rebind: 0x1 server error, 0x2 loading flag, 0x4 e-mail text, 0x8 view
     * model replaced, 0x10 full invalidation. The -1 start value is overwritten by invalidateAll
     * in the constructor, leaving only 0x10.
     */
    public long dirtyFlags = -1L;
    // Writes the typed e-mail back into the view model (two-way binding)
    public InverseBindingListener emailTextBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(emailInput);
            ChangeEmailViewModel viewModel = EmailInputBindingImpl.this.viewModel;
            // Nothing is stored when no view model is bound or its e-mail LiveData is null, so
            // text typed before setViewModel is not kept.
            if (viewModel != null) {
                MutableLiveData<String> viewModelOtpToken = viewModel.getEmail();
                if (viewModelOtpToken != null) {
                    viewModelOtpToken.setValue(text);
                }
            }
        }
    };

    public EmailInputBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private EmailInputBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The local field count of 3 gives one observer slot per LiveData registered in
        // executeBindings (ids 0 to 2). The mapped array holds the scroll view in slot 0, the
        // input layout in 1, the text field in 2 and the button in 3.
        super(dataBindingComponent, view, 3,
                (NestedScrollView) bindings[0],
                (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[1],
                (Button) bindings[3]);
        this.scrollView.setTag((String) null);
        this.emailInput.setTag((String) null);
        this.emailLayout.setTag((String) null);
        this.submitButton.setTag((String) null);
        view.setTag(R.id.dataBinding, this);
        submitClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Routes a LiveData change by the id it was registered under: 0 server error, 1 loading flag,
     * 2 e-mail. Any other id returns false and causes no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelServerError((MutableLiveData<?>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelIsLoading((MutableLiveData<?>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelOtpToken((MutableLiveData<?>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelServerError(MutableLiveData<?> viewModelServerError, int fieldId) {
        // Only a change reported as BR._all sets the bit and returns true to ask for a rebind. The
        // loading and e-mail handlers below follow the same pattern with bits 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData<?> viewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOtpToken(MutableLiveData<?> viewModelOtpToken, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means that changes arriving while this
        // pass runs set fresh bits for the next pass instead of being lost.
        long localDirtyFlags = 0;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String viewModelServerErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOtpToken = null;
        java.lang.String viewModelOtpTokenGetValue = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoadingSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        ChangeEmailViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelServerError = null;

        // 0x1f covers all five bits. Each inner mask is one field's bit plus 0x8 and 0x10, so a
        // new view model or a full invalidation rereads every field. Example: after setViewModel
        // the flags are 0x8, and 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are all non-zero.
        if ((localDirtyFlags & 0x1fL) != 0) {


            if ((localDirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serverError
                        viewModelServerError = viewModel.getServerError();
                    }
                updateLiveDataRegistration(0, viewModelServerError);


                if (viewModelServerError != null) {
                    // read viewModel.serverError.getValue()
                    viewModelServerErrorGetValue = viewModelServerError.getValue();
                }
            }
            if ((localDirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                updateLiveDataRegistration(1, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
                // safeUnbox turns a null Boolean into false, so the value used for the button is
                // false until the loading LiveData holds true.
                viewModelIsLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
            if ((localDirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otpToken
                        viewModelOtpToken = viewModel.getEmail();
                    }
                updateLiveDataRegistration(2, viewModelOtpToken);


                if (viewModelOtpToken != null) {
                    // read viewModel.otpToken.getValue()
                    viewModelOtpTokenGetValue = viewModelOtpToken.getValue();
                }
            }
        }
        if ((localDirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, viewModelOtpTokenGetValue);
        }
        // 0x10 is set only by invalidateAll, so the text watcher and click listener are attached
        // on a full invalidation and not on every value change.
        if ((localDirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailTextBinding);
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
        if ((localDirtyFlags & 0x19L) != 0) {

            this.emailLayout.setError(viewModelServerErrorGetValue);
        }
        if ((localDirtyFlags & 0x1aL) != 0) {

            this.submitButton.setEnabled(viewModelIsLoadingSafeUnbox);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x10 rather than ORing it in; because every read mask contains 0x10, the next pass
     * still refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * The view model is stored before 0x8 is set, so the pass started by requestRebind reads the
     * new instance. notifyPropertyChanged uses 19, the same id that setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable ChangeEmailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Reads the current e-mail value and checks it with the profile repository's isValidEmail. A
     * valid address launches GoNextCoroutine through executeIn on the view model's scope and error
     * dispatcher, with ChangeEmailErrorHandler attached. With no view model bound, the tap does
     * nothing; the source id is not checked.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ChangeEmailViewModel viewModel = this.viewModel;
        // viewModel.emailValidator.isValid(viewModel.otpToken.getValue())
        boolean viewModelEmailValidatorIsValid = false;
        // viewModel.otpToken.getValue()
        java.lang.String viewModelOtpTokenGetValue = null;
        // viewModel.otpToken
        androidx.lifecycle.LiveData<java.lang.String> viewModelOtpToken = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelOtpToken = viewModel.getEmail();

            // read viewModel.otpToken.getValue()
            viewModelOtpTokenGetValue = viewModelOtpToken.getValue();
            viewModelEmailValidatorIsValid = viewModel.getProfileRepository().isValidEmail(viewModelOtpTokenGetValue);
            if(viewModelEmailValidatorIsValid){

                viewModel.executeIn(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.getErrorDispatcher(), false,
                        new ChangeEmailErrorHandler(viewModel), null, null, new GoNextCoroutine(viewModel));
            }else {
                // Writing the resolved string into the server-error LiveData triggers bit 0x1, so
                // the next pass shows it as the input layout's error.
                viewModel.getServerError().setValue(viewModel.getStringRes(R.string.auth_error_incorrectEmail));
            }
        }
    }

    /**
     * Only variable id 19 is accepted and routed to setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((ChangeEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
