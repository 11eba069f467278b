/*
 * Binds an address edit form to an AddressFormState and a ChangeAddressViewModel. Thirteen
 * LiveData values on the form state fill five text inputs and a caption, set five layout error
 * messages, show a flag icon and enable the save button, while six inverse listeners write typed
 * text back into the matching LiveData. Setters, LiveData callbacks and invalidateAll only set
 * bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object lock and refreshes only the views whose bits are set. Tapping the save button reads
 * the profile model, runs validation and, when the form is valid, starts goNext.
 */
package app.binding4;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.presentation.AddressFormState;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ViewBindings;
import callback.ClickHandler;
import changeaddress.ChangeAddressViewModel;
import tech.prirelix.global.R;
import util.ObjectUtils;

/**
 * Each input is bound two ways: model text flows in through executeBindings, and edits flow back
 * through an InverseBindingListener. Both variables come in through setVariable or the typed
 * setters.
 */
public class EditFormBinding extends FormBindingBase implements ClickHandler.ClickCallback {

    /**
     * Maps view ids that carry no binding tag to slots in the mapped bindings array, so
     * mapBindings can still find them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 14 becomes the LinearLayout passed to the base class. The other slots, 0 to 13,
        // come from the views' binding tags.
        sViewsWithIds.put(R.id.countryView, 14);
    }

    public final TextInputLayout addressLayout;

    public final TextInputLayout cityLayout;

    public final TextView captionView;

    /**
     * Shared by the save button. Its callbacks land in onClick on this binding.
     */
    public final View.OnClickListener clickListener;

    /**
     * Bits 0x1 to 0x1000 each match one observed LiveData, local field ids 0 to 12. 0x2000 marks a
     * new profile model, 0x4000 a new form state, and 0x8000 a full rebind. Starting at -1 marks
     * everything pending until the constructor's invalidateAll replaces the value with 0x8000.
     */
    public long dirtyFlags = -1;

    public final ImageView iconView;

    public final TextInputLayout nameLayout;

    public final TextInputLayout phoneLayout;

    public final TextInputLayout titleLayout;

