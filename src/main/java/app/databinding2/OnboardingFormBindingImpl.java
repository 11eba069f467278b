/*
 * Binds a tax-number entry screen to a BaseTaxNumberViewModel by observing eight LiveData fields
 * in slots 0 to 7, each with dirty bit 1 << slot. Two more bits mark changes to the binding
 * itself: 0x100 for a replaced view model and 0x200 for the first full bind. LiveData callbacks
 * reach onFieldChange, which sets the matching bit and requests a rebind. executeBindings takes
 * the bits, re-reads only the affected fields and updates their views. The tinInput field is
 * two-way through codeInput. The submit click checks the input against a regex from the view model
 * before it launches SetTaxIdentifierJob, and retries go through a RetryHandler to onRetry.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import app.taxnumber.BaseTaxNumberViewModel;
import app.taxnumber.SetTaxIdentifierJob;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import app.ui.callback.ClickHandler;
import app.ui.callback.RetryHandler;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import util.ObjectUtils;

public class OnboardingFormBindingImpl extends TextInputFormBinding implements ClickHandler.Listener, RetryHandler.Listener {

    /**
     * infoTv is the only view without a binding expression and occupies slot 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.infoTv, 8);
    }

    /**
     * The handler ids are 3 for submit (confirmButton), 2 for retryClickListener (resendButton,
     * which calls onContinue) and 1 for the RetryHandler.
     */
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener retryClickListener;
    public final ContentBindings.RetryAction callbackListener;

    /**
     * Slot 1 is held here rather than in the superclass. It receives the loading state and the
     * retry callback.
     */
    public final ContentStateLayout contentState;
    /**
     * Inverse half of the tinInput two-way binding, attached to codeInput on the first pass. It
     * copies the text into tinInput and drops the edit when there is no view model or no LiveData.
     * The write comes back as slot 6, bit 0x40, and rebinds codeInput.
     */
    public InverseBindingListener emailChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String outString = TextViewBindingAdapter.getTextString(OnboardingFormBindingImpl.this.codeInput);
            BaseTaxNumberViewModel viewModel = OnboardingFormBindingImpl.this.viewModel;

            boolean viewModelSet = viewModel != null;
            if (viewModelSet) {

                boolean tinInputSet = viewModel.getTinInput() != null;
                if (tinInputSet) {
                    MutableLiveData<String> tinInput = viewModel.getTinInput();
                    tinInput.setValue(outString);
                }
            }
        }
    };

    /**
     * Guarded by the object's lock. Bits 0x1 to 0x80 belong to slots 0 to 7, and only
     * executeBindings clears them.
     */
    public long dirtyFlags = -1L;

    public OnboardingFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: indices 0 to 7 for the tagged views and 8 for infoTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private OnboardingFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 LiveData registration slots, matching cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
                , (ConstraintLayout) bindings[2]
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[4]
                , (TextView) bindings[8]
                , (Button) bindings[7]
                , (Button) bindings[6]
                , (TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.codeInput.setTag(null);
        this.codeLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.contentState = (ContentStateLayout) bindings[1];
        this.contentState.setTag(null);
        this.confirmButton.setTag(null);
        this.resendButton.setTag(null);
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        submitClickListener = new ClickHandler(this, 3);
        callbackListener = new RetryHandler(this, 1);
        retryClickListener = new ClickHandler(this, 2);
        // Replaces the initial -1 with only the first-bind bit. Every mask in executeBindings() includes 0x200,
        // so the first pass still binds all fields.
        invalidateAll();
    }


    // field id 0 stands for a change of the whole observed value
    private boolean onChangeViewModelTinDescription(MutableLiveData<?> tinDescription, int fieldId) {
        // The bit is slot 1 << n: tinDescription is slot 0 and bit 0x1, and the same rule gives
        // tinInput, slot 6, bit 0x40.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2. The value of tinValue becomes the hint of codeLayout.
     */
    private boolean onChangeViewModelTinValue(MutableLiveData<?> tinValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4. The loading state drives both rootLayout's visibility and contentState.
     */
    private boolean onChangeViewModelLoadingState(MutableLiveData<?> loadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTinError(MutableLiveData<?> tinError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoTinLabel(MutableLiveData<?> noTinLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20. Its value enables or disables confirmButton.
     */
    private boolean onChangeViewModelButtonEnabled(MutableLiveData<?> buttonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTinInput(MutableLiveData<?> tinInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80. Its value sets the visibility of resendButton.
     */
    private boolean onChangeViewModelNoTinVisible(MutableLiveData<?> noTinVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }




    @Override
    public void setViewModel(BaseTaxNumberViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x100 is part of every field mask from 0x301 to 0x380, so the next pass re-reads and
            // re-registers all eight fields against the new model.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // resendButton reaches this case through retryClickListener (id 2), not through
            // onRetry.
            case 2: {
                BaseTaxNumberViewModel viewModel = this.viewModel;

                boolean clickSet = viewModel != null;
                if (clickSet) {
                    viewModel.onContinue();

                }
                break;
            }
            // A format mismatch sets tinError and stops the submit. The whole input must match the
            // pattern, and the job launches only when buttonEnabled holds TRUE.
            case 3: {
                BaseTaxNumberViewModel viewModel = this.viewModel;

                boolean clickSet = viewModel != null;
                if (clickSet) {
                    // The regex comes from the current residenceInfo value and is compiled on
                    // every click. Under matches(), a pattern such as \d{3} accepts "123" but
                    // rejects "1234".
                    if (!Pattern.compile(viewModel.getResidenceInfo().getValue().getTaxIdValidationRegex()).matcher(viewModel.getTinInput().getValue()).matches()) {
                        // tinError is observed in slot 3, so the message reaches
                        // codeLayout.setError on the next pass.
                        viewModel.getTinError().setValue(viewModel.getStringRes(R.string.onboarding_editText_commonError));
                        break;
                    }
                    // The format check runs before this test, so bad input still shows the error
                    // even when the button flag is not TRUE.
                    if (ObjectUtils.areEqual(viewModel.getButtonEnabled().getValue(), Boolean.TRUE)) {
                        // The job runs in the view model's viewModelScope on the dispatcher the
                        // model supplies.
                        viewModel.executeIn(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatcher(), false, null, null, null,
                                new SetTaxIdentifierJob(viewModel));
                    }

                }
                break;
            }
        }
    }

    @Override
    public final void onRetry(int id) {
        // Same as the retry path of the review-name form: the id is ignored and retry() is called
        // on the bound model.
        final BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        // Takes the bits and clears them under the lock, so a change during the pass schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String tinDescriptionGetValue = null;
        String tinInputGetValue = null;
        String tinErrorGetValue = null;
        LiveData<String> noTinLabelGet = null;
        ContentState loadingStateGetValue = null;
        LiveData<String> tinDescriptionGet = null;
        Boolean noTinVisibleGetValue = null;
        LiveData<Boolean> noTinVisibleGet = null;
        String noTinLabelGetValue = null;
        boolean loadingStateLoading = false;
        boolean buttonEnabledGetValueBoolean = false;
        BaseTaxNumberViewModel viewModel = this.viewModel;
        LiveData<String> tinInputGet = null;
        LiveData<ContentState> loadingStateGet = null;
        String tinValueGetValue = null;
        LiveData<Boolean> buttonEnabledGet = null;
        LiveData<String> tinValueGet = null;
        Boolean buttonEnabledGetValue = null;
        LiveData<String> tinErrorGet = null;

        // 0x3ff covers all ten bits, and each block below runs only when its field bit, 0x100 or
        // 0x200 is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is tinDescription 0x1, plus model 0x100, plus first bind 0x200. The later
            // masks follow the same rule, up to 0x380 for noTinVisible.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tinDescription
                        tinDescriptionGet = viewModel.getTinDescription();
                    }
                    updateLiveDataRegistration(0, tinDescriptionGet);


                if (tinDescriptionGet != null) {
                    // read viewModel.tinDescription.getValue()
                    tinDescriptionGetValue = tinDescriptionGet.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tinValue
                        tinValueGet = viewModel.getTinValue();
                    }
                    updateLiveDataRegistration(1, tinValueGet);


                if (tinValueGet != null) {
                    // read viewModel.tinValue.getValue()
                    tinValueGetValue = tinValueGet.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingState
                        loadingStateGet = viewModel.getLoadingState();
                    }
                    updateLiveDataRegistration(2, loadingStateGet);


                if (loadingStateGet != null) {
                    // read viewModel.loadingState.getValue()
                    loadingStateGetValue = loadingStateGet.getValue();
                }


                    // loadingStateLoading stays false when there is no state value.
                    if (loadingStateGetValue != null) {
                        // read viewModel.loadingState.getValue().isLoading()
                        loadingStateLoading = loadingStateGetValue.isLoading();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tinError
                        tinErrorGet = viewModel.getTinError();
                    }
                    updateLiveDataRegistration(3, tinErrorGet);


                if (tinErrorGet != null) {
                    // read viewModel.tinError.getValue()
                    tinErrorGetValue = tinErrorGet.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noTinLabel
                        noTinLabelGet = viewModel.getNoTinLabel();
                    }
                    updateLiveDataRegistration(4, noTinLabelGet);


                if (noTinLabelGet != null) {
                    // read viewModel.noTinLabel.getValue()
                    noTinLabelGetValue = noTinLabelGet.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        buttonEnabledGet = viewModel.getButtonEnabled();
                    }
                    updateLiveDataRegistration(5, buttonEnabledGet);


                // A null buttonEnabled unboxes to false, which leaves confirmButton disabled.
                if (buttonEnabledGet != null) {
                    // read viewModel.buttonEnabled.getValue()
                    buttonEnabledGetValue = buttonEnabledGet.getValue();
                }


                    // read safeUnbox(viewModel.buttonEnabled.getValue())
                    buttonEnabledGetValueBoolean = ViewDataBinding.safeUnbox(buttonEnabledGetValue);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tinInput
                        tinInputGet = viewModel.getTinInput();
                    }
                    updateLiveDataRegistration(6, tinInputGet);


                if (tinInputGet != null) {
                    // read viewModel.tinInput.getValue()
                    tinInputGetValue = tinInputGet.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noTinVisible
                        noTinVisibleGet = viewModel.getNoTinVisible();
                    }
                    updateLiveDataRegistration(7, noTinVisibleGet);


                if (noTinVisibleGet != null) {
                    // read viewModel.noTinVisible.getValue()
                    noTinVisibleGetValue = noTinVisibleGet.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x304L) != 0) {

            // rootLayout's visibility follows the loading flag, and contentState gets the full
            // state with the retry callback.
            ViewBindings.bindVisibility(this.rootLayout, loadingStateLoading);
            ContentBindings.bindContentState(this.contentState, this.callbackListener, loadingStateGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.codeInput, tinInputGetValue);
        }
        // Runs only on the first pass, so the 30-character limit, the text watcher and the click
        // listeners are set once.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setMaxLength(this.codeInput, 30);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, emailChangedListener);
            this.confirmButton.setOnClickListener(submitClickListener);
            this.resendButton.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // A null tinError value clears the field's error.
            this.codeLayout.setError(tinErrorGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.codeLayout.setHint(tinValueGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.confirmButton.setEnabled(buttonEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // resendButton takes its visibility from noTinVisible and, in the block below, its
            // label from noTinLabel.
            ViewBindings.bindVisibility(this.resendButton, noTinVisibleGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.resendButton, noTinLabelGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // statusText shows tinDescription.
            TextViewBindingAdapter.setText(this.statusText, tinDescriptionGetValue);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The assignment replaces any other pending bits rather than adding to them. The first
            // pass still binds everything, because every mask includes 0x200.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }


    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings(). An unknown slot
     * reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case passes the observed object to the handler for that slot's bit. Changing the
        // slot numbers would break the link to the bits set in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTinDescription((MutableLiveData<?>) object, fieldId);
            case 1 :
                return onChangeViewModelTinValue((MutableLiveData<?>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingState((MutableLiveData<?>) object, fieldId);
            case 3 :
                return onChangeViewModelTinError((MutableLiveData<?>) object, fieldId);
            case 4 :
                return onChangeViewModelNoTinLabel((MutableLiveData<?>) object, fieldId);
            case 5 :
                return onChangeViewModelButtonEnabled((MutableLiveData<?>) object, fieldId);
            case 6 :
                return onChangeViewModelTinInput((MutableLiveData<?>) object, fieldId);
            case 7 :
                return onChangeViewModelNoTinVisible((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the variable id for this view model, the same id that setViewModel notifies.
        if (19 == variableId) {
            setViewModel((BaseTaxNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
