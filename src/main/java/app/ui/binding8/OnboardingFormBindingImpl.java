/*
 * Connects an add-contact form layout to an AddContactViewModel in both directions. When model
 * LiveData changes, onFieldChange sets one bit per source in dirtyFlags. executeBindings later
 * snapshots those bits, re-registers observers and updates only the views tied to them. User edits
 * flow back through the two inverse listeners into the model's name LiveData, and the submit and
 * retry listeners call onClick and onRetry. Bits 64 (new model) and 128 (full invalidation) are
 * part of every update mask, so either one refreshes all views.
 */
package app.ui.binding8;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerex.nfc.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import callback.ViewClickListener;
import callback.ViewRetryListener;
import selraVel.add.AddContactViewModel;
import error.presentation.ErrorPresenter;
import function.Action;
import phone.countrypicker.CountryPicker;
import state.ContentState;
import tech.prirelix.global.presentation.ui.widget.ErrorContainerView;
import tech.prirelix.global.presentation.ui.widget.PhoneInputView;
import util.ObjectUtils;

public class OnboardingFormBindingImpl extends OnboardingFormBinding implements ViewClickListener.ClickHandler, ViewRetryListener.RetryHandler {
    /**
     * Views located by id: the toolbar lands in slot 9 of the ten-slot view array.
     */
    public static final SparseIntArray viewIdMap;
    public InverseBindingListener firstTextWatcher;
    /**
     * Bits: 1 formValid, 2 uiState, 4 lastNameError, 8 lastName, 16 firstNameError, 32 firstName,
     * 64 view model replaced, 128 full invalidation; always read and written under this object's
     * lock.
     */
    public long dirtyFlags;
    public final ErrorContainerView errorView;
    public InverseBindingListener secondTextWatcher;
    public final NestedScrollView scrollView;
    public final View.OnClickListener submitClickListener;
    public final Action retryListener;

