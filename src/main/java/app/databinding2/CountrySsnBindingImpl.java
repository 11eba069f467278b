/*
 * Binds the country/SSN layout to UsSocialSecurityNumberViewModel: the view model's ssnText
 * LiveData and the input text update each other, its isValid LiveData enables the button, and two
 * clicks are forwarded to the view model. setViewModel, onFieldChange and invalidateAll set bits
 * in mDirtyFlags, and requestRebind schedules executeBindings. executeBindings snapshots and
 * clears those bits and updates only the views whose bits are set. Clicks arrive through
 * ClickHandler as onClick with a source id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixrerex.nfc.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import callback.ClickHandler;
import kotlin.Unit;
import app.kyc2.TaxResidence;
import app.onboarding.TaxIdType;
import ssn.ui.OnContinueClickedCoroutine;
import ssn.ui.UsSocialSecurityNumberViewModel;
import tech.prirelix.global.domain.entity.country.Country;

public class CountrySsnBindingImpl extends CountrySsnBinding implements ClickHandler.Listener {

    /**
     * Views with ids but no expressions get fixed slots 4–7 in the bindings array; slots 0–3 are
     * the root, countryText, ssnInput and button, as the constructor casts show.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 4);
        viewIdMap.put(tech.prirelix.global.R.id.imageView, 5);
        viewIdMap.put(tech.prirelix.global.R.id.countryTv, 6);
        viewIdMap.put(tech.prirelix.global.R.id.ssnTil, 7);
    }
    /**
     * mCallback1 is attached to countryText and mCallback2 to the button; their ids 1 and 2 come
     * back as sourceId in onClick.
     */
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Registered on ssnInput in executeBindings for two-way binding; nothing is written while
     * mViewModel or its ssnText is null.
     */
    public InverseBindingListener ssnTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.ssnText
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ssnInput);
            MutableLiveData<java.lang.String> viewModelSsnText = null;
            UsSocialSecurityNumberViewModel viewModel = mViewModel;

            if (viewModel != null) {
                viewModelSsnText = viewModel.getSsnText();
                if (viewModelSsnText != null) {
                    viewModelSsnText.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits are listed in the flag mapping below; -1 counts as pending until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public CountrySsnBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private CountrySsnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 gives room for the two LiveData registrations, slot 0 for ssnText and
        // slot 1 for isValid.
        super(bindingComponent, root, 2, (Button) bindings[3], (MaterialTextView) bindings[6], (ImageView) bindings[5],
                (TextInputEditText) bindings[2], (TextInputLayout) bindings[7], (TextView) bindings[1], (Toolbar) bindings[4]);
        this.button.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.ssnInput.setTag(null);
        this.countryText.setTag(null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 is included in every mask executeBindings tests, so it
            // alone triggers all updates.
            mDirtyFlags = 8L;
        }
        requestRebind();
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
    public void setViewModel(@Nullable UsSocialSecurityNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 19 is the variable id that setVariable maps to the view model.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot from updateLiveDataRegistration: 0 marks ssnText
        // dirty and 1 marks isValid dirty; returning true asks for a rebind.
        switch (localFieldId) {
        case 0 :
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so flags set while binding runs schedule another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UsSocialSecurityNumberViewModel viewModel = mViewModel;
        MutableLiveData<java.lang.String> viewModelSsnText = null;
        boolean viewModelIsValidSafeUnbox = false;
        java.lang.Boolean viewModelIsValidGetValue = null;
        java.lang.String viewModelSsnTextGetValue = null;
        MutableLiveData<java.lang.Boolean> viewModelIsValid = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers ssnText, the view model and a full rebind. After setViewModel sets 0x4,
            // both this branch and the 0xe branch run, because 0x4 is in both masks.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelSsnText = viewModel.getSsnText();
                }
                // Called even with null, to drop an observer left on a previous view model's
                // LiveData.
                updateLiveDataRegistration(0, viewModelSsnText);

                if (viewModelSsnText != null) {
                    viewModelSsnTextGetValue = viewModelSsnText.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelIsValid = viewModel.isValid();
                }
                updateLiveDataRegistration(1, viewModelIsValid);

                if (viewModelIsValid != null) {
                    viewModelIsValidGetValue = viewModelIsValid.getValue();
                }

                // A null or unset isValid unboxes to false, keeping the button disabled.
                viewModelIsValidSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsValidGetValue);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.button.setEnabled(viewModelIsValidSafeUnbox);
        }
        // Listeners, input type and the text watcher are set only on a full rebind, not on each
        // data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.button.setOnClickListener(mCallback2);
            this.ssnInput.setInputType(9);
            TextViewBindingAdapter.setTextWatcher(this.ssnInput, null, null, null, ssnTextWatcher);
            this.countryText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs for the same flags as the read above, so the input gets the latest ssnText
            // value.
            TextViewBindingAdapter.setText(this.ssnInput, viewModelSsnTextGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        UsSocialSecurityNumberViewModel viewModel = mViewModel;

        // 1 is the countryText tap, which fires the person-info event; 2 is the button.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.getPersonInfoEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    // The tax residence uses the SSN held in ssnText rather than reading the text
                    // view, with Country.US and TaxIdType.SSN.
                    TaxResidence taxResidence = new TaxResidence(Country.US, viewModel.getSsnText().getValue(), null, TaxIdType.SSN, null);
                    // The continue action runs as OnContinueClickedCoroutine on the view model's
                    // scope and dispatchers.
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatchers(), false, null, null, null,
                            new OnContinueClickedCoroutine(viewModel, taxResidence));
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getSsnText()
        flag 1 (0x2L): viewModel.isValid()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 19, so the caller knows the variable is not in this
        // layout.
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((UsSocialSecurityNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