    /**
     * Public entry point. Maps the view tree into 15 slots, then hands the array to the private
     * constructor so the tree is walked only once.
     */
    public EditFormBinding(
            DataBindingComponent bindingComponent,
            View view
    ) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the base class and to the fields.
    private EditFormBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        // The 13 passed to the base class is the number of observed local fields, matching cases 0
        // to 12 in onFieldChange. The casts depend on the layout putting each view at these slot
        // indexes.
        super(bindingComponent, view, 13,
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[10],
                (LinearLayout) bindings[14],
                (Button) bindings[13],
                (TextInputEditText) bindings[8],
                (TextInputEditText) bindings[6]
        );
        // Clearing the binding tags marks these views as already bound, so the tag strings are not
        // seen as data later.
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.nameInput.setTag(null);
        var formPresenterImplLayout = (NestedScrollView) bindings[0];
        formPresenterImplLayout.setTag(null);
        this.titleLayout = (TextInputLayout) bindings[1];
        this.titleLayout.setTag(null);
        this.iconView = (ImageView) bindings[11];
        this.iconView.setTag(null);
        this.captionView = (TextView) bindings[12];
        this.captionView.setTag(null);
        this.phoneLayout = (TextInputLayout) bindings[3];
        this.phoneLayout.setTag(null);
        this.nameLayout = (TextInputLayout) bindings[5];
        this.nameLayout.setTag(null);
        this.addressLayout = (TextInputLayout) bindings[7];
        this.addressLayout.setTag(null);
        this.cityLayout = (TextInputLayout) bindings[9];
        this.cityLayout.setTag(null);
        this.saveButton.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        // Lets later binding lookups on the root view return this instance instead of mapping
        // again.
        view.setTag(R.id.dataBinding, this);
        // Must be created before invalidateAll, because the first executeBindings attaches this
        // listener to the save button.
        this.clickListener = new ClickHandler(this, 1);
        // Schedules the first full pass. That pass registers every LiveData observer and installs
        // the text watchers.
        this.invalidateAll();
    }

    @Override
    public void setFormState(AddressFormState formState) {
        // The field is assigned before the dirty bit is set, so the pending pass reads the new
        // form state.
        this.mViewModel = formState;
        synchronized (this) {
            // Bit 0x4000 is part of every LiveData mask in executeBindings, so a new form state
            // re-reads and re-registers all thirteen values.
            this.dirtyFlags |= 0x4000;
        }
        // 3 is the id that setVariable routes to setFormState, and the one this notification uses.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setProfile(ChangeAddressViewModel changeAddressViewModel) {
        // The profile model is read only in onClick. Bit 0x2000 therefore changes no view during
        // executeBindings.
        this.mProfileViewModel = changeAddressViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2000;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8000 is in every mask, so the pass refreshes everything
            // and also reinstalls the listeners and max lengths.
            this.dirtyFlags = 0x8000;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work. That includes 0x2000, even though the pass it
            // causes updates no view.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each case sets the bit of
        // the same index, for example slot 5 (line2) sets 1 << 5 = 0x20.
        switch (localFieldId) {
            case 0:
                var stateLiveData = (MutableLiveData<String>) object;
                // LiveData observers report fieldId 0. Any other id returns false and leaves the
                // flags alone.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                var districtLiveData = (MutableLiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                var line1LiveData = (MutableLiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                var flagResLiveData = (MutableLiveData<Integer>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                var validLiveData = (MutableLiveData<Boolean>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10;
                    }
                    return true;
                }
                return false;
            case 5:
                var line2LiveData = (MutableLiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20;
                    }
                    return true;
                }
                return false;
            case 6:
                var cityLiveData = (MutableLiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40;
                    }
                    return true;
                }
                return false;
            case 7:
                var districtErrorLiveData = (MutableLiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80;
                    }
                    return true;
                }
                return false;
            case 8:
                var cityErrorLiveData = (MutableLiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100;
                    }
                    return true;
                }
                return false;
            case 9:
                var postcodeErrorLiveData = (MutableLiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200;
                    }
                    return true;
                }
                return false;
            case 10:
                var line2ErrorLiveData = (MutableLiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400;
                    }
                    return true;
                }
                return false;
            case 11:
                var postcodeLiveData = (MutableLiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800;
                    }
                    return true;
                }
                return false;
            case 12:
                var dialCodeLiveData = (MutableLiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1000;
                    }
                    return true;
                }
                return false;
        }
        // Ids outside 0 to 12 are never registered by this binding, so they report no change.
        return false;
    }

    /**
     * Copies the email input's text into the form state's district LiveData. If the form state or
     * that LiveData is null, the edit stays only in the view.
     */
    public InverseBindingListener firstFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            var value = TextViewBindingAdapter.getTextString(EditFormBinding.this.emailInput);
            var formState = EditFormBinding.this.mViewModel;
            if (formState != null) {
                var liveData = formState.getDistrictLiveData();
                if (liveData != null) {
                    // Setting the value triggers onFieldChange slot 1 and a rebind that writes the
                    // same text back. The adapter's setText skips unchanged text, so this round
                    // trip does not loop.
                    liveData.setValue(value);
                }
            }
        }
    };

    /**
     * Copies the password input's text into the line1 LiveData, the reverse of the 0x4 binding.
     */
    public InverseBindingListener secondFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            var value = TextViewBindingAdapter.getTextString(EditFormBinding.this.passwordInput);
            var formState = EditFormBinding.this.mViewModel;
            if (formState != null) {
                var liveData = formState.getLine1LiveData();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    };

    /**
     * Copies the name input's text into the city LiveData, the reverse of the 0x40 binding.
     */
    public InverseBindingListener thirdFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            var value = TextViewBindingAdapter.getTextString(EditFormBinding.this.nameInput);
            var formState = EditFormBinding.this.mViewModel;
            if (formState != null) {
                var liveData = formState.getCityLiveData();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    };

    /**
     * Copies the caption view's text into the dial code LiveData, the reverse of the 0x1000
     * binding.
     */
    public InverseBindingListener captionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            var value = TextViewBindingAdapter.getTextString(EditFormBinding.this.captionView);
            var formState = EditFormBinding.this.mViewModel;
            if (formState != null) {
                var liveData = formState.getDialCodeLiveData();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    };

    /**
     * Copies the phone input's text into the postcode LiveData, the reverse of the 0x800 binding.
     */
    public InverseBindingListener fourthFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            var value = TextViewBindingAdapter.getTextString(EditFormBinding.this.phoneInput);
            var formState = EditFormBinding.this.mViewModel;
            if (formState != null) {
                var liveData = formState.getPostcodeLiveData();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    };

    /**
     * Copies the code input's text into the line2 LiveData, the reverse of the 0x20 binding.
     */
    public InverseBindingListener fifthFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            var value = TextViewBindingAdapter.getTextString(EditFormBinding.this.codeInput);
            var formState = EditFormBinding.this.mViewModel;
            if (formState != null) {
                var liveData = formState.getLine2LiveData();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    };

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String stringValue;
        String textString;
        boolean hasValue;
        int integerValue;
        boolean booleanValue = false;
        String textString3;
        String textString4;
        String textString5;
        String textString6;
        String textString7;
        String stateLiveDataValue = null;
        String stringValue2 = null;
        String stringValue3 = null;
        String stringValue4 = null;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        var formState = this.mViewModel;
        // 57343 is 0xDFFF: every bit except 0x2000. A pass triggered only by setProfile skips all
        // LiveData reads and falls into the else branch.
        if ((dirtyFlags & 57343) != 0) {
            // Each mask is 0xC000 plus one field bit. 49153 = 0x8000 | 0x4000 | 0x1, so the state
            // LiveData is re-read on a full rebind, a new form state, or its own change.
            if ((dirtyFlags & 49153) != 0) {
                LiveData liveData = formState != null ? formState.getStateLiveData() : null;
                // Re-registering here moves the slot 0 observer to the LiveData of the current
                // form state. A null form state passes null, which removes the old observer.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    stringValue = (String) liveData.getValue();
                } else {
                    stringValue = null;
                }
            } else {
                stringValue = null;
            }
            if ((dirtyFlags & 49154) != 0) {
                LiveData liveData2 = formState != null ? formState.getDistrictLiveData() : null;
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    textString = (String) liveData2.getValue();
                } else {
                    textString = null;
                }
            } else {
                textString = null;
            }
            if ((dirtyFlags & 49156) != 0) {
                LiveData liveData3 = formState != null ? formState.getLine1LiveData() : null;
                updateLiveDataRegistration(2, liveData3);
                if (liveData3 != null) {
                    textString7 = (String) liveData3.getValue();
                } else {
                    textString7 = null;
                }
            } else {
                textString7 = null;
            }
            if ((dirtyFlags & 49160) != 0) {
                LiveData liveData4 = formState != null ? formState.getFlagResLiveData() : null;
                updateLiveDataRegistration(3, liveData4);
                // A null form state, a null LiveData or a null value all leave flagResource null.
                var flagResource = liveData4 != null ? (Integer) liveData4.getValue() : null;
                // safeUnbox turns null into 0 and the icon is hidden. For example, a LiveData
                // holding null gives integerValue 0 and hasValue false.
                integerValue = ViewDataBinding.safeUnbox(flagResource);
                hasValue = flagResource != null;
            } else {
                integerValue = 0;
                hasValue = false;
            }
            if ((dirtyFlags & 49168) != 0) {
                LiveData liveData5 = formState != null ? formState.getValidLiveData() : null;
                updateLiveDataRegistration(4, liveData5);
                // A missing LiveData or a null value unboxes to false, which disables the save
                // button.
                booleanValue = ViewDataBinding.safeUnbox(liveData5 != null ? (Boolean) liveData5.getValue() : null);
            }
            if ((dirtyFlags & 49184) != 0) {
                LiveData liveData6 = formState != null ? formState.getLine2LiveData() : null;
                updateLiveDataRegistration(5, liveData6);
                if (liveData6 != null) {
                    textString3 = (String) liveData6.getValue();
                } else {
                    textString3 = null;
                }
            } else {
                textString3 = null;
            }
            if ((dirtyFlags & 49216) != 0) {
                LiveData liveData7 = formState != null ? formState.getCityLiveData() : null;
                updateLiveDataRegistration(6, liveData7);
                if (liveData7 != null) {
                    textString4 = (String) liveData7.getValue();
                } else {
                    textString4 = null;
                }
            } else {
                textString4 = null;
            }
            if ((dirtyFlags & 49280) != 0) {
                LiveData liveData8 = formState != null ? formState.getDistrictErrorLiveData() : null;
                updateLiveDataRegistration(7, liveData8);
                if (liveData8 != null) {
                    textString5 = (String) liveData8.getValue();
                } else {
                    textString5 = null;
                }
            } else {
                textString5 = null;
            }
            if ((dirtyFlags & 49408) != 0) {
                LiveData liveData9 = formState != null ? formState.getCityErrorLiveData() : null;
                updateLiveDataRegistration(8, liveData9);
                if (liveData9 != null) {
                    textString6 = (String) liveData9.getValue();
                } else {
                    textString6 = null;
                }
            } else {
                textString6 = null;
            }
            // 49664 = 0xC200, the postcode error slot 9. The fields from here on have no else
            // branch because they were initialised to null above.
            if ((dirtyFlags & 49664) != 0) {
                LiveData liveData10 = formState != null ? formState.getPostcodeErrorLiveData() : null;
                updateLiveDataRegistration(9, liveData10);
                if (liveData10 != null) {
                    stringValue2 = (String) liveData10.getValue();
                }
            }
            if ((dirtyFlags & 50176) != 0) {
                LiveData liveData11 = formState != null ? formState.getLine2ErrorLiveData() : null;
                updateLiveDataRegistration(10, liveData11);
                if (liveData11 != null) {
                    stringValue3 = (String) liveData11.getValue();
                }
            }
            if ((dirtyFlags & 51200) != 0) {
                LiveData liveData12 = formState != null ? formState.getPostcodeLiveData() : null;
                updateLiveDataRegistration(11, liveData12);
                if (liveData12 != null) {
                    stringValue4 = (String) liveData12.getValue();
                }
            }
            if ((dirtyFlags & 53248) != 0) {
                LiveData liveData13 = formState != null ? formState.getDialCodeLiveData() : null;
                updateLiveDataRegistration(12, liveData13);
                if (liveData13 != null) {
                    stateLiveDataValue = (String) liveData13.getValue();
                }
            }
        } else {
            // Reached when only 0x2000 or no bit was set. The defaults assigned here are never
            // written to views, because every view step below requires a bit inside 0xDFFF.
            hasValue = false;
            stringValue3 = null;
            stringValue4 = null;
            textString5 = null;
            stringValue2 = null;
            stateLiveDataValue = null;
            textString4 = null;
            stringValue = null;
            textString7 = null;
            integerValue = 0;
            textString = null;
            textString6 = null;
            textString3 = null;
        }
        // 32768 is 0x8000 alone, so the watchers, the click listener and the max lengths are
        // installed only on a full rebind, not on each value change.
        if ((dirtyFlags & 32768) != 0) {
            TextViewBindingAdapter.setMaxLength(this.emailInput, 45);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.firstFieldListener);
            TextViewBindingAdapter.setMaxLength(this.passwordInput, 45);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.secondFieldListener);
            TextViewBindingAdapter.setMaxLength(this.nameInput, 45);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.thirdFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.captionView, null, null, null, this.captionListener);
            this.saveButton.setOnClickListener(this.clickListener);
            // The phone input is capped at 10 characters. The other inputs are capped at 45, and
            // the caption has no cap.
            TextViewBindingAdapter.setMaxLength(this.phoneInput, 10);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.fourthFieldListener);
            TextViewBindingAdapter.setMaxLength(this.codeInput, 45);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.fifthFieldListener);
        }
        // 49154 = 0xC002: the email input shows the district value, the field that
        // firstFieldListener writes to.
        if ((dirtyFlags & 49154) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, textString);
        }
        if ((dirtyFlags & 49156) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, textString7);
        }
        if ((dirtyFlags & 49216) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, textString4);
        }
        if ((dirtyFlags & 49280) != 0) {
            // The title layout shows the district error. Each layout's error follows its own bit:
            // 0x80 here, then 0x400, 0x1, 0x200 and 0x100 below.
            this.titleLayout.setError(textString5);
        }
        if ((dirtyFlags & 49160) != 0) {
            // Visibility and image are set together under bit 0x8, so a null flag hides the icon
            // and sets image resource 0 at the same time.
            ViewBindings.setVisibleOrGone(this.iconView, hasValue);
            this.iconView.setImageResource(integerValue);
        }
        if ((dirtyFlags & 53248) != 0) {
            TextViewBindingAdapter.setText(this.captionView, stateLiveDataValue);
        }
        if ((dirtyFlags & 50176) != 0) {
            this.phoneLayout.setError(stringValue3);
        }
        // The name layout's error text is taken from the state LiveData, slot 0.
        if ((dirtyFlags & 49153) != 0) {
            this.nameLayout.setError(stringValue);
        }
        if ((dirtyFlags & 49664) != 0) {
            this.addressLayout.setError(stringValue2);
        }
        if ((dirtyFlags & 49408) != 0) {
            this.cityLayout.setError(textString6);
        }
        // The button's enabled state follows the valid LiveData on the form state, but onClick
        // checks the session's own valid LiveData.
        if ((dirtyFlags & 49168) != 0) {
            this.saveButton.setEnabled(booleanValue);
        }
        if ((dirtyFlags & 51200) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, stringValue4);
        }
        if ((dirtyFlags & 49184) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, textString3);
        }
    }

    @Override
    public final void onClick(int _callbackArg_0, View _callbackArg_1) {
        // Without a profile model the click does nothing.
        var changeAddressViewModel = this.mProfileViewModel;
        if (changeAddressViewModel != null) {
            // Validation needs the current theme. If the session's theme LiveData holds no value
            // yet, the click is ignored.
            Resources.Theme theme = changeAddressViewModel.getAddressSession().getThemeLiveData().getValue();
            if (theme != null) {
                // validate is expected to update the session's valid LiveData, which the next line
                // reads straight away.
                changeAddressViewModel.getAddressSession().validate(theme);
                // Only continue when the form was found valid.
                if (ObjectUtils.areEqual(changeAddressViewModel.getAddressSession().getValidLiveData().getValue(), Boolean.TRUE)) {
                    // goNext runs in the viewModel's scope, and its error listener is passed in
                    // with it.
                    changeAddressViewModel.executeIn(ViewModelKt.getViewModelScope(changeAddressViewModel),
                            changeAddressViewModel.getTracker(), false, null, null, null,
                            continuation -> changeAddressViewModel.goNext(continuation));
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The ids match those that the setters pass to notifyPropertyChanged: 3 for the form
        // state, 19 for the profile. Any other id returns false and leaves this binding untouched.
        boolean variableSet = true;
        if (3 == variableId) {
            setFormState((AddressFormState) variable);
        }
        else if (19 == variableId) {
            setProfile((ChangeAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
