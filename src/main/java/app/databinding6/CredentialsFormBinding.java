package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerex.nfc.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cards.security.Card3DSViewModel;
import app.listener.ClickListener;
import app.ui.binding6.ViewBindings;

/**
 * Binds a two-field password form to Card3DSViewModel. Flag bits 0x1 to 0x10 track the five
 * observed LiveData fields in local-field order, 0x20 a new view model and 0x40 a full
 * invalidation.
 */
public class CredentialsFormBinding extends LoginBinding
        implements ClickListener.ClickHandler {

    /**
     * Maps layout ids of views with no binding expression to slots 7 to 10 of the array
     * mapBindings fills. Tagged views take slots 0 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(tech.prirelix.global.R.id.infoIv, 8);
        sViewsWithIds.put(tech.prirelix.global.R.id.titleTv, 9);
        sViewsWithIds.put(tech.prirelix.global.R.id.descrTv, 10);
    }

    // listeners
    @NonNull
    public InverseBindingListener emailChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back into viewModel.password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<String> viewModelEmail = null;
            Card3DSViewModel viewModel = mViewModel;
            boolean viewModelEmailJavaLangObjectNull = false;
            // A null view model or LiveData leaves the model untouched, so edits made before a
            // view model is set are not stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmail = viewModel.getPassword();
                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {
                    viewModelEmail.setValue(((String) (callbackArg_0)));
                }
            }

        }
    };
    @NonNull
    public InverseBindingListener passwordChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back into viewModel.passwordConfirm
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            boolean viewModelJavaLangObjectNull = false;
            Card3DSViewModel viewModel = mViewModel;
            boolean viewModelPasswordJavaLangObjectNull = false;
            MutableLiveData<String> viewModelPasswordConfirm = null;
            // A null view model or LiveData leaves the model untouched.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPasswordConfirm = viewModel.getPasswordConfirm();
                viewModelPasswordJavaLangObjectNull = (viewModelPasswordConfirm) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPasswordConfirm.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    public long mDirtyFlags = -1L;
    public final View.OnClickListener clickListener;


    public CredentialsFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total slot count: seven tagged views plus the four listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CredentialsFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 5 is the observed local field count. It has to match ids 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5, (Button) bindings[6], (TextView) bindings[10], (ImageView) bindings[8],
                (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (TextInputEditText) bindings[4],
                (TextInputLayout) bindings[3], (NestedScrollView) bindings[0], (TextView) bindings[9],
                (Toolbar) bindings[7], (TextView) bindings[5]);


        // Clears the binding tags mapBindings read, now that the views are held in fields.
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.scrollView.setTag(null);
        this.errorText.setTag(null);
        // Registers this binding on the root view under the dataBinding id.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // Handler id 1 is passed back to onClick, which does not branch on it.
        clickListener = new ClickListener(this, 1);

        // Sets 0x40 so the first pass also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable Card3DSViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 appears in every per-field mask, so a new view model re-reads and re-registers
            // all five LiveData fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int bindingSoruce, View view) {
        boolean viewModelJavaLangObjectNull = false;
        Card3DSViewModel viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks before a view model is set do nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.validatePassword();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. Changes raised during the pass set new bits and
            // request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> passwordConfirm = null;
        MutableLiveData<String> passwordError = null;
        MutableLiveData<Boolean> isPasswordValid = null;
        Card3DSViewModel viewModel = mViewModel;
        MutableLiveData<String> passwordConfirmError = null;
        MutableLiveData<String> password = null;
        boolean isPasswordValidValue = false;
        String passwordConfirmValue = null;

        String passwordConfirmErrorValue = null;
        String passwordErrorValue = null;
        String passwordValue = null;

        // 0x7f is the union of all seven bits. Each inner mask is 0x60 plus one field bit. For
        // example 0x61 means full invalidation, new view model or a passwordConfirmError change.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {

                    passwordConfirmError = (viewModel != null) ?
                            viewModel.getPasswordConfirmError() : null;
                    // Re-points slot 0 at the current LiveData. With a null view model it is
                    // registered as null.
                    updateLiveDataRegistration(0, passwordConfirmError);
                passwordConfirmErrorValue = (passwordConfirmError != null) ? passwordConfirmError.getValue() : null;


            }
            if ((dirtyFlags & 0x62L) != 0) {

                    passwordError = (viewModel != null) ?
                            viewModel.getPasswordError() : null;
                    updateLiveDataRegistration(1, passwordError);

                passwordErrorValue = (passwordError != null) ?
                        passwordError.getValue() : null;


            }
            if ((dirtyFlags & 0x64L) != 0) {

                    passwordConfirm = (viewModel != null) ?
                            viewModel.getPasswordConfirm() : null;
                    updateLiveDataRegistration(2, passwordConfirm);

                passwordConfirmValue = (passwordConfirm != null) ?
                        passwordConfirm.getValue() : null;


            }
            if ((dirtyFlags & 0x68L) != 0) {

                    password = (viewModel != null) ?
                            viewModel.getPassword() : null;
                    updateLiveDataRegistration(3, password);

                    passwordValue = (password != null) ?
                            password.getValue() : null;


            }
            if ((dirtyFlags & 0x70L) != 0) {

                    isPasswordValid = (viewModel != null) ? viewModel.isPasswordValid() : null;
                    updateLiveDataRegistration(4, isPasswordValid);

                // safeUnbox turns a null Boolean into false, so the button stays disabled until
                // isPasswordValid holds true.
                isPasswordValidValue = ViewDataBinding.safeUnbox((isPasswordValid != null) ? isPasswordValid.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x70L) != 0) {
            this.submitButton.setEnabled(isPasswordValidValue);
        }
        // Runs only on full invalidation, so click and text listeners are attached once per
        // invalidateAll, not on every field change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordChangeListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Writes viewModel.password into emailInput, the field emailChangeListener reads back
            // into viewModel.password.
            TextViewBindingAdapter.setText(this.emailInput, passwordValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.emailLayout.setError(passwordErrorValue);

        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordConfirmValue);

        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.passwordLayout.setError(passwordConfirmErrorValue);
            // Passes true exactly when there is no confirmation error.
            ViewBindings.setVisibleOrInvisible(this.errorText, (passwordConfirmErrorValue) == (null));
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x40, which every field mask includes, so all views are still rebound.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the updateLiveDataRegistration slots in executeBindings. An unknown id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPasswordConfirmError((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelPasswordError((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelPasswordConfirm((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelIsPasswordValid((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPasswordConfirmError(MutableLiveData<String> liveData, int fieldId) {
        // Only fieldId 0 marks the flag. Returning true is what causes a rebind to be requested.
        if (fieldId != 0)
            return false;
        else
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
    }

    private boolean onChangeViewModelPasswordError(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        else
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
    }

    private boolean onChangeViewModelPasswordConfirm(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        else
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
    }

    private boolean onChangeViewModelPassword(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        else
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
    }

    private boolean onChangeViewModelIsPasswordValid(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        else
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((Card3DSViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
