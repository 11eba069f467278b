/*
 * Two-way binds an address edit form. Thirteen LiveData values of an AddressFormState drive five
 * text inputs, a text view, a flag image, five TextInputLayout errors and the submit button's
 * enabled state, and text typed into six views flows back into the form state. A dirty-flag long
 * ties the parts together: each observed LiveData owns one bit, set through onFieldChange, and the
 * two variables and a full rebind own three more. executeBindings clears the flags and refreshes
 * only the views whose bits are set. Clicks on the input row and the submit button pass through
 * ClickHandler to onClick, which calls into EditAddressViewModel.
 */
package app.databinding2;

import android.content.res.Resources;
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
import kotlin.Unit;
import tech.prirelix.global.R;
import user.address.edit.EditAddressViewModel;
import user.address.edit.GoNextCoroutine;
import util.ObjectUtils;

public class OnbUserAddressEditFragmentBindingImpl extends OnbUserAddressEditFragmentBinding implements ClickHandler.Listener {
    public final View.OnClickListener firstClickListener;
    public final TextInputLayout titleLayout;
    public final ImageView photoView;
    public final TextView counterView;
    public final TextInputLayout descriptionLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout emailLayout;
    public final View.OnClickListener secondClickListener;
    /**
     * Bits 0x1 to 0x1000 are LiveData slots 0 to 12 (bit = 1 << slot), 0x2000 is the
     * EditAddressViewModel, 0x4000 the AddressFormState and 0x8000 a full rebind. It starts at -1,
     * every bit set, until the constructor's invalidateAll replaces it with 0x8000.
     */
    public long dirtyFlags = -1L;
    /**
     * Inverse listeners fired when text in their view changes. Each one reads the view's current
     * text and writes it to one form-state LiveData, and skips the write when the form state or
     * that LiveData is null. Which LiveData each one feeds is fixed in the constructor below.
     */
    public InverseBindingListener addressWatcher;
    public InverseBindingListener emailWatcher;
    public InverseBindingListener firstNameWatcher;
    public InverseBindingListener lastNameWatcher;
    public InverseBindingListener phoneWatcher;
    public InverseBindingListener zipWatcher;

