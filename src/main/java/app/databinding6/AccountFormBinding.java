/*
 * Binds an address-style form to an AddressFormState and a CardDeliveryAddressViewModel in both
 * directions. executeBindings copies thirteen LiveData values from the form view model into the
 * views: five text inputs, the countryView text, five TextInputLayout errors, the flag image and
 * the submit button's enabled state. The InverseBindingListener fields write user edits back into
 * the matching MutableLiveData. All scheduling rests on the mDirtyFlags bitmask: setters and
 * onFieldChange set bits, requestRebind schedules executeBindings, and that pass clears the bits
 * and refreshes only the views whose bits were set. A submit click reaches onClick, which
 * validates the editor's country picker before starting GoNextContinuation.
 */
package app.databinding6;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.card.delivery.CardDeliveryAddressViewModel;
import app.card.delivery.GoNextContinuation;
import app.presentation.AddressFormState;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ViewBindings;
import callback.ClickListener;
import tech.prirelix.global.R;
import util.ObjectUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Also acts as the ClickHandler that mCallback18 is built with, so submit clicks land in onClick
 * below.
 */
public class AccountFormBinding extends FormFieldsBinding implements ClickListener.ClickHandler {

    /**
     * Maps extra view ids to slots in the array that mapBindings fills; it is filled once in the
     * static block and shared by every instance.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView countryView;
    public final ImageView flagView;
    public final TextInputLayout formAddress1;
    public final TextInputLayout formAddress2;
    public final TextInputLayout formCity;
    public final TextInputLayout formDistrict;
    public final TextInputLayout formPostcode;
    /**
     * Reads confirmInput's text on each change and stores it in the form view model's line-2
     * LiveData. Nothing is written back while mFormViewModel or that LiveData is null.
     */
    public InverseBindingListener confirmInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textInputEdit = TextViewBindingAdapter.getTextString(AccountFormBinding.this.confirmInput);
            AddressFormState addressFormState = AccountFormBinding.this.mFormViewModel;
            if (addressFormState != null) {
                MutableLiveData<String> mutableLiveData = addressFormState.getLine2LiveData();
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(textInputEdit);
                }
            }
        }
    };
    /**
     * Pending-work bitmask. Bits 1 to 4096 (bits 0 to 12) each mark one LiveData slot, 8192 marks
     * a new editor view model, 16384 a new form view model, and 32768 the one-time listener and
     * max-length setup. Each refresh test in executeBindings ORs 32768 and 16384 with one slot
     * bit, e.g. 49153 = 32768 + 16384 + 1 for the postcode error, so a full invalidation or a new
     * form view model refreshes everything. The mask is read and written under synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * Copies emailInput's text into the form view model's district LiveData, with the same null
     * guards as the other inverse listeners.
     */
    public InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textInputEdit = TextViewBindingAdapter.getTextString(AccountFormBinding.this.emailInput);
            AddressFormState addressFormState = AccountFormBinding.this.mFormViewModel;
            if (addressFormState != null) {
                MutableLiveData<String> mutableLiveData = addressFormState.getDistrictLiveData();
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(textInputEdit);
                }
            }
        }
    };
    /**
     * Copies nameInput's text into the line-1 LiveData.
     */
    public InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textInputEdit = TextViewBindingAdapter.getTextString(AccountFormBinding.this.nameInput);
            AddressFormState addressFormState = AccountFormBinding.this.mFormViewModel;
            if (addressFormState != null) {
                MutableLiveData<String> mutableLiveData = addressFormState.getLine1LiveData();
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(textInputEdit);
                }
            }
        }
    };
    /**
     * Copies passwordInput's text into the city LiveData; executeBindings caps this field at 10
     * characters rather than 45.
     */
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textInputEdit = TextViewBindingAdapter.getTextString(AccountFormBinding.this.passwordInput);
            AddressFormState addressFormState = AccountFormBinding.this.mFormViewModel;
            if (addressFormState != null) {
                MutableLiveData<String> mutableLiveData = addressFormState.getCityLiveData();
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(textInputEdit);
                }
            }
        }
    };
    /**
     * Click listener for submitButton, attached during the first binding pass; it is built with
     * source id 1, which onClick does not inspect.
     */
    public final View.OnClickListener mCallback18;
    /**
     * Copies phoneInput's text into the postcode LiveData.
     */
    public InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textInputEdit = TextViewBindingAdapter.getTextString(AccountFormBinding.this.phoneInput);
            AddressFormState addressFormState = AccountFormBinding.this.mFormViewModel;
            if (addressFormState != null) {
                MutableLiveData<String> mutableLiveData = addressFormState.getPostcodeLiveData();
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(textInputEdit);
                }
            }
        }
    };
    /**
     * Copies the countryView TextView's text into the dial-code LiveData, so text set on that view
     * is pushed back as well.
     */
    public InverseBindingListener textViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textInputEdit = TextViewBindingAdapter.getTextString(AccountFormBinding.this.countryView);
            AddressFormState addressFormState = AccountFormBinding.this.mFormViewModel;
            if (addressFormState != null) {
                MutableLiveData<String> mutableLiveData = addressFormState.getDialCodeLiveData();
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(textInputEdit);
                }
            }
        }
    };

    static {
        // The view with id R.id.countryView lands in slot 14, which the private constructor passes
        // on as the LinearLayout rootLayout; the countryView field itself comes from slot 12.
        sViewsWithIds.put(R.id.countryView, 14);
    }

    public AccountFormBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's bound views under root into a 15-slot array (indexes 0 to 14)
        // before the private constructor assigns them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed over here.
    private AccountFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the count of LiveData observation slots, matching cases 0 to 12 of onFieldChange.
        // Slots 4, 2, 10, 14, 13, 8 and 6 become confirmInput, emailInput, nameInput, rootLayout,
        // submitButton, passwordInput and phoneInput in the superclass.
        super(bindingComponent, root, 13, (TextInputEditText) bindings[4], (TextInputEditText) bindings[2], (TextInputEditText) bindings[10], (LinearLayout) bindings[14], (Button) bindings[13], (TextInputEditText) bindings[8], (TextInputEditText) bindings[6]);
        // Marks everything dirty, though invalidateAll at the end of the constructor replaces this
        // value with 32768 alone.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to locate each bound view.
        this.confirmInput.setTag(null);
        this.emailInput.setTag(null);
        this.nameInput.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.formAddress1 = (TextInputLayout) bindings[1];
        this.formAddress1.setTag(null);
        this.flagView = (ImageView) bindings[11];
        this.flagView.setTag(null);
        this.countryView = (TextView) bindings[12];
        this.countryView.setTag(null);
        this.formAddress2 = (TextInputLayout) bindings[3];
        this.formAddress2.setTag(null);
        this.formCity = (TextInputLayout) bindings[5];
        this.formCity.setTag(null);
        this.formDistrict = (TextInputLayout) bindings[7];
        this.formDistrict.setTag(null);
        this.formPostcode = (TextInputLayout) bindings[9];
        this.formPostcode.setTag(null);
        this.submitButton.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneInput.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where the data binding
        // library looks it up for that view.
        root.setTag(R.id.dataBinding, this);
        this.mCallback18 = new ClickListener(this, 1);
        // Queues the first pass, which installs the text watchers and the click listener and reads
        // every LiveData.
        invalidateAll();
    }

    @Override
    public void setFormViewModel(AddressFormState formViewModel) {
        // Stores the view model before raising bit 16384, so the scheduled pass reads the new
        // instance. Every slot mask includes 16384, so all thirteen LiveData are re-read and
        // re-registered. A null view model resets every bound value to null, 0 or false.
        this.mFormViewModel = formViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        // 3 is the same variable id that setVariable routes here.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setEditorViewModel(CardDeliveryAddressViewModel editorViewModel) {
        // Bit 8192 is outside the 57343 mask and every refresh test, so a new editor view model
        // changes no view. The editor is only read when a click reaches onClick.
        this.mEditorViewModel = editorViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        // 19 is the id that setVariable routes here.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The editor is read at click time, so a click before setEditorViewModel, or after it was
        // set to null, does nothing.
        CardDeliveryAddressViewModel editor = this.mEditorViewModel;
        if ((editor != null ? 1 : 0) != 0) {
            // Without a current theme value the click is ignored and no validation runs.
            Resources.Theme theme = editor.getThemeLiveData().getValue();
            if (theme != null) {
                // Validation runs first so that the check below reads the picker's valid LiveData
                // after it.
                editor.getCountryPicker().validate(theme);
                // Only proceeds when the picker's valid value compares equal to Boolean.TRUE.
                if (ObjectUtils.objectsEqual(editor.getCountryPicker().getValidLiveData().getValue(), Boolean.TRUE)) {
                    // Starts GoNextContinuation through the editor's executeIn, in the view
                    // model's coroutine scope and with its dispatchers.
                    editor.executeIn(ViewModelKt.getViewModelScope(editor), editor.getDispatchers(), false, null, null, null, new GoNextContinuation(editor));
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags in one locked step. A change that arrives while this
            // pass runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String postcodeErrorLiveDataGetValue = null;
        String line2LiveDataGetValue = null;
        String districtLiveDataGetValue = null;
        int flagResLiveDataGetValueAsInt = 0;
        boolean flagVisible = false;
        boolean validLiveDataGetValue = false;
        String postcodeLiveDataGetValue = null;
        String line1LiveDataGetValue = null;
        String districtErrorLiveDataGetValue = null;
        String line1ErrorLiveDataGetValue = null;
        String cityErrorLiveDataGetValue = null;
        String line2ErrorLiveDataGetValue = null;
        String cityLiveDataGetValue = null;
        String dialCodeLiveDataGetValue = null;
        // Read once into a local so the whole pass works with one view model.
        AddressFormState viewModel = this.mFormViewModel;
        // 57343 is every bit except 8192, so the LiveData reads run for any change except a new
        // editor view model on its own.
        if ((57343 & dirtyFlags) != 0) {
            // Worked example: when only the postcode error LiveData fires, onFieldChange sets bit
            // 1 and the flags are 1. Then 1 & 49153 is nonzero while every other slot mask gives
            // 0, so only this value is read and only formCity's error is updated below.
            if ((49153 & dirtyFlags) != 0) {
                LiveData<String> postcodeErrorLiveData;
                if (viewModel != null) {
                    postcodeErrorLiveData = viewModel.getPostcodeErrorLiveData();
                } else {
                    postcodeErrorLiveData = null;
                }
                // Observes the LiveData under slot 0 so its changes come back through
                // onFieldChange; passing null drops whatever that slot observed before.
                updateLiveDataRegistration(0, (LiveData) postcodeErrorLiveData);
                if (postcodeErrorLiveData != null) {
                    postcodeErrorLiveDataGetValue = (String) postcodeErrorLiveData.getValue();
                }
            }
            if ((49154 & dirtyFlags) != 0) {
                LiveData<String> line2LiveData;
                if (viewModel != null) {
                    line2LiveData = viewModel.getLine2LiveData();
                } else {
                    line2LiveData = null;
                }
                updateLiveDataRegistration(1, (LiveData) line2LiveData);
                if (line2LiveData != null) {
                    line2LiveDataGetValue = (String) line2LiveData.getValue();
                }
            }
            if ((49156 & dirtyFlags) != 0) {
                LiveData<String> districtLiveData;
                if (viewModel != null) {
                    districtLiveData = viewModel.getDistrictLiveData();
                } else {
                    districtLiveData = null;
                }
                updateLiveDataRegistration(2, (LiveData) districtLiveData);
                if (districtLiveData != null) {
                    districtLiveDataGetValue = (String) districtLiveData.getValue();
                }
            }
            if ((49160 & dirtyFlags) != 0) {
                LiveData<Integer> flagResLiveData;
                if (viewModel != null) {
                    flagResLiveData = viewModel.getFlagResLiveData();
                } else {
                    flagResLiveData = null;
                }
                updateLiveDataRegistration(3, (LiveData) flagResLiveData);
                Integer flagResLiveDataGetValue = null;
                if (flagResLiveData != null) {
                    flagResLiveDataGetValue = (Integer) flagResLiveData.getValue();
                }
                // safeUnbox turns a null Integer into 0, so with no flag value the image resource
                // becomes 0 and flagVisible stays false.
                flagResLiveDataGetValueAsInt = ViewDataBinding.safeUnbox(flagResLiveDataGetValue);
                if (flagResLiveDataGetValue != null) {
                    flagVisible = true;
                }
            }
            if ((49168 & dirtyFlags) != 0) {
                LiveData<Boolean> validLiveData;
                if (viewModel != null) {
                    validLiveData = viewModel.getValidLiveData();
                } else {
                    validLiveData = null;
                }
                updateLiveDataRegistration(4, (LiveData) validLiveData);
                Boolean validLiveDataGetValueBoxed = null;
                if (validLiveData != null) {
                    validLiveDataGetValueBoxed = (Boolean) validLiveData.getValue();
                }
                // A null Boolean unboxes to false, which disables submitButton.
                validLiveDataGetValue = ViewDataBinding.safeUnbox(validLiveDataGetValueBoxed);
            }
            if ((49184 & dirtyFlags) != 0) {
                LiveData<String> postcodeLiveData;
                if (viewModel != null) {
                    postcodeLiveData = viewModel.getPostcodeLiveData();
                } else {
                    postcodeLiveData = null;
                }
                updateLiveDataRegistration(5, (LiveData) postcodeLiveData);
                if (postcodeLiveData != null) {
                    postcodeLiveDataGetValue = (String) postcodeLiveData.getValue();
                }
            }
            if ((49216 & dirtyFlags) != 0) {
                LiveData<String> line1LiveData;
                if (viewModel != null) {
                    line1LiveData = viewModel.getLine1LiveData();
                } else {
                    line1LiveData = null;
                }
                updateLiveDataRegistration(6, (LiveData) line1LiveData);
                if (line1LiveData != null) {
                    line1LiveDataGetValue = (String) line1LiveData.getValue();
                }
            }
            if ((49280 & dirtyFlags) != 0) {
                LiveData<String> districtErrorLiveData;
                if (viewModel != null) {
                    districtErrorLiveData = viewModel.getDistrictErrorLiveData();
                } else {
                    districtErrorLiveData = null;
                }
                updateLiveDataRegistration(7, (LiveData) districtErrorLiveData);
                if (districtErrorLiveData != null) {
                    districtErrorLiveDataGetValue = (String) districtErrorLiveData.getValue();
                }
            }
            if ((49408 & dirtyFlags) != 0) {
                LiveData<String> line1ErrorLiveData;
                if (viewModel != null) {
                    // Slot 8 takes getStateLiveData, and its value is later shown as
                    // formPostcode's error.
                    line1ErrorLiveData = viewModel.getStateLiveData();
                } else {
                    line1ErrorLiveData = null;
                }
                updateLiveDataRegistration(8, (LiveData) line1ErrorLiveData);
                if (line1ErrorLiveData != null) {
                    line1ErrorLiveDataGetValue = (String) line1ErrorLiveData.getValue();
                }
            }
            if ((49664 & dirtyFlags) != 0) {
                LiveData<String> cityErrorLiveData;
                if (viewModel != null) {
                    cityErrorLiveData = viewModel.getCityErrorLiveData();
                } else {
                    cityErrorLiveData = null;
                }
                updateLiveDataRegistration(9, (LiveData) cityErrorLiveData);
                if (cityErrorLiveData != null) {
                    cityErrorLiveDataGetValue = (String) cityErrorLiveData.getValue();
                }
            }
            if ((50176 & dirtyFlags) != 0) {
                LiveData<String> line2ErrorLiveData;
                if (viewModel != null) {
                    line2ErrorLiveData = viewModel.getLine2ErrorLiveData();
                } else {
                    line2ErrorLiveData = null;
                }
                updateLiveDataRegistration(10, (LiveData) line2ErrorLiveData);
                if (line2ErrorLiveData != null) {
                    line2ErrorLiveDataGetValue = (String) line2ErrorLiveData.getValue();
                }
            }
            if ((51200 & dirtyFlags) != 0) {
                LiveData<String> cityLiveData;
                if (viewModel != null) {
                    cityLiveData = viewModel.getCityLiveData();
                } else {
                    cityLiveData = null;
                }
                updateLiveDataRegistration(11, (LiveData) cityLiveData);
                if (cityLiveData != null) {
                    cityLiveDataGetValue = (String) cityLiveData.getValue();
                }
            }
            if ((53248 & dirtyFlags) != 0) {
                LiveData<String> dialCodeLiveData;
                if (viewModel != null) {
                    dialCodeLiveData = viewModel.getDialCodeLiveData();
                } else {
                    dialCodeLiveData = null;
                }
                updateLiveDataRegistration(12, (LiveData) dialCodeLiveData);
                if (dialCodeLiveData != null) {
                    dialCodeLiveDataGetValue = (String) dialCodeLiveData.getValue();
                }
            }
        }
        // Bit 32768 is only set by invalidateAll, so the max lengths, text watchers and click
        // listener are installed once per invalidation rather than on every data change.
        if ((32768 & dirtyFlags) != 0) {
            // Each text input is capped at 45 characters except passwordInput; countryView gets a
            // watcher but no length cap.
            TextViewBindingAdapter.setMaxLength(this.confirmInput, 45);
            // The three callback slots are null and only the InverseBindingListener is passed, so
            // each text change calls it and writes the text back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, this.confirmInputandroidTextAttrChanged);
            TextViewBindingAdapter.setMaxLength(this.emailInput, 45);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailInputandroidTextAttrChanged);
            TextViewBindingAdapter.setMaxLength(this.nameInput, 45);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.countryView, null, null, null, this.textViewandroidTextAttrChanged);
            this.submitButton.setOnClickListener(this.mCallback18);
            // passwordInput, which shows the city value, is capped at 10 characters.
            TextViewBindingAdapter.setMaxLength(this.passwordInput, 10);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordInputandroidTextAttrChanged);
            TextViewBindingAdapter.setMaxLength(this.phoneInput, 45);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneInputandroidTextAttrChanged);
        }
        if ((49154 & dirtyFlags) != 0) {
            // confirmInput shows the line-2 value. setText leaves a view alone when its text
            // already matches, so the watcher installed above does not keep bouncing the same
            // value back into LiveData.
            TextViewBindingAdapter.setText(this.confirmInput, line2LiveDataGetValue);
        }
        if ((49156 & dirtyFlags) != 0) {
            // emailInput shows the district value.
            TextViewBindingAdapter.setText(this.emailInput, districtLiveDataGetValue);
        }
        if ((49216 & dirtyFlags) != 0) {
            // nameInput shows the line-1 value.
            TextViewBindingAdapter.setText(this.nameInput, line1LiveDataGetValue);
        }
        if ((49280 & dirtyFlags) != 0) {
            // formAddress1 shows the district error; a null value clears the error.
            this.formAddress1.setError(districtErrorLiveDataGetValue);
        }
        if ((49160 & dirtyFlags) != 0) {
            // The flag image is shown only when the flag LiveData held a non-null resource.
            ViewBindings.setVisibleOrGone(this.flagView, flagVisible);
            this.flagView.setImageResource(flagResLiveDataGetValueAsInt);
        }
        if ((53248 & dirtyFlags) != 0) {
            // countryView shows the dial-code value, which its own watcher then reports back to
            // the view model.
            TextViewBindingAdapter.setText(this.countryView, dialCodeLiveDataGetValue);
        }
        if ((50176 & dirtyFlags) != 0) {
            // formAddress2 shows the line-2 error.
            this.formAddress2.setError(line2ErrorLiveDataGetValue);
        }
        if ((49153 & dirtyFlags) != 0) {
            // formCity shows the postcode error.
            this.formCity.setError(postcodeErrorLiveDataGetValue);
        }
        if ((49664 & dirtyFlags) != 0) {
            // formDistrict shows the city error.
            this.formDistrict.setError(cityErrorLiveDataGetValue);
        }
        if ((49408 & dirtyFlags) != 0) {
            // formPostcode shows the slot 8 value read from getStateLiveData.
            this.formPostcode.setError(line1ErrorLiveDataGetValue);
        }
        if ((49168 & dirtyFlags) != 0) {
            // submitButton is enabled only when the valid LiveData holds true.
            this.submitButton.setEnabled(validLiveDataGetValue);
        }
        if ((51200 & dirtyFlags) != 0) {
            // passwordInput shows the city value.
            TextViewBindingAdapter.setText(this.passwordInput, cityLiveDataGetValue);
        }
        if ((49184 & dirtyFlags) != 0) {
            // phoneInput shows the postcode value.
            TextViewBindingAdapter.setText(this.phoneInput, postcodeLiveDataGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including 8192, which the binding pass ignores.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 32768 alone. Because every slot mask contains 32768, the
            // next pass still re-reads every LiveData and reapplies every view.
            this.mDirtyFlags = 32768;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 2 to
        // the n; e.g. slot 9 (city error) sets 512, which the 49664 mask then picks up. Returning
        // true asks the base class for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeFormViewModelPostcodeErrorLiveData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeFormViewModelLine2LiveData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeFormViewModelDistrictLiveData((MutableLiveData) object, fieldId);
            case 3:
                return onChangeFormViewModelFlagResLiveData((MutableLiveData) object, fieldId);
            case 4:
                return onChangeFormViewModelValidLiveData((MutableLiveData) object, fieldId);
            case 5:
                return onChangeFormViewModelPostcodeLiveData((MutableLiveData) object, fieldId);
            case 6:
                return onChangeFormViewModelLine1LiveData((MutableLiveData) object, fieldId);
            case 7:
                return onChangeFormViewModelDistrictErrorLiveData((MutableLiveData) object, fieldId);
            case 8:
                return onChangeFormViewModelLine1ErrorLiveData((MutableLiveData) object, fieldId);
            case 9:
                return onChangeFormViewModelCityErrorLiveData((MutableLiveData) object, fieldId);
            case 10:
                return onChangeFormViewModelLine2ErrorLiveData((MutableLiveData) object, fieldId);
            case 11:
                return onChangeFormViewModelCityLiveData((MutableLiveData) object, fieldId);
            case 12:
                return onChangeFormViewModelDialCodeLiveData((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFormViewModelPostcodeErrorLiveData(MutableLiveData<String> mutableLiveData, int fieldId) {
        // LiveData observers report field id 0; any other id is ignored and no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 falls inside only the 49153 mask, so just formCity's error is refreshed.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFormViewModelLine2LiveData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeFormViewModelDistrictLiveData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeFormViewModelFlagResLiveData(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 selects the flag block, which updates both the image and its visibility.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeFormViewModelValidLiveData(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 refreshes only the submit button's enabled state.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeFormViewModelPostcodeLiveData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeFormViewModelLine1LiveData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeFormViewModelDistrictErrorLiveData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeFormViewModelLine1ErrorLiveData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeFormViewModelCityErrorLiveData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeFormViewModelLine2ErrorLiveData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeFormViewModelCityLiveData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeFormViewModelDialCodeLiveData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4096 selects the 53248 mask, refreshing only countryView's text.
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 and 19 are the variable ids that these setters report through notifyPropertyChanged. A
        // value of the wrong type fails the cast with a ClassCastException, and any other id
        // returns false without changes.
        if (3 == variableId) {
            setFormViewModel((AddressFormState) variable);
        }
        else if (19 == variableId) {
            setEditorViewModel((CardDeliveryAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
