/*
 * Drives the TIN screen from a RenbeTorOptionViewModel. The typed number is bound two-way to
 * tinInput, validity sets tinLayout's visibility, three strings fill titleTv, titleText and the
 * layout hint, a help drawable id sets iconView, and canContinue enables saveButton. The
 * constructor maps thirteen view slots, hands eleven to TinInputBinding, keeps titleTv itself and
 * requests a first full pass. executeBindings re-reads and re-observes each LiveData whose own
 * bit, the view-model bit or the full bit is set, then pushes the values to views. A save click
 * starts ContinueClickedCoroutine only while canContinue holds TRUE.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerex.nfc.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ViewBindings;
import callback.ClickHandler;
import renbetor.RenbeTorOptionViewModel;
import renbetor.ContinueClickedCoroutine;
import util.ObjectUtils;

/**
 * Binds RenbeTorOptionViewModel to the TIN screen. Each of the seven LiveData fields owns one
 * dirty bit (0x1 to 0x40), setting the view model owns 0x80, and 0x100 means a full rebind. The
 * flag mapping at the end of the class lists them.
 */
public class TinReasonBinding extends TinInputBinding  implements ClickHandler.Listener {

    /**
     * Views in slots 7 to 12 are found by id; slots 0 to 6 are the tagged views that carry binding
     * expressions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(tech.prirelix.global.R.id.countryTv, 8);
        sViewsWithIds.put(tech.prirelix.global.R.id.tinReasonRg, 9);
        sViewsWithIds.put(tech.prirelix.global.R.id.countryNotIssueRb, 10);
        sViewsWithIds.put(tech.prirelix.global.R.id.unableToObtainRb, 11);
        sViewsWithIds.put(tech.prirelix.global.R.id.noTinRequiredRb, 12);
    }
    /**
     * Fires as the user edits tinInput and writes the text into tinNumber. If the view model or
     * tinNumber is null, the edit is not stored. Because tinNumber is observed as field 0, the
     * write comes back as bit 0x1, and setText then sees unchanged text and leaves the field and
     * its cursor alone.
     */
    public InverseBindingListener tinInputListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.tinNumber
            String tinNumberMutableLiveDataGet = TextViewBindingAdapter.getTextString(tinInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.tinNumber
            MutableLiveData<String> tinNumberMutableLiveData = null;
            // viewModel.tinNumber != null
            boolean tinNumberMutableLiveDataJavaLangObjectNull = false;
            // viewModel
            RenbeTorOptionViewModel viewModel = TinReasonBinding.this.mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                tinNumberMutableLiveData = viewModel.getTinNumber();

                tinNumberMutableLiveDataJavaLangObjectNull = (tinNumberMutableLiveData) != (null);
                if (tinNumberMutableLiveDataJavaLangObjectNull) {

                    tinNumberMutableLiveData.setValue(((String) (tinNumberMutableLiveDataGet)));
                }
            }
        }
    };
    /**
     * Starts fully set so the binding reports pending work before invalidateAll narrows it.
     */
    public long mDirtyFlags = -1L;
    /**
     * Kept in this class rather than the base, and filled from noTinDescription.
     */
    public final TextView titleTv;
    /**
     * Built once with callback id 1 and attached to saveButton only on a full rebind.
     */
    public final View.OnClickListener clickListener;

    public TinReasonBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots cover indices 0 to 12: the root, six tagged views and six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private TinReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed fields, one for each LiveData with local ids 0 to 6.
        super(bindingComponent, root, 7
            , (MaterialButton) bindings[6]
            , (RadioButton) bindings[10]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (RadioButton) bindings[12]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (RadioGroup) bindings[9]
            , (Toolbar) bindings[7]
            , (TextView) bindings[1]
            , (RadioButton) bindings[11]
            );
        this.saveButton.setTag(null);
        this.iconView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.titleTv = (TextView) bindings[3];
        this.titleTv.setTag(null);
        this.tinInput.setTag(null);
        this.tinLayout.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root so a lookup on the root view returns it.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x100, which every mask in executeBindings includes,
                // so the next pass binds all views and listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown id returns false, so a stray notification causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTinNumber((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTinValid((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTinCantProvideTitle((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelNoTinDescription((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelUnableToObtainReason((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelTinHelpText((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelCanContinue((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTinNumber(MutableLiveData<String> ViewModelTinNumber, int fieldId) {
        // Only fieldId 0 marks the field dirty; returning true asks the base class for a rebind,
        // and the other six handlers behave the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTinValid(MutableLiveData<Boolean> ViewModelTinValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTinCantProvideTitle(MutableLiveData<String> ViewModelTinCantProvideTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoTinDescription(MutableLiveData<String> ViewModelNoTinDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnableToObtainReason(MutableLiveData<String> ViewModelUnableToObtainReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTinHelpText(LiveData<Integer> ViewModelTinHelpText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanContinue(MutableLiveData<Boolean> ViewModelCanContinue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RenbeTorOptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 appears in every inner mask, so a new view model makes every LiveData be
            // re-read and re-observed.
            mDirtyFlags |= 0x80L;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock; a change during binding sets fresh bits
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUnableToObtainReasonGetValue = null;
        String viewModelTinCantProvideTitleGetValue = null;
        // Stays 0 when tinHelpText or its value is null, and setImageResource(0) leaves iconView
        // with no drawable.
        int viewModelTinHelpTextGetValueViewModelTinHelpTextViewModel0InverseBindingAdaptersIntegerToDrawableResourceComIxrerexNfcRDrawableInfoCircleBaselineAndroidxDatabindingViewDataBindingSafeUnboxInteger = 0;
        Boolean viewModelTinValidGetValueViewModelTinViewModelTinValidViewModel = null;
        MutableLiveData<String> viewModelUnableToObtainReason = null;
        String viewModelTinNumberGetValue = null;
        MutableLiveData<Boolean> viewModelTinValid = null;
        MutableLiveData<String> viewModelNoTinDescription = null;
        LiveData<Integer> viewModelTinHelpText = null;
        Integer viewModelTinHelpTextGetValue = null;
        String viewModelNoTinDescriptionGetValue = null;
        MutableLiveData<String> viewModelTinCantProvideTitle = null;
        boolean viewModelCanContinueGetValue = false;
        MutableLiveData<String> viewModelTinNumber = null;
        MutableLiveData<Boolean> viewModelCanContinue = null;
        RenbeTorOptionViewModel viewModel = this.mViewModel;
        Boolean viewModelCanContinueGetValueViewModelCanContinueViewModel0Boolean = null;

        // 0x1ff spans all nine bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is 0x100 | 0x80 | 0x1. For example, a tinValid emission alone gives 0x2, which
            // misses this mask and only matches 0x182, so only validity is re-read.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tinNumber
                        viewModelTinNumber = viewModel.getTinNumber();
                    }
                // Registering null drops the observer on a previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelTinNumber);


                if (viewModelTinNumber != null) {
                    // read viewModel.tinNumber.getValue()
                    viewModelTinNumberGetValue = viewModelTinNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tinValid
                        viewModelTinValid = viewModel.getTinValid();
                    }
                // The tinValid value stays a boxed Boolean and is passed as is to
                // setVisibleOrGone, so null reaches that adapter unchanged.
                updateLiveDataRegistration(1, viewModelTinValid);


                if (viewModelTinValid != null) {
                    // read viewModel.tinValid.getValue()
                    viewModelTinValidGetValueViewModelTinViewModelTinValidViewModel = viewModelTinValid.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tinCantProvideTitle
                        viewModelTinCantProvideTitle = viewModel.getTinCantProvideTitle();
                    }
                updateLiveDataRegistration(2, viewModelTinCantProvideTitle);


                if (viewModelTinCantProvideTitle != null) {
                    // read viewModel.tinCantProvideTitle.getValue()
                    viewModelTinCantProvideTitleGetValue = viewModelTinCantProvideTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noTinDescription
                        viewModelNoTinDescription = viewModel.getNoTinDescription();
                    }
                updateLiveDataRegistration(3, viewModelNoTinDescription);


                if (viewModelNoTinDescription != null) {
                    // read viewModel.noTinDescription.getValue()
                    viewModelNoTinDescriptionGetValue = viewModelNoTinDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unableToObtainReason
                        viewModelUnableToObtainReason = viewModel.getUnableToObtainReason();
                    }
                // Fills the hint of tinLayout.
                updateLiveDataRegistration(4, viewModelUnableToObtainReason);


                if (viewModelUnableToObtainReason != null) {
                    // read viewModel.unableToObtainReason.getValue()
                    viewModelUnableToObtainReasonGetValue = viewModelUnableToObtainReason.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tinHelpText
                        viewModelTinHelpText = viewModel.getTinHelpText();
                    }
                // tinHelpText is a plain LiveData, so it is observed but never written back.
                updateLiveDataRegistration(5, viewModelTinHelpText);


                if (viewModelTinHelpText != null) {
                    // read viewModel.tinHelpText.getValue()
                    viewModelTinHelpTextGetValue = viewModelTinHelpText.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.tinHelpText.getValue())
                viewModelTinHelpTextGetValueViewModelTinHelpTextViewModel0InverseBindingAdaptersIntegerToDrawableResourceComIxrerexNfcRDrawableInfoCircleBaselineAndroidxDatabindingViewDataBindingSafeUnboxInteger = ViewDataBinding.safeUnbox(viewModelTinHelpTextGetValue);
            }
            // A null canContinue value becomes false through safeUnbox, which disables saveButton.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canContinue
                        viewModelCanContinue = viewModel.getCanContinue();
                    }
                updateLiveDataRegistration(6, viewModelCanContinue);


                if (viewModelCanContinue != null) {
                    // read viewModel.canContinue.getValue()
                    viewModelCanContinueGetValueViewModelCanContinueViewModel0Boolean = viewModelCanContinue.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.canContinue.getValue())
                viewModelCanContinueGetValue = ViewDataBinding.safeUnbox(viewModelCanContinueGetValueViewModelCanContinueViewModel0Boolean);
            }
        }

        if ((dirtyFlags & 0x1c0L) != 0) {

            this.saveButton.setEnabled(viewModelCanContinueGetValue);
        }
        // Listeners are set only on a full rebind, and both look up the current view model when
        // they fire.
        if ((dirtyFlags & 0x100L) != 0) {

            this.saveButton.setOnClickListener(clickListener);
            // Supplies no before, on or after text callbacks of its own, only the inverse listener
            // that writes edits back.
            TextViewBindingAdapter.setTextWatcher(this.tinInput, null, null, null, tinInputListener);
        }
        // Receives the unboxed drawable id, 0 when there is no value.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.iconView.setImageResource(viewModelTinHelpTextGetValueViewModelTinHelpTextViewModel0InverseBindingAdaptersIntegerToDrawableResourceComIxrerexNfcRDrawableInfoCircleBaselineAndroidxDatabindingViewDataBindingSafeUnboxInteger);
        }
        // titleTv shows the noTinDescription text.
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.titleTv, viewModelNoTinDescriptionGetValue);
        }
        // The adapter skips setText when the content is unchanged, so the echo from
        // tinInputListener does not reset the field.
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.tinInput, viewModelTinNumberGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            ViewBindings.setVisibleOrGone(this.tinLayout, viewModelTinValidGetValueViewModelTinViewModelTinValidViewModel);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Sets the layout hint from unableToObtainReason, which is null when there is no
            // value.
            this.tinLayout.setHint(viewModelUnableToObtainReasonGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // titleText shows the tinCantProvideTitle text.
            TextViewBindingAdapter.setText(this.titleText, viewModelTinCantProvideTitleGetValue);
        }
    }
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.canContinue.getValue() == true
        boolean viewModelCanContinueGetValueTrue = false;
        // viewModel
        RenbeTorOptionViewModel viewModel = TinReasonBinding.this.mViewModel;
        // viewModel.canContinue.getValue()
        Boolean viewModelCanContinueGetValue = null;
        // viewModel.canContinue
        MutableLiveData<Boolean> viewModelCanContinue = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The callback arguments are ignored; with no view model the click does nothing.
        if (viewModelJavaLangObjectNull) {


            // read viewModel.canContinue
            viewModelCanContinue = viewModel.getCanContinue();

            // read viewModel.canContinue.getValue()
            viewModelCanContinueGetValue = viewModelCanContinue.getValue();


            // read viewModel.canContinue.getValue() == true
            viewModelCanContinueGetValueTrue = ObjectUtils.areEqual(viewModelCanContinueGetValue, Boolean.TRUE);
            // canContinue is read again at click time and compared with Boolean.TRUE, so a false
            // or null value skips the launch whatever the button's enabled state.
            if (viewModelCanContinueGetValueTrue) {
                // Launches ContinueClickedCoroutine through executeIn on the view model's
                // viewModelScope, so it is cancelled when that view model is cleared.
                viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getCalraTorRepository(), false, null, null, null, new ContinueClickedCoroutine(viewModel));
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getTinNumber()
        flag 1 (0x2L): viewModel.getTinValid()
        flag 2 (0x4L): viewModel.getTinCantProvideTitle()
        flag 3 (0x8L): viewModel.getNoTinDescription()
        flag 4 (0x10L): viewModel.getUnableToObtainReason()
        flag 5 (0x20L): viewModel.getTinHelpText()
        flag 6 (0x40L): viewModel.getCanContinue()
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 19 is handled; any other id returns false.
        if (19 == variableId) {
            setViewModel((RenbeTorOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
