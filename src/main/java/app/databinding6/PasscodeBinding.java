/*
 * Binds the card PIN confirmation layout to a CardPinConfirmViewModel. The view model's loading
 * LiveData controls errorTv's visibility and the PIN view's item background, with a shake
 * animation when loading is true. errorMessage is bound both ways to the PIN view's text: changes
 * to the LiveData set the text, and pinTextWatcher writes typed text back into errorMessage. In
 * mDirtyFlags, 0x1 marks errorMessage, 0x2 loading, 0x4 a new view model and 0x8 a full
 * invalidation; a full invalidation also installs the text watcher.
 */
package app.databinding6;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import androidx.core.content.ContextCompat;
import app.ui.binding6.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import card.pin.change.CardPinConfirmViewModel;
import com.chaos.view.PinView;
import com.ixrerex.nfc.R;

public class PasscodeBinding extends PasscodeBaseBinding  {

    /**
     * Slots 3 to 8 belong to views without bindings. Slots 0 to 2 are the state layout, the PIN
     * view and errorTv.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(tech.prirelix.global.R.id.imageView, 4);
        sViewsWithIds.put(tech.prirelix.global.R.id.labelsLL, 5);
        sViewsWithIds.put(tech.prirelix.global.R.id.titleTv, 6);
        sViewsWithIds.put(tech.prirelix.global.R.id.descriptionTv, 7);
        sViewsWithIds.put(tech.prirelix.global.R.id.keyboardNk, 8);
    }
    public long mDirtyFlags = -1L;

    public PasscodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PasscodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: errorMessage in slot 0 and loading in slot 1.
        super(bindingComponent, root, 2
            , (tech.prirelix.global.presentation.ui.widget.ContentStateLayout) bindings[0], (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[4]
            , (tech.prirelix.global.presentation.ui.widget.NumericKeyboardView) bindings[8], (android.widget.LinearLayout) bindings[5]
            , (com.chaos.view.PinView) bindings[1], (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]);
        this.stateLayout.setTag(null);
        this.errorTv.setTag(null);
        this.pinView.setTag(null);
        // Registers this binding on the root under the dataBinding id. pinTextWatcher is already
        // set at this point, since field initializers run right after the superclass constructor
        // returns.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask in executeBindings, so the first pass binds
                // everything and installs the text watcher.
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
    public void setViewModel(CardPinConfirmViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in masks 0xd and 0xe, so both LiveData values are re-read from the new
            // model without installing the watcher again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1 and slot 1 sets bit 0x2. For example, a loading change sets 0x2, and
        // only the 0xe blocks run on the next pass.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorMessage((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(MutableLiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        CardPinConfirmViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1 and 0xe is 0x8|0x4|0x2, so each value is read on its own change,
            // on a new model or on a full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(0, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);


                // A null LiveData or a null value leaves the Boolean null. safeUnbox turns that
                // into false, so the normal item background is used.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read safeUnbox(viewModel.loading.getValue())
                viewModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
        }
        // errorTv's visibility and the PIN view's item background both follow loading. Each pass
        // that sees true applies the error drawable and starts the shake, and a pass that sees
        // false sets the normal drawable.
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindings.setVisibleOrGone(this.errorTv, viewModelLoadingGetValue);
            PinView pinView = this.pinView;
            // error state: error background plus a shake animation
            if (viewModelLoadingBoolean) {
                Context context = pinView.getContext();
                pinView.setItemBackground(ContextCompat.getDrawable(context, tech.prirelix.global.R.drawable.ic_passcode_item_error));
                pinView.startAnimation(AnimationUtils.loadAnimation(pinView.getContext(), tech.prirelix.global.R.anim.shake));
            } else {
                Context context = pinView.getContext();
                pinView.setItemBackground(ContextCompat.getDrawable(context, tech.prirelix.global.R.drawable.ic_passcode_item));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // errorMessage is written into the PIN view's text. TextViewBindingAdapter.setText
            // leaves the view alone when the text already matches, which ends the round trip with
            // pinTextWatcher.
            TextViewBindingAdapter.setText(this.pinView, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on a full invalidation. The three nulls mean no before, on or after
            // text listeners, leaving only the inverse binding listener.
            TextViewBindingAdapter.setTextWatcher(this.pinView, null, null, null, pinTextWatcher);
        }
    }
    /**
     * Runs on each text change in the PIN view and copies the typed text into errorMessage. The
     * resulting LiveData change flags 0x1, and the next pass writes the same text back.
     */
    public InverseBindingListener pinTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.errorMessage
            java.lang.String viewModelErrorMessageStart =
                TextViewBindingAdapter.getTextString(pinView);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CardPinConfirmViewModel viewModel = PasscodeBinding.this.viewModel;
            // viewModel.errorMessage != null
            boolean ViewModelvmErrorMessageJavaLangObjectNull = false;
            // viewModel.errorMessage
            MutableLiveData<java.lang.String> ViewModelvmErrorMessage = null;



            // If the view model or its errorMessage LiveData is missing, the typed text is not
            // stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.errorMessage
                ViewModelvmErrorMessage = viewModel.getErrorMessage();

                ViewModelvmErrorMessageJavaLangObjectNull = (ViewModelvmErrorMessage) != (null);
                if (ViewModelvmErrorMessageJavaLangObjectNull) {




                    ViewModelvmErrorMessage.setValue(viewModelErrorMessageStart);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 19 is handled; any other id returns false.
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((CardPinConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
