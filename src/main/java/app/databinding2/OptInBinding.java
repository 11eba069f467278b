/*
 * Two-way binds an AdvertisingViewModel's marketingConsent LiveData to a LabeledCheckBox, shows
 * marketingText on that same checkbox, and starts a coroutine on the view model when the button is
 * clicked. Bit 0x1 marks a consent change, 0x2 a text change, 0x4 a new view model and 0x8 a full
 * rebind, and executeBindings only re-reads what those bits reach. A tap on the checkbox flows
 * through checkedListener into marketingConsent. Because that LiveData is observed as field 0, the
 * write comes back as bit 0x1, and setChecked then finds the checkbox already in that state.
 */
package app.databinding2;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.Objects;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.LabeledCheckBox;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.tnc.advertising.AdvertisingViewModel;
import app.tnc.advertising.OnDoneClickedCoroutine;
import app.ui.base.BaseViewModel;
import callback.ClickHandler;

public class OptInBinding extends OptInBindingBase  implements ClickHandler.Listener {

    /**
     * Only the details text, slot 3, is located by id; slots 0 to 2 carry binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.optInDetailsTv, 3);
    }
    /**
     * Called by the checkbox when the user changes it. Does nothing if the view model or its
     * marketingConsent LiveData is null; otherwise setValue runs on the main thread, where the
     * checkbox callback fires.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Writes the checked state back to viewModel.marketingConsent
            boolean checkBoolParseGetChecked = checkBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.marketingConsent != null
            boolean viewModelMarketingConsentJavaLangObjectNull = false;
            // viewModel.marketingConsent
            MutableLiveData<Boolean> viewModelMarketingConsent = null;
            // viewModel
            AdvertisingViewModel viewModel = OptInBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMarketingConsent = viewModel.getMarketingConsent();

                viewModelMarketingConsentJavaLangObjectNull = (viewModelMarketingConsent) != (null);
                if (viewModelMarketingConsentJavaLangObjectNull) {




                    viewModelMarketingConsent.setValue(((boolean) (checkBoolParseGetChecked)));
                }
            }
        }
    };
    /**
     * Starts fully set so the binding reports pending work before the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built once with callback id 1; it is attached to the button only when the full-rebind bit
     * 0x8 is set.
     */
    public final View.OnClickListener clickListener;

    public OptInBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots cover indices 0 to 3, including the scroll view root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private OptInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observed fields are marketingConsent, at local id 0, and marketingText, at local
        // id 1.
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (LabeledCheckBox) bindings[1]
            , (TextView) bindings[3]
            );
        this.button.setTag(null);
        this.checkBox.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root so a lookup on the root view returns it.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which lies inside the 0xf mask, so the next
                // pass binds listeners and both values.
                mDirtyFlags = 0x8L;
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
        // The ids match the updateLiveDataRegistration calls in executeBindings; any other id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMarketingConsent((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMarketingText((MutableLiveData<Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMarketingConsent(MutableLiveData<Boolean> ViewModelMarketingConsent, int fieldId) {
        // Only fieldId 0 counts as a change; returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMarketingText(MutableLiveData<Spanned> ViewModelMarketingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AdvertisingViewModel ViewModel) {
        // Listeners read the view model when an event fires, so a new model needs no listener
        // rebinding, only bit 0x4 so the values are re-read.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable accepts for the view model.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock, so changes during this pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> viewModelMarketingConsent = null;
        MutableLiveData<Spanned> viewModelMarketingText = null;
        Spanned viewModelMarketingTextGetValue = null;
        boolean viewModelMarketingConsentGetValue = false;
        AdvertisingViewModel viewModel = this.viewModel;
        Boolean viewModelMarketingConsentGetValueViewModelMarketingConsentViewModel0Boolean = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8. For example, a text-only change gives 0x2 & 0xd = 0, so
            // consent is neither re-read nor re-observed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.marketingConsent
                        viewModelMarketingConsent = viewModel.getMarketingConsent();
                    }
                // Registering null drops the observer on a previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelMarketingConsent);


                // A missing LiveData or a null value reaches safeUnbox as null and becomes false,
                // so the checkbox shows unchecked.
                if (viewModelMarketingConsent != null) {
                    // read viewModel.marketingConsent.getValue()
                    viewModelMarketingConsentGetValueViewModelMarketingConsentViewModel0Boolean = viewModelMarketingConsent.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.marketingConsent.getValue())
                viewModelMarketingConsentGetValue = ViewDataBinding.safeUnbox(viewModelMarketingConsentGetValueViewModelMarketingConsentViewModel0Boolean);
            }
            // 0xe is 0x2 | 0x4 | 0x8, the text bit plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.marketingText
                        viewModelMarketingText = viewModel.getMarketingText();
                    }
                updateLiveDataRegistration(1, viewModelMarketingText);


                if (viewModelMarketingText != null) {
                    // read viewModel.marketingText.getValue()
                    viewModelMarketingTextGetValue = viewModelMarketingText.getValue();
                }
            }
        }
        // Listeners are attached only on a full rebind; they look up the current view model when
        // they fire.
        if ((dirtyFlags & 0x8L) != 0) {

            this.button.setOnClickListener(clickListener);
            // Passes no OnCheckedChangeListener of its own, only the inverse listener that writes
            // user changes back.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter calls setChecked only when the state differs, which stops the write-back
            // from looping.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelMarketingConsentGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Sets the marketing Spanned as the checkbox's own text; the adapter skips the call
            // when the content is unchanged.
            TextViewBindingAdapter.setText(this.checkBox, viewModelMarketingTextGetValue);
        }
    }
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AdvertisingViewModel viewModel = OptInBinding.this.viewModel;



        // Both callback arguments are ignored; with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            Objects.requireNonNull(viewModel);
            // Launches OnDoneClickedCoroutine through executeIn on the view model's
            // viewModelScope, so the work is cancelled when that view model is cleared.
            viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getResourceManager(), true, null, null, null, new OnDoneClickedCoroutine(viewModel));
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getMarketingConsent()
        flag 1 (0x2L): viewModel.getMarketingText()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 19 is handled; any other id returns false.
        if (19 == variableId) {
            setViewModel((AdvertisingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
