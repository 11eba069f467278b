/*
 * Keeps a first-name and a last-name field in two-way sync with LiveData on a NameViewModel, and
 * drives a next button from it. Values flow out in executeBindings, guided by dirtyFlags. Bits
 * 0x1, 0x2 and 0x4 mark changes to lastName, nextEnabled and firstName, 0x8 a new view model and
 * 0x10 a full rebind. Edits flow back through the two InverseBindingListener fields, whose
 * LiveData writes set those bits again and schedule another pass. A click calls goNext only when
 * the view model reports a valid form.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import callback.ClickHandler;
import user.name.NameViewModel;
import tech.prirelix.global.R;

public class NameInputBindingImpl extends SearchInputBinding implements ClickHandler.Listener {

    /**
     * Starts at -1 so every bit reads as pending until invalidateAll replaces it with 0x10;
     * accessed under the instance lock.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 4, 5 and 6 hold views without binding expressions; mapBindings finds them by id
        // and the constructor hands them to the superclass.
        viewIdMap.put(R.id.screenDescriptionTv, 4);
        viewIdMap.put(R.id.nameInputLayout, 5);
        viewIdMap.put(R.id.surnameInputLayout, 6);
    }

    public final View.OnClickListener nextClickListener;

    public NameInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    // The views are looked up once; a second lookup would fail after their tags are cleared.
    private NameInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, in registration order: 0 lastName, 1 nextEnabled, 2
        // firstName. onFieldChange uses the same numbering.
        super(bindingComponent, root, 3, (TextInputEditText) bindings[1]
                , (TextInputLayout) bindings[5]
                , (Button) bindings[3]
                , (TextView) bindings[4]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstNameInput.setTag(null);
        this.nextButton.setTag(null);
        this.lastNameInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // onClick does not read the source id, so the 1 only labels this handler.
        nextClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(NameViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 alone passes the 0x18, 0x19, 0x1a and 0x1c masks. A new view model therefore
            // refreshes the max length, both names and the button state.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The button's enabled state comes from nextEnabled, but the click checks isFormValid
        // again. goNext runs only when a view model exists and the form is valid.
        NameViewModel viewModel = this.viewModel;
        if ((viewModel != null)) {
            boolean viewModelIsFormValid = viewModel.isFormValid();
            if((viewModelIsFormValid)) {
                viewModel.goNext();
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when no view model is set: length 0, no text and a disabled button.
        int viewModelMaxNameLength = 0;
        NameViewModel viewModel = this.viewModel;
        MutableLiveData<String> lastName = null;
        MutableLiveData<Boolean> nextEnabled = null;
        MutableLiveData<String> firstName = null;
        Boolean nextEnabledGetValue = false;
        String lastNameGetValue = null;
        String firstNameGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // Max length comes from a plain getter, not a LiveData, so it is refreshed only on
                // a new view model (0x8) or a full rebind (0x10).
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            viewModelMaxNameLength = viewModel.getMaxNameLength();
                        }
                }
                // Mask 0x19 is lastName's own bit plus 0x18. For example, flags 0x1 after a
                // surname edit refresh only the last name.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            lastName = viewModel.getLastName();
                        }
                        updateLiveDataRegistration(0, lastName);
                        if (lastName != null) {
                            lastNameGetValue = lastName.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            nextEnabled = viewModel.getNextEnabled();
                        }
                        updateLiveDataRegistration(1, nextEnabled);
                        if (nextEnabled != null) {
                            nextEnabledGetValue = nextEnabled.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            firstName = viewModel.getFirstName();
                        }
                        updateLiveDataRegistration(2, firstName);
                        if (firstName != null) {
                            firstNameGetValue = firstName.getValue();
                        }
                }
        }
        if((dirtyFlags & 0x18L) != 0) {
            // Both fields share the one limit taken from the view model.
            TextViewBindingAdapter.setMaxLength(this.firstNameInput, viewModelMaxNameLength);
            TextViewBindingAdapter.setMaxLength(this.lastNameInput, viewModelMaxNameLength);
        }
        if((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText leaves the field untouched when its text already
            // matches. The echo of a user's own edit back from the LiveData therefore does not
            // reset the field.
            TextViewBindingAdapter.setText(this.firstNameInput, firstNameGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {


            // The watchers are attached only on a full rebind. The last argument is the
            // InverseBindingListener called after each text change.
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, nameTextWatcher);
            this.nextButton.setOnClickListener(nextClickListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, surnameTextWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // safeUnbox turns a null LiveData value into false, which keeps the button disabled.
            this.nextButton.setEnabled(ViewDataBinding.safeUnbox(nextEnabledGetValue));
        }
        if((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.lastNameInput, lastNameGetValue);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x10 is enough, since 0x10 passes every mask in
            // executeBindings.
            dirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNextEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLastName(MutableLiveData<String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextEnabled(MutableLiveData<Boolean> ViewModelNextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(MutableLiveData<String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the first-name field's text into the firstName LiveData. It is called from the text
     * watcher on the main thread, where LiveData.setValue is allowed. Nothing is written while the
     * view model or its LiveData is null.
     */
    public InverseBindingListener nameTextWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            String nameText = TextViewBindingAdapter.getTextString(NameInputBindingImpl.this.firstNameInput);
            NameViewModel viewModel = NameInputBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                MutableLiveData<String> firstName_Item = viewModel.getFirstName();
                if ((firstName_Item != null)) {
                    firstName_Item.setValue((nameText));
                }
            }
        }
    };
    /**
     * Works like the first-name listener, for the last-name field and the lastName LiveData, whose
     * change then sets bit 0x1.
     */
    public InverseBindingListener surnameTextWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            String surnameText = TextViewBindingAdapter.getTextString(NameInputBindingImpl.this.lastNameInput);
            NameViewModel viewModel = NameInputBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                MutableLiveData<String> lastName_Item = viewModel.getLastName();
                if ((lastName_Item != null)) {
                    lastName_Item.setValue((surnameText));
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((NameViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
