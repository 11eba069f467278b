/*
 * Binds the email sign-up form to an EmailViewModel in both directions. Nine LiveData fields of
 * the model are observed in slots 0 to 8; each change sets its own bit in mDirtyFlags, and
 * executeBindings takes that mask, re-reads only the affected LiveData and pushes the values into
 * the email field, error layout, check boxes and submit button. User edits flow back through four
 * InverseBindingListener watchers into the model's MutableLiveData, and a submit click runs
 * onClick, which normalises and validates the email before starting the duplicate-user check.
 */
package app.binding3;

import android.text.Spanned;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.TextInputBindings;
import callback.ClickListener;
import email.DuplicateUserCheck;
import email.EmailViewModel;
import email.GoNextContinuationKt;
import kotlin.text.StringsKt;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.LabeledCheckBox;

public class EmailBinding extends BaseEmailBinding implements ClickListener.ClickHandler {

    /**
     * Created once in the constructor with source id 1 and attached to the submit button during a
     * full binding pass.
     */
    @NonNull
    public final View.OnClickListener clickListener;
    /**
     * Slot n sets bit 1 << n (slot 4, emailError, sets 0x10; slot 8, email, sets 0x100); 0x200
     * marks a new view model and 0x400 a full invalidation; -1 sets all bits until the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public InverseBindingListener emailEtWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String email = TextViewBindingAdapter.getTextString(emailEt);
            // Read when the listener fires, so the watcher follows whatever setViewModel installed
            // last even though it is attached only once.
            EmailViewModel viewModel = EmailBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                MutableLiveData<String> _email = viewModel.email;
                boolean _emailNotNull = _email != null;
                if (_emailNotNull) {
                    _email.setValue(email);
                }
            }
        }
    };
    @NonNull
    public InverseBindingListener firstCheckBoxWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = EmailBinding.this.firstCheckBox.isChecked();
            EmailViewModel viewModel = EmailBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                MutableLiveData<Boolean> isPrivacyAccepted = viewModel.isPrivacyAccepted;
                boolean isPrivacyAcceptedNotNull = isPrivacyAccepted != null;
                if (isPrivacyAcceptedNotNull) {
                    isPrivacyAccepted.setValue(isChecked);
                }
            }
        }
    };
    @NonNull
    public InverseBindingListener secondCheckBoxWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = EmailBinding.this.secondCheckBox.isChecked();
            EmailViewModel viewModel = EmailBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                MutableLiveData<Boolean> isMarketingAccepted = viewModel.isMarketingAccepted;
                boolean isMarketingAcceptedNotNull = isMarketingAccepted != null;
                if (isMarketingAcceptedNotNull) {
                    isMarketingAccepted.setValue(isChecked);
                }
            }
        }
    };
    @NonNull
    public InverseBindingListener thirdCheckBoxWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = EmailBinding.this.thirdCheckBox.isChecked();
            EmailViewModel viewModel = EmailBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                MutableLiveData<Boolean> isTermsAccepted = viewModel.isTermsAccepted;
                boolean isTermsAcceptedNotNull = isTermsAccepted != null;
                if (isTermsAcceptedNotNull) {
                    isTermsAccepted.setValue(isChecked);
                }
            }
        }
    };

    public EmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings finds seven tagged views with no includes or id lookups: index 0 is the
        // NestedScrollView root, 1 the input layout, 2 the edit text, 3 to 5 the check boxes and 6
        // the submit button.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7, null, null));
    }

    private EmailBinding(DataBindingComponent bindingComponent, View rootView, Object[] objs) {
        // 9 observable slots, one per LiveData handled in onFieldChange.
        super(bindingComponent, rootView, 9,
                (TextInputEditText) objs[2],
                (TextInputLayout) objs[1],
                (LabeledCheckBox) objs[3],
                (LabeledCheckBox) objs[4],
                (LabeledCheckBox) objs[5],
                (Button) objs[6]);
        // Clears the tag each view carried so mapBindings could locate it.
        emailEt
                .setTag(null);
        emailInputLayout
                .setTag(null);
        firstCheckBox
                .setTag(null);
        secondCheckBox
                .setTag(null);
        thirdCheckBox
                .setTag(null);
        ((NestedScrollView) objs[0])
                .setTag(null);
        submitButton
                .setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        // ClickListener forwards clicks to this class's onClick with source id 1; onClick does not
        // check the id.
        clickListener = new ClickListener(EmailBinding.this, 1);

        // Sets 0x400 so the first executeBindings reads every LiveData and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable EmailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x200 is part of every 0x6xx mask in executeBindings, so a new model re-registers
            // and re-reads all nine LiveData on the next pass.
            mDirtyFlags |= 0x200L;
        }
        // 19 is the only id setVariable accepts.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        EmailViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            String email = viewModel.email.getValue();
            // A null value is treated as empty text, so trimming never sees null.
            String _email = email != null
                            ? email
                            : "";
            // Trimmed and lowercased with the root locale. The same normalised string
            // goes to validation, DuplicateUserCheck and GoNextContinuation.
            _email = StringsKt.trim(_email)
                            .toString()
                            .toLowerCase(Locale.ROOT);
            boolean checkEmailValue = viewModel.repository.isValidEmail(_email);
            if (checkEmailValue) {
                // Copied into a final local because _email is reassigned above and a lambda can
                // capture only effectively final variables.
                final String normalisedEmail = _email;
                viewModel.execute(ViewModelKt.getViewModelScope(viewModel),
                                viewModel.resourceProvider,
                                false,
                                new DuplicateUserCheck(viewModel, _email),
                                null,
                                null,
                                continuation -> GoNextContinuationKt.goNextContinuation(viewModel, normalisedEmail, continuation));
            } else {
                // The error is a string resource id; no work is launched on this path.
                viewModel.emailError.setValue(R.string.auth_error_incorrectEmail);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration indices in executeBindings; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsMarketingAccepted((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsNextEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelPrivacyPolicyText((MutableLiveData<Spanned>) object, fieldId);
            case 3:
                return onChangeViewModelVisaTermsText((MutableLiveData<Spanned>) object, fieldId);
            case 4:
                return onChangeViewModelEmailError((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelIsPrivacyAccepted((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelIsTermsAccepted((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelLegalAgreementText((MutableLiveData<Spanned>) object, fieldId);
            case 8:
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Like every handler below, only field id 0 sets the bit and reports the change as handled;
     * here the bit is 0x100 for the email text.
     */
    private boolean onChangeViewModelEmail(MutableLiveData<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 controls the submit button's enabled state.
     */
    private boolean onChangeViewModelIsNextEnabled(MutableLiveData<Boolean> ViewModelIsNextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrivacyPolicyText(MutableLiveData<Spanned> ViewModelPrivacyPolicyText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisaTermsText(MutableLiveData<Spanned> ViewModelVisaTermsText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 re-sends the error resource to the input layout.
     */
    private boolean onChangeViewModelEmailError(MutableLiveData<Integer> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPrivacyAccepted(MutableLiveData<Boolean> ViewModelIsPrivacyAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsTermsAccepted(MutableLiveData<Boolean> ViewModelIsTermsAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLegalAgreementText(MutableLiveData<Spanned> ViewModelLegalAgreementText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsMarketingAccepted(MutableLiveData<Boolean> ViewModelIsMarketingAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock; anything flagged during the pass is kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEmailToString = null;
        boolean viewModelIsNextEnabledToBoolean = false;
        Spanned viewModelPrivacyPolicyText = null;
        Spanned viewModelVisaTermsText = null;
        Integer viewModelEmailError = null;
        boolean viewModelIsPrivacyAcceptedToBoolean = false;
        boolean viewModelIsTermsAcceptedToBoolean = false;
        Spanned viewModelLegalAgreementText = null;
        boolean viewModelIsMarketingAcceptedToBoolean = false;

        EmailViewModel viewModel = this.viewModel;
        // 0x7ff covers every bit this class uses, so this block runs whenever anything is dirty.
        long dirtyFlagViewModel = dirtyFlags & 0x7ffL;
        if (dirtyFlagViewModel != 0) {
            {
                // Each mask joins one LiveData bit with 0x200 and 0x400; for example 0x601 = 0x400
                // | 0x200 | 0x1, so isMarketingAccepted is re-read on a full pass, a model change
                // or its own change, and skipped otherwise.
                if ((dirtyFlags & 0x601L) != 0) {
                    LiveData<Boolean> _viewModelIsMarketingAccepted = null;
                    if ((dirtyFlags & 0x601L) != 0) {
                        _viewModelIsMarketingAccepted = viewModel != null ? viewModel.isMarketingAccepted : null;
                        // Points slot 0 at the current LiveData, or at null when there is no
                        // model, so later value changes come back as onFieldChange(0, …).
                        updateLiveDataRegistration(0, _viewModelIsMarketingAccepted);
                        // safeUnbox turns a missing value or missing model into false.
                        viewModelIsMarketingAcceptedToBoolean = ViewDataBinding.safeUnbox(_viewModelIsMarketingAccepted != null ? _viewModelIsMarketingAccepted.getValue() : null);
                    }
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    LiveData<Boolean> _viewModelIsNextEnabled = null;
                    if ((dirtyFlags & 0x602L) != 0) {
                        // The LiveData returned by isNextEnabled() is registered in slot 1 and
                        // drives the submit button.
                        _viewModelIsNextEnabled = viewModel != null ? viewModel.isNextEnabled() : null;
                        updateLiveDataRegistration(1, _viewModelIsNextEnabled);
                        viewModelIsNextEnabledToBoolean = ViewDataBinding.safeUnbox(_viewModelIsNextEnabled != null ? _viewModelIsNextEnabled.getValue() : null);
                    }
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    LiveData<Spanned> _viewModelPrivacyPolicyText = null;
                    if ((dirtyFlags & 0x604L) != 0) {
                        _viewModelPrivacyPolicyText = viewModel != null ? viewModel.privacyPolicyText : null;
                        updateLiveDataRegistration(2, _viewModelPrivacyPolicyText);
                        viewModelPrivacyPolicyText = _viewModelPrivacyPolicyText != null ? _viewModelPrivacyPolicyText.getValue() : null;
                    }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    LiveData<Spanned> _viewModelVisaTermsText = null;
                    if ((dirtyFlags & 0x608L) != 0) {
                        _viewModelVisaTermsText = viewModel != null ? viewModel.visaTermsText : null;
                        updateLiveDataRegistration(3, _viewModelVisaTermsText);
                        viewModelVisaTermsText = _viewModelVisaTermsText != null ? _viewModelVisaTermsText.getValue() : null;
                    }
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    LiveData<Integer> _viewModelEmailError = null;
                    if ((dirtyFlags & 0x610L) != 0) {
                        _viewModelEmailError = viewModel != null ? viewModel.emailError : null;
                        updateLiveDataRegistration(4, _viewModelEmailError);
                        // Kept as a boxed Integer so a null error can reach bindErrorRes.
                        viewModelEmailError = _viewModelEmailError != null ? _viewModelEmailError.getValue() : null;
                    }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    LiveData<Boolean> _viewModelIsPrivacyAccepted = null;
                    if ((dirtyFlags & 0x620L) != 0) {
                        _viewModelIsPrivacyAccepted = viewModel != null ? viewModel.isPrivacyAccepted : null;
                        updateLiveDataRegistration(5, _viewModelIsPrivacyAccepted);
                        viewModelIsPrivacyAcceptedToBoolean = ViewDataBinding.safeUnbox(_viewModelIsPrivacyAccepted != null ? _viewModelIsPrivacyAccepted.getValue() : null);
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    LiveData<Boolean> _viewModelIsTermsAccepted = null;
                    if ((dirtyFlags & 0x640L) != 0) {
                        _viewModelIsTermsAccepted = viewModel != null ? viewModel.isTermsAccepted : null;
                        updateLiveDataRegistration(6, _viewModelIsTermsAccepted);
                        viewModelIsTermsAcceptedToBoolean = ViewDataBinding.safeUnbox(_viewModelIsTermsAccepted != null ? _viewModelIsTermsAccepted.getValue() : null);
                    }
                }
                if ((dirtyFlags & 0x680L) != 0) {
                    LiveData<Spanned> _viewModelLegalAgreementText = null;
                    if ((dirtyFlags & 0x680L) != 0) {
                        _viewModelLegalAgreementText = viewModel != null ? viewModel.legalAgreementText : null;
                        updateLiveDataRegistration(7, _viewModelLegalAgreementText);
                        viewModelLegalAgreementText = _viewModelLegalAgreementText != null ? _viewModelLegalAgreementText.getValue() : null;
                    }
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    LiveData<String> _viewModelEmail = null;
                    if ((dirtyFlags & 0x700L) != 0) {
                        _viewModelEmail = viewModel != null ? viewModel.email : null;
                        updateLiveDataRegistration(8, _viewModelEmail);
                        viewModelEmailToString = _viewModelEmail != null ? _viewModelEmail.getValue() : null;
                    }
                }
            }
        }

        // The text is pushed only when the email LiveData, the model or everything changed.
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(
                    this.emailEt, viewModelEmailToString);
        }
        // Listeners go on only in a full pass, not on a model change; they need no re-attaching
        // because the watchers and onClick look up viewModel when they fire.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailEt,
                    null,
                    null,
                    null,
                    emailEtWatcher);

            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox,
                    null,
                    firstCheckBoxWatcher);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox,
                    null,
                    secondCheckBoxWatcher);
            CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox,
                    null,
                    thirdCheckBoxWatcher);
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Passes the error resource id, which may be null, to the input layout.
            TextInputBindings.bindErrorRes(this.emailInputLayout, viewModelEmailError);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The first box shows isPrivacyAccepted and legalAgreementText, the second
            // isMarketingAccepted and visaTermsText, the third isTermsAccepted and
            // privacyPolicyText; each checked state matches the LiveData its watcher writes.
            CompoundButtonBindingAdapter.setChecked(
                    this.firstCheckBox, viewModelIsPrivacyAcceptedToBoolean);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.firstCheckBox, viewModelLegalAgreementText);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelIsMarketingAcceptedToBoolean);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.secondCheckBox, viewModelVisaTermsText);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            CompoundButtonBindingAdapter.setChecked(
                    this.thirdCheckBox, viewModelIsTermsAcceptedToBoolean);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.thirdCheckBox, viewModelPrivacyPolicyText);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // Enabled only when isNextEnabled holds true; a null value leaves the button disabled.
            this.submitButton.setEnabled(viewModelIsNextEnabledToBoolean);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this object's flags count.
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
            // Replaces rather than ORs the flags: 0x400 alone matches every mask, so it already
            // covers any partial bits.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false.
        if (19 == variableId) {
            setViewModel((EmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