    /**
     * Inverse binding for the first field: copies the edited text into the model's firstName, and
     * is skipped when the model or that LiveData is null.
     */
    class FirstNameChangeListener implements InverseBindingListener {
        FirstNameChangeListener() {
        }

        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(OnboardingFormBindingImpl.this.firstEdit);
            AddContactViewModel addContactViewModel = OnboardingFormBindingImpl.this.viewModel;
            if (addContactViewModel != null) {
                MutableLiveData<String> mutableLiveData = addContactViewModel.getFirstName();
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(textString);
                }
            }
        }
    }

    /**
     * Same as the first-name listener, but for the second field and lastName.
     */
    class LastNameChangeListener implements InverseBindingListener {
        LastNameChangeListener() {
        }

        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(OnboardingFormBindingImpl.this.secondEdit);
            AddContactViewModel addContactViewModel = OnboardingFormBindingImpl.this.viewModel;
            if (addContactViewModel != null) {
                MutableLiveData<String> mutableLiveData = addContactViewModel.getLastName();
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(textString);
                }
            }
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 9);
    }

    public OnboardingFormBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a ten-slot view array, and the constructor below casts each slot by
        // its index; slot 9 comes from viewIdMap.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, viewIdMap));
    }

    private OnboardingFormBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 6 is the count of observed LiveData local ids, 0 through 5, matching the cases in
        // onFieldChange.
        super(dataBindingComponent, view, 6, (TextInputEditText) objArr[3], (TextInputLayout) objArr[2], (TextInputEditText) objArr[5], (TextInputLayout) objArr[4], (Button) objArr[7], (PhoneInputView) objArr[6], (Toolbar) objArr[9]);
        this.firstTextWatcher = new FirstNameChangeListener();
        this.secondTextWatcher = new LastNameChangeListener();
        // invalidateAll overwrites this at the end of the constructor, so the first pass starts
        // from 128 alone.
        this.dirtyFlags = -1L;
        // Clearing tags removes the markers mapBindings used to locate the views.
        this.firstEdit.setTag(null);
        this.firstLayout.setTag(null);
        this.secondEdit.setTag(null);
        this.secondLayout.setTag(null);
        ((CoordinatorLayout) objArr[0]).setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) objArr[1];
        this.scrollView = nestedScrollView;
        nestedScrollView.setTag(null);
        ErrorContainerView errorContainerView = (ErrorContainerView) objArr[8];
        this.errorView = errorContainerView;
        errorContainerView.setTag(null);
        this.submitButton.setTag(null);
        this.phoneInput.setTag(null);
        // Lets the binding be looked up later from its root view.
        view.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // The ids 1 and 2 come back as the first argument of onClick and onRetry, which ignore
        // them.
        this.submitClickListener = new ViewClickListener(this, 1);
        this.retryListener = new ViewRetryListener(this, 2);
        // Schedules the first executeBindings, which attaches the text watchers and listeners.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 128 is in every update mask, so all views refresh and the
            // listeners are attached again.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.ui.binding8.OnboardingFormBinding
    public void setViewModel(AddContactViewModel addContactViewModel) {
        // The field is set before the flag so the rebind reads the new model; bit 64 refreshes
        // every model-dependent view and moves the observers onto the new LiveData objects.
        this.viewModel = addContactViewModel;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local id passed to updateLiveDataRegistration in executeBindings; returning
        // true tells ViewDataBinding to schedule a rebind.
        switch (i) {
            case 0:
                return onChangeViewModelFormValid((MutableLiveData) obj, i2);
            case 1:
                return onChangeViewModelUiState((MutableLiveData) obj, i2);
            case 2:
                return onChangeViewModelLastNameError((MutableLiveData) obj, i2);
            case 3:
                return onChangeViewModelLastName((MutableLiveData) obj, i2);
            case 4:
                return onChangeViewModelFirstNameError((MutableLiveData) obj, i2);
            case 5:
                return onChangeViewModelFirstName((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFormValid(MutableLiveData<Boolean> mutableLiveData, int i) {
        // Field id 0 means the LiveData value itself changed; any other id leaves the flags
        // untouched and reports no change. Each handler below follows this pattern with its own
        // bit.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelUiState(MutableLiveData<ContentState> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelLastNameError(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelLastName(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelFirstNameError(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeViewModelFirstName(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    @Override // callback.ViewClickListener.ClickHandler
    public final void onClick(int i, View view) {
        // Runs on submit. Each name is checked through getCountriesRepository().isValid, and a
        // failure writes the common error string into the matching error LiveData, which reaches
        // the input layouts through bits 16 and 4.
        AddContactViewModel addContactViewModel = this.viewModel;
        if (addContactViewModel != null) {
            if (!addContactViewModel.getCountriesRepository().isValid(addContactViewModel.getFirstName().getValue())) {
                addContactViewModel.getFirstNameError().setValue(addContactViewModel.getStringRes(tech.prirelix.global.R.string.onboarding_editText_commonError));
            }
            if (!addContactViewModel.getCountriesRepository().isValid(addContactViewModel.getLastName().getValue())) {
                addContactViewModel.getLastNameError().setValue(addContactViewModel.getStringRes(tech.prirelix.global.R.string.onboarding_editText_commonError));
            }
            // areEqual with Boolean.FALSE means a null loading value skips this step; only an
            // explicit false writes the invalid-phone message into the country source's search
            // query.
            if (ObjectUtils.areEqual(addContactViewModel.getCountrySource().getLoading().getValue(), Boolean.FALSE)) {
                addContactViewModel.getCountrySource().getSearchQuery().setValue(addContactViewModel.getStringRes(tech.prirelix.global.R.string.general_error_invalidPhoneNumber));
            }
            // goNext depends on formValid as it stands; nothing here recomputes it from the checks
            // above, and a null value does not proceed.
            if (ObjectUtils.areEqual(addContactViewModel.getFormValid().getValue(), Boolean.TRUE)) {
                addContactViewModel.goNext();
            }
        }
    }

    @Override // callback.ViewRetryListener.RetryHandler
    public final void onRetry(int i) {
        // Retry is forwarded only when a model is bound.
        AddContactViewModel addContactViewModel = this.viewModel;
        if (addContactViewModel != null) {
            addContactViewModel.retry();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        boolean enabled;
        boolean z;
        boolean z2;
        CountryPicker countryPicker;
        String str;
        String str2;
        String str3;
        String str4;
        ErrorPresenter errorPresenter;
        // Taking and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AddContactViewModel addContactViewModel = this.viewModel;
        // 255 covers every bit; when none is set, the defaults below apply and no view is touched.
        if ((255 & j) != 0) {
            // 193 = 128 | 64 | 1, so this recomputes when formValid changed, the model was
            // replaced or everything was invalidated; the masks 194, 196, 200, 208 and 224 do the
            // same with bits 2, 4, 8, 16 and 32.
            if ((j & 193) != 0) {
                LiveData data = addContactViewModel != null ? addContactViewModel.getFormValid() : null;
                // Registering under id 0 moves the observer onto this LiveData, or drops it when
                // null, so later changes arrive as onFieldChange case 0.
                updateLiveDataRegistration(0, data);
                // safeUnbox turns a null Boolean into false, so the button stays disabled until
                // the model reports that the form is valid.
                enabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                enabled = false;
            }
            if ((j & 194) != 0) {
                LiveData data1 = addContactViewModel != null ? addContactViewModel.getUiState() : null;
                updateLiveDataRegistration(1, data1);
                ContentState contentState = data1 != null ? (ContentState) data1.getValue() : null;
                // Only CONTENT shows the scroll view and only ERROR shows the error container; any
                // other state, or null, hides both.
                if (contentState != null) {
                    errorPresenter = contentState.error;
                    z2 = contentState == ContentState.ERROR;
                    z = contentState == ContentState.CONTENT;
                } else {
                    errorPresenter = null;
                    z = false;
                    z2 = false;
                }
            } else {
                errorPresenter = null;
                z = false;
                z2 = false;
            }
            if ((j & 196) != 0) {
                LiveData data2 = addContactViewModel != null ? addContactViewModel.getLastNameError() : null;
                updateLiveDataRegistration(2, data2);
                str4 = data2 != null ? (String) data2.getValue() : null;
            } else {
                str4 = null;
            }
            if ((j & 200) != 0) {
                LiveData data3 = addContactViewModel != null ? addContactViewModel.getLastName() : null;
                updateLiveDataRegistration(3, data3);
                str = data3 != null ? (String) data3.getValue() : null;
            } else {
                str = null;
            }
            if ((j & 208) != 0) {
                LiveData data4 = addContactViewModel != null ? addContactViewModel.getFirstNameError() : null;
                updateLiveDataRegistration(4, data4);
                str3 = data4 != null ? (String) data4.getValue() : null;
            } else {
                str3 = null;
            }
            if ((j & 224) != 0) {
                LiveData data5 = addContactViewModel != null ? addContactViewModel.getFirstName() : null;
                updateLiveDataRegistration(5, data5);
                str2 = data5 != null ? (String) data5.getValue() : null;
            } else {
                str2 = null;
            }
            // The country source is not LiveData, so it reaches the phone input only when the
            // model is replaced or everything is invalidated; changes inside it are not observed
            // here.
            countryPicker = (j & 192) != 0 && addContactViewModel != null ? addContactViewModel.getCountrySource() : null;
        } else {
            countryPicker = null;
            errorPresenter = null;
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
            enabled = false;
            z = false;
            z2 = false;
        }
        // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
        // which stops the watcher-to-model-to-view round trip from looping.
        if ((j & 224) != 0) {
            TextViewBindingAdapter.setText(this.firstEdit, str2);
        }
        // Listener wiring runs only on full invalidation, as at construction, so ordinary data
        // changes do not repeat it.
        if ((j & 128) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, null, this.firstTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, this.secondTextWatcher);
            this.errorView.setRetryListener(this.retryListener);
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
        if ((j & 208) != 0) {
            this.firstLayout.setError(str3);
        }
        if ((j & 200) != 0) {
            TextViewBindingAdapter.setText(this.secondEdit, str);
        }
        if ((j & 196) != 0) {
            this.secondLayout.setError(str4);
        }
        if ((j & 194) != 0) {
            ViewBindings.setVisibleOrGone(this.scrollView, z);
            ContentBindings.bindErrorView(this.errorView, errorPresenter);
            ViewBindings.setVisibleOrGone(this.errorView, z2);
        }
        if ((j & 193) != 0) {
            this.submitButton.setEnabled(enabled);
        }
        if ((j & 192) != 0) {
            this.phoneInput.setModel(countryPicker);
        }
    }

    /**
     * variableId is ignored: any AddContactViewModel is accepted, and everything else is refused
     * with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof AddContactViewModel) {
            setViewModel((AddContactViewModel) variable);
            return true;
        }
        return false;
    }
}
