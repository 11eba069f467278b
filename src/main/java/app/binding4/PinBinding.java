/*
 * Binds a PIN entry screen to a one-time-code view model. Eight LiveData values from the view
 * model drive the description, error, PIN, resend and timer views, and edits in the PIN view flow
 * back through a text watcher. Each LiveData change sets one bit in mDirtyFlags, and setViewModel
 * sets 0x100. executeBindings snapshots and clears the flags under the lock, then refreshes only
 * the views whose masks match. The resend button and the content layout's retry action reach the
 * view model through onClick and onRetry.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.otp.BaseOtpViewModel;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import callback.ClickHandler;
import callback.StateChangeListener;
import phone.ChangePhoneOtpViewModel;
import com.chaos.view.PinView;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import state.ContentState;

public class PinBinding extends PinBindingBase implements ClickHandler.ClickCallback, StateChangeListener.StateChangeCallback  {

    /**
     * Gives the barrier view slot 6 in the array built by mapBindings. The private constructor
     * casts that slot to Barrier.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 6);
    }
    // views
    @androidx.annotation.NonNull
    public final ContentStateLayout mboundView0;
    /**
     * Copies the current PinView text back into the view model. It writes to the same LiveData
     * that executeBindings reads into pinView, so text moves both ways through one value. With no
     * view model or a null LiveData the edit is dropped.
     */
    public InverseBindingListener pinChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pin.value
            //         is viewModel.pin.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(pinView);
            // viewModel
            BaseOtpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel != null);
            // viewModel.pin
            MutableLiveData<java.lang.String> viewModelPin = null;

            if (viewModelJavaLangObjectNull) {
                // read viewModel.pin
                viewModelPin = viewModel.errorText;
                if (viewModelPin != null) {
                    // call viewModel.pin.setValue((java.lang.String) callbackArg_0)
                    viewModelPin.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * Pending-update bits. Bits 0x1 to 0x80 match the LiveData registration indices 0 to 7 in
     * order, 0x100 is the view model variable and 0x200 is full invalidation. For example, a hint
     * text change sets 0x1, which the 0x301 mask in executeBindings picks up.
     */
    public long mDirtyFlags ;
    /**
     * Click wrapper built with source id 2. It is attached to the resend button during a full
     * bind.
     */
    public final View.OnClickListener mCallback1;
    /**
     * Retry action built with source id 1. It is created before invalidateAll, so the first
     * binding pass already has it to hand to the content layout.
     */
    public final ContentBindings.RetryAction mCallback0;


    public PinBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array, indices 0 to 6, which the private constructor unpacks
        // by index and casts to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 8 gives the base room for the eight LiveData registrations made
        // in executeBindings, indices 0 through 7.
        super(bindingComponent, root, 8, (Barrier) bindings[6], (TextView) bindings[1], (TextView) bindings[4],
                (PinView) bindings[2], (Button) bindings[5], (TextView) bindings[3]);
        mDirtyFlags = -1L;
        this.descriptionTv.setTag(null);
        this.errorTv.setTag(null);
        this.mboundView0 =  (ContentStateLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pinView.setTag(null);
        this.resend.setTag(null);
        this.timerTv.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);

        mCallback1 = new ClickHandler(this, 2);
        mCallback0 = new StateChangeListener(this, 1);
        invalidateAll();
    }

    /**
     * Reads the flags under the same lock that every writer uses, so a flag set by another thread
     * is seen here.
     */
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
    public void invalidateAll() {
        synchronized(this) {
                // 512 is 0x200, and that bit is part of every mask in executeBindings, for
                // instance 0x200 & 0x301 is nonzero. The next pass therefore re-reads every field
                // and also re-attaches the text watcher and click listener.
                mDirtyFlags = 512L;
        }
        requestRebind();
    }

    /**
     * Routes a LiveData change by its registration index, which is the first argument of
     * updateLiveDataRegistration, to that field's handler. An unknown index returns false and sets
     * no bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHintText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelState((MutableLiveData<ContentState>) object, fieldId);
            case 2 :
                return onChangeViewModelDescriptionText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPin((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelButtonText((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsVisible((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsResendEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelTitleText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled here: it sets bit 0x1 and returns true so the base schedules a
     * rebind, and any other fieldId returns false. The handlers below follow the same pattern,
     * each with its own bit.
     */
    private boolean onChangeViewModelHintText(MutableLiveData<String> ViewModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(MutableLiveData<ContentState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionText(MutableLiveData<String> ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 pairs with mask 0x308 in executeBindings, which refreshes the text of pinView.
     */
    private boolean onChangeViewModelPin(MutableLiveData<String> ViewModelPin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(MutableLiveData<String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(MutableLiveData<Boolean> ViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsResendEnabled(MutableLiveData<Boolean> ViewModelIsResendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(MutableLiveData<String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the new view model and sets bit 0x100, which every LiveData mask includes. All eight
     * fields are then re-read and re-registered against the new instance. 19 is the same variable
     * id that setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable ChangePhoneOtpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Flags are copied and zeroed under the lock, so a change that arrives during this pass sets
     * fresh bits and triggers another pass instead of being lost. Every read comes before any view
     * update.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHintTextGetValue = null;
        java.lang.String viewModelDescriptionTextGetValue = null;
        java.lang.String viewModelTitleTextGetValue = null;
        java.lang.String viewModelButtonTextGetValue = null;
        java.lang.String viewModelPinGetValue = null;
        ContentState viewModelStateGetValue = null;
        java.lang.Boolean viewModelIsVisibleGetValue = null;
        MutableLiveData<java.lang.String> viewModelDescriptionText = null;
        java.lang.Boolean viewModelIsResendEnabledGetValue = null;
        LiveData<java.lang.String> viewModelTitleText = null;
        LiveData<java.lang.String> viewModelButtonText = null;
        MutableLiveData<ContentState> viewModelState = null;
        LiveData<java.lang.String> viewModelPin = null;
        BaseOtpViewModel viewModel = mViewModel;
        LiveData<java.lang.Boolean> viewModelIsResendEnabled = null;
        LiveData<java.lang.Boolean> viewModelIsVisible = null;
        boolean viewModelDescriptionTextGetValueJavaLangObjectNull = false;
        MutableLiveData<java.lang.String> viewModelHintText = null;
        boolean viewModelIsVisibleGetValueBoolean = false;
        boolean viewModelIsResendEnabledGetValueBoolean = false;

        // Mask 0x301 is the hint bit 0x1, view model bit 0x100 and full bit 0x200 combined. With
        // no view model the LiveData stays null, and registering null drops the previous observer
        // at index 0.
        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hintText
                    viewModelHintText = viewModel.hintText;
                }
                // Registering at index 0 ties this LiveData to onChangeViewModelHintText, so its
                // later emissions set bit 0x1.
                updateLiveDataRegistration(0, viewModelHintText);

                if (viewModelHintText != null) {
                    // read viewModel.hintText.getValue()
                    viewModelHintTextGetValue = viewModelHintText.getValue();
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                }
                updateLiveDataRegistration(1, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }
        }
        // The error view's flag is true only when descriptionText holds a non-null value. A null
        // view model or an empty LiveData leaves the flag false and the text null.
        if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.descriptionText
                    viewModelDescriptionText = viewModel.descriptionText;
                }
                updateLiveDataRegistration(2, viewModelDescriptionText);

                if (viewModelDescriptionText != null) {
                    // read viewModel.descriptionText.getValue()
                    viewModelDescriptionTextGetValue = viewModelDescriptionText.getValue();
                }


                // read viewModel.descriptionText.getValue() != null
                viewModelDescriptionTextGetValueJavaLangObjectNull = (viewModelDescriptionTextGetValue) != (null);
        }
        // The LiveData read here is the one pinChangeCallback writes, so user input and view model
        // updates share one value.
        if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pin
                    viewModelPin = viewModel.errorText;
                }
                updateLiveDataRegistration(3, viewModelPin);

                if (viewModelPin != null) {
                    // read viewModel.pin.getValue()
                    viewModelPinGetValue = viewModelPin.getValue();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.buttonText;
                }
                updateLiveDataRegistration(4, viewModelButtonText);

                if (viewModelButtonText != null) {
                    // read viewModel.buttonText.getValue()
                    viewModelButtonTextGetValue = viewModelButtonText.getValue();
                }
        }
        // safeUnbox turns a null Boolean into false, so pinView stays disabled until isVisible
        // holds true.
        if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.isVisible;
                }
                updateLiveDataRegistration(5, viewModelIsVisible);

                if (viewModelIsVisible != null) {
                    // read viewModel.isVisible.getValue()
                    viewModelIsVisibleGetValue = viewModelIsVisible.getValue();
                }


                // read safeUnbox(viewModel.isVisible.getValue())
                viewModelIsVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleGetValue);
        }
        // As with isVisible, a null isResendEnabled value unboxes to false and leaves the resend
        // button disabled.
        if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isResendEnabled
                    viewModelIsResendEnabled = viewModel.isResendEnabled;
                }
                updateLiveDataRegistration(6, viewModelIsResendEnabled);

                if (viewModelIsResendEnabled != null) {
                    // read viewModel.isResendEnabled.getValue()
                    viewModelIsResendEnabledGetValue = viewModelIsResendEnabled.getValue();
                }


                // read safeUnbox(viewModel.isResendEnabled.getValue())
                viewModelIsResendEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsResendEnabledGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.titleText;
                }
                updateLiveDataRegistration(7, viewModelTitleText);

                if (viewModelTitleText != null) {
                    // read viewModel.titleText.getValue()
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                }
        }
        // Each view update uses the same mask as its read, so a view is touched only when its
        // source, the view model or a full invalidation changed.
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionTv, viewModelHintTextGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // errorTv shows descriptionText and is visible only when that text is non-null.
            ViewBindings.setVisible(this.errorTv, viewModelDescriptionTextGetValueJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.errorTv, viewModelDescriptionTextGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The content layout receives the state along with mCallback0, the action that leads
            // to onRetry.
            ContentBindings.bindContentState(this.mboundView0, mCallback0, viewModelStateGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The enabled state of pinView follows isVisible. The view's visibility is not changed
            // here.
            this.pinView.setEnabled(viewModelIsVisibleGetValueBoolean);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.pinView, viewModelPinGetValue);
        }
        // Bit 0x200 is set only at construction and by invalidateAll, so the watcher and click
        // listener are attached on full binds, not on every data change.
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the last argument, the inverse listener, is given. Edits to pinView are
            // reported to pinChangeCallback.
            TextViewBindingAdapter.setTextWatcher(this.pinView, null, null, null, pinChangeCallback);
            this.resend.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.resend.setEnabled(viewModelIsResendEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.resend, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.timerTv, viewModelTitleTextGetValue);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {

        // Handles clicks from mCallback1, the resend button's listener. sourceId is ignored, and
        // onOtpReady runs only when a view model is bound.
        ChangePhoneOtpViewModel viewModel = mViewModel;
        // viewModel != null
        int viewModelCount = (viewModel != null ? 1 : 0);

        if ((viewModelCount == 0) ? false : true) {

                // call viewModel.onOtpReady()
                viewModel.onOtpReady();
        }
    }
    /**
     * Receives retries through mCallback0, the action passed to bindContentState. It forwards to
     * the view model's retry and does nothing when none is bound.
     */
    @Override
    public final void onRetry(int sourceId) {

        BaseViewModel viewModel = mViewModel;
        // viewModel != null
        int viewModelCount = (viewModel != null ? 1 : 0);

        if ((viewModelCount == 0) ? false : true) {

                // call viewModel.retry()
                viewModel.retry();
        }
    }

    /**
     * Only variable id 19 is accepted, and any other id returns false with nothing changed. The
     * cast throws ClassCastException if the value is not a ChangePhoneOtpViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((ChangePhoneOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