    public OnbUserAddressEditFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen view slots and no id map, so every view used here is found through its binding
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
    }

    private OnbUserAddressEditFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 13 as the local field count, one observer slot for each LiveData that
        // executeBindings registers through updateLiveDataRegistration.
        super(bindingComponent, root, 13, (TextInputEditText) bindings[4], (TextInputEditText) bindings[2], (TextInputEditText) bindings[10], (LinearLayout) bindings[11], (Button) bindings[14], (TextInputEditText) bindings[8], (TextInputEditText) bindings[6]);
        // firstInput's text goes to the district LiveData, which executeBindings also writes back
        // into firstInput; this closes the two-way loop.
        this.firstNameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(OnbUserAddressEditFragmentBindingImpl.this.firstInput);
                AddressFormState formState = OnbUserAddressEditFragmentBindingImpl.this.otherViewModel;
                if (formState != null) {
                    MutableLiveData<String> districtLiveData = formState.getDistrictLiveData();
                    if (districtLiveData != null)
                        districtLiveData.setValue(text);
                }
            }
        };
        // secondInput feeds the line1 LiveData, which is also shown in secondInput.
        this.lastNameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(OnbUserAddressEditFragmentBindingImpl.this.secondInput);
                AddressFormState formState = OnbUserAddressEditFragmentBindingImpl.this.otherViewModel;
                if (formState != null) {
                    MutableLiveData<String> line1LiveData = formState.getLine1LiveData();
                    if (line1LiveData != null)
                        line1LiveData.setValue(text);
                }
            }
        };
        // thirdInput feeds the city LiveData, which is also shown in thirdInput.
        this.emailWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(OnbUserAddressEditFragmentBindingImpl.this.thirdInput);
                AddressFormState formState = OnbUserAddressEditFragmentBindingImpl.this.otherViewModel;
                if (formState != null) {
                    MutableLiveData<String> cityLiveData = formState.getCityLiveData();
                    if (cityLiveData != null)
                        cityLiveData.setValue(text);
                }
            }
        };
        // counterView, a plain TextView, feeds the dial code LiveData, and that value is also the
        // text shown in it.
        this.phoneWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(OnbUserAddressEditFragmentBindingImpl.this.counterView);
                AddressFormState formState = OnbUserAddressEditFragmentBindingImpl.this.otherViewModel;
                if (formState != null) {
                    MutableLiveData<String> dialCodeLiveData = formState.getDialCodeLiveData();
                    if (dialCodeLiveData != null)
                        dialCodeLiveData.setValue(text);
                }
            }
        };
        // fourthInput feeds the postcode LiveData; executeBindings caps this input at 10
        // characters.
        this.addressWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(OnbUserAddressEditFragmentBindingImpl.this.fourthInput);
                AddressFormState formState = OnbUserAddressEditFragmentBindingImpl.this.otherViewModel;
                if (formState != null) {
                    MutableLiveData<String> postcodeLiveData = formState.getPostcodeLiveData();
                    if (postcodeLiveData != null)
                        postcodeLiveData.setValue(text);
                }
            }
        };
        // fifthInput feeds the line2 LiveData, which is also shown in fifthInput.
        this.zipWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(OnbUserAddressEditFragmentBindingImpl.this.fifthInput);
                AddressFormState formState = OnbUserAddressEditFragmentBindingImpl.this.otherViewModel;
                if (formState != null) {
                    MutableLiveData<String> line2LiveData = formState.getLine2LiveData();
                    if (line2LiveData != null)
                        line2LiveData.setValue(text);
                }
            }
        };
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.inputRow.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.titleLayout = ((TextInputLayout) bindings[1]);
        this.titleLayout.setTag(null);
        this.photoView = ((ImageView) bindings[12]);
        this.photoView.setTag(null);
        this.counterView = ((TextView) bindings[13]);
        this.counterView.setTag(null);
        this.descriptionLayout = ((TextInputLayout) bindings[3]);
        this.descriptionLayout.setTag(null);
        this.nameLayout = ((TextInputLayout) bindings[5]);
        this.nameLayout.setTag(null);
        this.phoneLayout = ((TextInputLayout) bindings[7]);
        this.phoneLayout.setTag(null);
        this.emailLayout = ((TextInputLayout) bindings[9]);
        this.emailLayout.setTag(null);
        this.submitButton.setTag(null);
        this.fourthInput.setTag(null);
        this.fifthInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // onClick switches on these source ids: 1 is attached to inputRow and 2 to submitButton.
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * All thirteen handlers below share this shape. A change with fieldId 0 sets that slot's bit
     * and returns true, so the framework schedules a rebind, and any other fieldId is ignored. The
     * liveData argument is not read, because the bit alone tells executeBindings what to reread.
     */
    private boolean setFormViewModelStateLiveData(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Slot 4, bit 16 (0x10): leads to a refresh of the submit button's enabled state.
     */
    private boolean setFormViewModelValidLiveData(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean setFormViewModelLine2LiveData(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    private boolean setFormViewModelLine2ErrorLiveData(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        return true;
    }

    private boolean setFormViewModelDistrictErrorLiveData(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        return true;
    }

    private boolean setFormViewModelCityErrorLiveData(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Slot 9, bit 512 (0x200), matched by mask 0xc200, which puts the value into phoneLayout's
     * error.
     */
    private boolean setFormViewModelPostcodeErrorLiveData(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        return true;
    }

    private boolean setFormViewModelCityLiveData(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        return true;
    }

    private boolean setFormViewModelLine1LiveData(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean setFormViewModelDistrictLiveData(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean setFormViewModelPostcodeLiveData(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 2048L;
        }
        return true;
    }

    /**
     * Slot 3, bit 8: the flag resource is reread and the flag image redrawn.
     */
    private boolean setFormViewModelFlagResLiveData(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Slot 12, bit 4096 (0x1000), matched by mask 0xd000 when counterView's text is refreshed.
     */
    private boolean setFormViewModelDialCodeLiveData(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 4096L;
        }
        return true;
    }

    @Override
    public void setOtherViewModel(AddressFormState formState) {
        this.otherViewModel = formState;
        synchronized (this) {
            this.dirtyFlags |= 16384L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setViewModel(EditAddressViewModel editViewModel) {
        this.viewModel = editViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8192L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2)
                return;
            EditAddressViewModel editViewModel = this.viewModel;
            if (editViewModel != null) {
                // Without a theme the submit tap is dropped before any validation.
                Resources.Theme theme = editViewModel.getThemeLiveData().getValue();
                if (theme != null) {
                    editViewModel.getAddressStore().validate(theme);
                    if (ObjectUtils.objectsEqual(editViewModel.getAddressStore().getValidLiveData().getValue(), Boolean.TRUE))
                        editViewModel.executeIn(ViewModelKt.getViewModelScope(editViewModel), editViewModel.getAnalytics(), false, null, null, null, new GoNextCoroutine(editViewModel));
                }
            }
        } else {
            EditAddressViewModel editViewModel = this.viewModel;
            if (editViewModel != null)
                editViewModel.getDoneEvent().setValue(Unit.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AddressFormState formState = this.otherViewModel;
        // These defaults stand when the form state or a LiveData is null: texts and errors become
        // null, the flag id 0 and valid false, so views are cleared and submit is disabled. Each
        // value is written to its view only under the same mask that read it, so a default never
        // overwrites a view whose bits are clear.
        String stateValue = null;
        String districtValue = null;
        String line1Value = null;
        int flagResId = 0;
        boolean flagVisible = false;
        boolean valid = false;
        String line2Value = null;
        String cityValue = null;
        String districtError = null;
        String cityError = null;
        String postcodeError = null;
        String line2Error = null;
        String postcodeValue = null;
        String dialCodeValue = null;
        // Every bit except the view model's one (0x2000) needs values from the form state
        if ((dirty & 0xdfffL) != 0L) {
            // Each block below rereads one LiveData when its own bit, the form-state bit 0x4000 or
            // the full-rebind bit 0x8000 is set. For example, dirty = 0x4000 after
            // setOtherViewModel matches all thirteen masks, while dirty = 0x800 from a postcode
            // change matches only 0xc800. updateLiveDataRegistration moves slot N's observer to
            // the new LiveData, or drops it when that is null, and later changes come back through
            // onFieldChange with localFieldId N.
            if ((dirty & 0xc001L) != 0L) {
                LiveData<String> stateLiveData = formState != null ? formState.getStateLiveData() : null;
                updateLiveDataRegistration(0, stateLiveData);
                if (stateLiveData != null)
                    stateValue = stateLiveData.getValue();
            }
            if ((dirty & 0xc002L) != 0L) {
                LiveData<String> districtLiveData = formState != null ? formState.getDistrictLiveData() : null;
                updateLiveDataRegistration(1, districtLiveData);
                if (districtLiveData != null)
                    districtValue = districtLiveData.getValue();
            }
            if ((dirty & 0xc004L) != 0L) {
                LiveData<String> line1LiveData = formState != null ? formState.getLine1LiveData() : null;
                updateLiveDataRegistration(2, line1LiveData);
                if (line1LiveData != null)
                    line1Value = line1LiveData.getValue();
            }
            if ((dirty & 0xc008L) != 0L) {
                LiveData<Integer> flagResLiveData = formState != null ? formState.getFlagResLiveData() : null;
                updateLiveDataRegistration(3, flagResLiveData);
                Integer flagRes = flagResLiveData != null ? flagResLiveData.getValue() : null;
                // A null flag unboxes to 0 and sets flagVisible to false, which hides the image.
                flagResId = ViewDataBinding.safeUnbox(flagRes);
                flagVisible = flagRes != null;
            }
            if ((dirty & 0xc010L) != 0L) {
                LiveData<Boolean> validLiveData = formState != null ? formState.getValidLiveData() : null;
                updateLiveDataRegistration(4, validLiveData);
                // A null form state, LiveData or value unboxes to false, which disables submit.
                valid = ViewDataBinding.safeUnbox(validLiveData != null ? validLiveData.getValue() : null);
            }
            if ((dirty & 0xc020L) != 0L) {
                LiveData<String> line2LiveData = formState != null ? formState.getLine2LiveData() : null;
                updateLiveDataRegistration(5, line2LiveData);
                if (line2LiveData != null)
                    line2Value = line2LiveData.getValue();
            }
            if ((dirty & 0xc040L) != 0L) {
                LiveData<String> cityLiveData = formState != null ? formState.getCityLiveData() : null;
                updateLiveDataRegistration(6, cityLiveData);
                if (cityLiveData != null)
                    cityValue = cityLiveData.getValue();
            }
            if ((dirty & 0xc080L) != 0L) {
                LiveData<String> districtErrorLiveData = formState != null ? formState.getDistrictErrorLiveData() : null;
                updateLiveDataRegistration(7, districtErrorLiveData);
                if (districtErrorLiveData != null)
                    districtError = districtErrorLiveData.getValue();
            }
            if ((dirty & 0xc100L) != 0L) {
                LiveData<String> cityErrorLiveData = formState != null ? formState.getCityErrorLiveData() : null;
                updateLiveDataRegistration(8, cityErrorLiveData);
                if (cityErrorLiveData != null)
                    cityError = cityErrorLiveData.getValue();
            }
            if ((dirty & 0xc200L) != 0L) {
                LiveData<String> postcodeErrorLiveData = formState != null ? formState.getPostcodeErrorLiveData() : null;
                updateLiveDataRegistration(9, postcodeErrorLiveData);
                if (postcodeErrorLiveData != null)
                    postcodeError = postcodeErrorLiveData.getValue();
            }
            if ((dirty & 0xc400L) != 0L) {
                LiveData<String> line2ErrorLiveData = formState != null ? formState.getLine2ErrorLiveData() : null;
                updateLiveDataRegistration(10, line2ErrorLiveData);
                if (line2ErrorLiveData != null)
                    line2Error = line2ErrorLiveData.getValue();
            }
            if ((dirty & 0xc800L) != 0L) {
                LiveData<String> postcodeLiveData = formState != null ? formState.getPostcodeLiveData() : null;
                updateLiveDataRegistration(11, postcodeLiveData);
                if (postcodeLiveData != null)
                    postcodeValue = postcodeLiveData.getValue();
            }
            if ((dirty & 0xd000L) != 0L) {
                LiveData<String> dialCodeLiveData = formState != null ? formState.getDialCodeLiveData() : null;
                updateLiveDataRegistration(12, dialCodeLiveData);
                if (dialCodeLiveData != null)
                    dialCodeValue = dialCodeLiveData.getValue();
            }
        }
        // 0x8000 is only set by invalidateAll, for the first full bind
        if ((dirty & 0x8000L) != 0L) {
            // Watchers, max lengths and click listeners are installed once per full rebind. The
            // max length is 45 for every input except fourthInput, which is limited to 10.
            TextViewBindingAdapter.setMaxLength(this.firstInput, 45);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.firstNameWatcher);
            TextViewBindingAdapter.setMaxLength(this.secondInput, 45);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.lastNameWatcher);
            TextViewBindingAdapter.setMaxLength(this.thirdInput, 45);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, this.emailWatcher);
            this.inputRow.setOnClickListener(this.firstClickListener);
            TextViewBindingAdapter.setTextWatcher(this.counterView, null, null, null, this.phoneWatcher);
            this.submitButton.setOnClickListener(this.secondClickListener);
            TextViewBindingAdapter.setMaxLength(this.fourthInput, 10);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, this.addressWatcher);
            TextViewBindingAdapter.setMaxLength(this.fifthInput, 45);
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, null, null, this.zipWatcher);
        }
        if ((dirty & 0xc002L) != 0L)
            TextViewBindingAdapter.setText(this.firstInput, districtValue);
        if ((dirty & 0xc004L) != 0L)
            TextViewBindingAdapter.setText(this.secondInput, line1Value);
        if ((dirty & 0xc040L) != 0L)
            TextViewBindingAdapter.setText(this.thirdInput, cityValue);
        // Each error LiveData feeds one layout: district to titleLayout, line2 to
        // descriptionLayout, postcode to phoneLayout and city to emailLayout. A null value clears
        // the error.
        if ((dirty & 0xc080L) != 0L)
            this.titleLayout.setError(districtError);
        if ((dirty & 0xc008L) != 0L) {
            // Both follow the flag slot, so a null flag hides the view and sets resource id 0.
            ViewBindings.setVisibleOrGone(this.photoView, flagVisible);
            this.photoView.setImageResource(flagResId);
        }
        if ((dirty & 0xd000L) != 0L)
            TextViewBindingAdapter.setText(this.counterView, dialCodeValue);
        if ((0xc400L & dirty) != 0L)
            this.descriptionLayout.setError(line2Error);
        // nameLayout shows the state LiveData's value (slot 0) as its error text, and a null value
        // clears it.
        if ((dirty & 0xc001L) != 0L)
            this.nameLayout.setError(stateValue);
        if ((0xc200L & dirty) != 0L)
            this.phoneLayout.setError(postcodeError);
        if ((0xc100L & dirty) != 0L)
            this.emailLayout.setError(cityError);
        // Only the valid LiveData enables submit, and onClick validates again before going on.
        if ((dirty & 0xc010L) != 0L)
            this.submitButton.setEnabled(valid);
        if ((0xc800L & dirty) != 0L)
            TextViewBindingAdapter.setText(this.fourthInput, postcodeValue);
        if ((dirty & 0xc020L) != 0L)
            TextViewBindingAdapter.setText(this.fifthInput, line2Value);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which every mask in executeBindings includes, so this
            // one bit rebinds everything, the one-time listener setup included.
            this.dirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and each case routes to
        // the handler that sets that slot's dirty bit. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return setFormViewModelStateLiveData((MutableLiveData<String>) object, fieldId);
            case 1:
                return setFormViewModelDistrictLiveData((MutableLiveData<String>) object, fieldId);
            case 2:
                return setFormViewModelLine1LiveData((MutableLiveData<String>) object, fieldId);
            case 3:
                return setFormViewModelFlagResLiveData((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return setFormViewModelValidLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return setFormViewModelLine2LiveData((MutableLiveData<String>) object, fieldId);
            case 6:
                return setFormViewModelCityLiveData((MutableLiveData<String>) object, fieldId);
            case 7:
                return setFormViewModelDistrictErrorLiveData((MutableLiveData<String>) object, fieldId);
            case 8:
                return setFormViewModelCityErrorLiveData((MutableLiveData<String>) object, fieldId);
            case 9:
                return setFormViewModelPostcodeErrorLiveData((MutableLiveData<String>) object, fieldId);
            case 10:
                return setFormViewModelLine2ErrorLiveData((MutableLiveData<String>) object, fieldId);
            case 11:
                return setFormViewModelPostcodeLiveData((MutableLiveData<String>) object, fieldId);
            case 12:
                return setFormViewModelDialCodeLiveData((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setOtherViewModel((AddressFormState) variable);
        }
        else if (19 == variableId) {
            setViewModel((EditAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
