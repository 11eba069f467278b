/*
 * Binds a pin-code screen to a BaseOtpViewModel through nine LiveData fields. onFieldChange maps
 * each observed field id from 0 to 8 to one dirty bit (1 up to 256), setViewModel sets bit 512 and
 * invalidateAll sets 2048. executeBindings takes and clears the flags, re-registers and reads only
 * the LiveData whose own bit, or bit 512 or 2048, is set, then pushes each value to its view. User
 * actions flow back the other way: the submit click calls onOtpReady, a content-state retry calls
 * retry, and edits in the PinView are written into the view model's errorText.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.chaos.view.PinView;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;

import state.ContentState;

import listener.ClickListener;
import listener.RetryListener;

import app.otp.BaseOtpViewModel;

import error.presentation.Retryable;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PinCodeScreenBinding extends PinCodeBinding implements ClickListener.ClickHandler, RetryListener.RetryHandler {

    public final ContentStateLayout contentState;
    public final View.OnClickListener clickListener;
    public final ContentBindings.RetryAction retryListener;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the barrier is found by its id. Slots 0 to 5 come from tagged views, whose tags the
        // constructor clears.
        viewIdMap.put(R.id.barrier, 6);
    }

    // Writes the entered pin back to the view model.
    public InverseBindingListener pinTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the PinView's current text as a String.
            String text = TextViewBindingAdapter.getTextString(PinCodeScreenBinding.this.pinView);
            BaseOtpViewModel viewModel = PinCodeScreenBinding.this.viewModel;
            if ((viewModel != null) != false) {
                MutableLiveData<String> errorText = viewModel.errorText;
                if ((errorText != null) != false) {
                    // The typed text goes into errorText, the same LiveData that executeBindings
                    // shows in pinView, so the change returns through field 4 (bit 16) to the same
                    // view. With no view model or no errorText, the typed text is dropped.
                    errorText.setValue(text);
                }
            }
        }
    };

    /**
     * Starts at -1, every bit set, until invalidateAll narrows it to 2048. Bits 1 to 256 are the
     * nine LiveData fields, 512 is a new view model and 2048 is a full rebind.
     */
    public long dirtyFlags = -1L;

    public PinCodeScreenBinding(DataBindingComponent component, View root) {
        // 7 slots: 0 content state, 1 title, 2 pin view, 3 error view, 4 subtitle, 5 submit
        // button, 6 barrier.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIdMap));
    }

    // Receives the layout's views, mapped once.
    private PinCodeScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 9 is the number of LiveData fields the base tracks, matching field ids 0 to 8 in
        // onFieldChange.
        super(component, root, 9, (Barrier) bindings[6], (TextView) bindings[1], (TextView) bindings[4],
                (PinView) bindings[2], (Button) bindings[5], (TextView) bindings[3]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.contentState = (ContentStateLayout) bindings[0];
        this.contentState.setTag(null);
        this.pinView.setTag(null);
        this.submitButton.setTag(null);
        this.errorView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The handler ids 2 and 1 are passed along, but neither onClick nor onRetry reads its id.
        this.clickListener = new ClickListener(this, 2);
        this.retryListener = new RetryListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 (0x800) is part of every mask in executeBindings, so a full invalidation
            // rebinds every view and installs the text watcher and the click listener.
            this.dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void onClick(int i, View view) {
        BaseOtpViewModel viewModel = this.viewModel;
        if ((viewModel != null) != false) {
            // A submit click asks the view model to act on the entered code. It does nothing
            // before a view model is set.
            viewModel.onOtpReady();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int b) {
        // Field ids are the slot indices used with updateLiveDataRegistration in executeBindings.
        // Ids outside 0 to 8 report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHintText((MutableLiveData) observable, b);
            case 1:
                return onChangeViewModelState((MutableLiveData) observable, b);
            case 2:
                return onChangeViewModelDescriptionText((MutableLiveData) observable, b);
            case 3:
                return onChangeViewModelOtpLength((MutableLiveData) observable, b);
            case 4:
                return onChangeViewModelErrorText((MutableLiveData) observable, b);
            case 5:
                return onChangeViewModelIsVisible((MutableLiveData) observable, b);
            case 6:
                return onChangeViewModelButtonText((MutableLiveData) observable, b);
            case 7:
                return onChangeViewModelIsResendEnabled((MutableLiveData) observable, b);
            case 8:
                return onChangeViewModelTitleText((MutableLiveData) observable, b);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelHintText(MutableLiveData<String> liveData, int b) {
        // b is the changed property id. Only 0, a whole-value change of the LiveData, marks the
        // field dirty, and returning true makes the base schedule a rebind.
        if (b == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(MutableLiveData<ContentState> liveData, int b) {
        // The helpers below follow the same pattern, each with its own bit: state 2, description
        // 4, otp length 8, error text 16, visibility 32, button text 64, resend 128, title 256.
        if (b == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescriptionText(MutableLiveData<String> liveData, int b) {
        if (b == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOtpLength(MutableLiveData<Integer> liveData, int b) {
        if (b == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorText(MutableLiveData<String> liveData, int b) {
        if (b == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsVisible(MutableLiveData<Boolean> liveData, int b) {
        if (b == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonText(MutableLiveData<String> liveData, int b) {
        if (b == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsResendEnabled(MutableLiveData<Boolean> liveData, int b) {
        if (b == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleText(MutableLiveData<String> liveData, int b) {
        if (b == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are swapped out under the lock, so a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is captured once, so every field in this pass comes from the same
        // instance.
        BaseOtpViewModel viewModel = this.viewModel;
        String hintText;
        String descriptionText;
        boolean pinEnabled;
        String buttonText;
        String titleText;
        String errorText;
        boolean resendEnabled;
        int itemCount;
        ContentState state;
        boolean hasDescription;
        // 0xbff covers the nine field bits, bit 512 and bit 2048. If none of them is set, every
        // value keeps its default and no view is touched below.
        if ((0xbffL & dirtyFlags) != 0L) {
            // Each mask is the field's bit plus 512 and 2048. For example, 0xa01 = 2048 + 512 + 1
            // for hintText, so a new view model or a full rebind re-reads every field.
            if ((dirtyFlags & 0xa01L) != 0L) {
                LiveData hintTextData = viewModel != null ? viewModel.hintText : null;
                // Swaps the LiveData observed in slot 0, dropping the previous view model's
                // LiveData after setViewModel. Passing null stops observing it.
                updateLiveDataRegistration(0, hintTextData);
                // A missing view model or LiveData yields null text.
                hintText = hintTextData != null ? (String) hintTextData.getValue() : null;
            } else {
                hintText = null;
            }
            if ((dirtyFlags & 0xa02L) != 0L) {
                LiveData stateData = viewModel != null ? viewModel.state : null;
                updateLiveDataRegistration(1, stateData);
                state = stateData != null ? (ContentState) stateData.getValue() : null;
            } else {
                state = null;
            }
            if ((dirtyFlags & 0xa04L) != 0L) {
                LiveData descriptionTextData = viewModel != null ? viewModel.descriptionText : null;
                updateLiveDataRegistration(2, descriptionTextData);
                descriptionText = descriptionTextData != null ? (String) descriptionTextData.getValue() : null;
                // hasDescription is true only for a non-null description; an empty string still
                // counts as present.
                hasDescription = descriptionText != null;
            } else {
                descriptionText = null;
                hasDescription = false;
            }
            if ((dirtyFlags & 0xa08L) != 0L) {
                LiveData otpLengthData = viewModel != null ? viewModel.otpLength : null;
                updateLiveDataRegistration(3, otpLengthData);
                // safeUnbox turns a null Integer into 0, so with no value the pin view gets 0
                // items.
                itemCount = ViewDataBinding.safeUnbox(otpLengthData != null ? (Integer) otpLengthData.getValue() : null);
            } else {
                itemCount = 0;
            }
            if ((dirtyFlags & 0xa10L) != 0L) {
                LiveData errorTextData = viewModel != null ? viewModel.errorText : null;
                updateLiveDataRegistration(4, errorTextData);
                errorText = errorTextData != null ? (String) errorTextData.getValue() : null;
            } else {
                errorText = null;
            }
            if ((dirtyFlags & 0xa20L) != 0L) {
                LiveData isVisibleData = viewModel != null ? viewModel.isVisible : null;
                updateLiveDataRegistration(5, isVisibleData);
                // isVisible drives the PinView's enabled state, and a null value unboxes to false,
                // which disables input.
                pinEnabled = ViewDataBinding.safeUnbox(isVisibleData != null ? (Boolean) isVisibleData.getValue() : null);
            } else {
                pinEnabled = false;
            }
            if ((dirtyFlags & 0xa40L) != 0L) {
                LiveData buttonTextData = viewModel != null ? viewModel.buttonText : null;
                updateLiveDataRegistration(6, buttonTextData);
                buttonText = buttonTextData != null ? (String) buttonTextData.getValue() : null;
            } else {
                buttonText = null;
            }
            if ((dirtyFlags & 0xa80L) != 0L) {
                LiveData isResendEnabledData = viewModel != null ? viewModel.isResendEnabled : null;
                updateLiveDataRegistration(7, isResendEnabledData);
                // isResendEnabled drives the submit button's enabled state, and a null value
                // unboxes to false.
                resendEnabled = ViewDataBinding.safeUnbox(isResendEnabledData != null ? (Boolean) isResendEnabledData.getValue() : null);
            } else {
                resendEnabled = false;
            }
            if ((dirtyFlags & 0xb00L) != 0L) {
                LiveData titleTextData = viewModel != null ? viewModel.titleText : null;
                updateLiveDataRegistration(8, titleTextData);
                titleText = titleTextData != null ? (String) titleTextData.getValue() : null;
            } else {
                titleText = null;
            }
        } else {
            // Defaults for a pass with no relevant bits. None of them reaches a view, because
            // every setter below is guarded by a mask that lies inside 0xbff.
            titleText = null;
            hintText = null;
            descriptionText = null;
            hasDescription = false;
            state = null;
            itemCount = 0;
            pinEnabled = false;
            resendEnabled = false;
            errorText = null;
            buttonText = null;
        }
        if ((dirtyFlags & 0xa01L) != 0L) {
            // hintText is shown in titleView, while titleText (bit 256) goes to errorView further
            // down.
            TextViewBindingAdapter.setText(this.titleView, hintText);
        }
        if ((dirtyFlags & 0xa04L) != 0L) {
            ViewBindings.setVisibleOrGone(this.subtitleView, hasDescription);
            TextViewBindingAdapter.setText(this.subtitleView, descriptionText);
        }
        if ((dirtyFlags & 0xa02L) != 0L) {
            // bindContentState receives the retry listener together with each state, which is how
            // onRetry can be reached from the layout.
            ContentBindings.bindContentState(this.contentState, this.retryListener, state);
        }
        if ((dirtyFlags & 0xa20L) != 0L) {
            this.pinView.setEnabled(pinEnabled);
        }
        if ((0xa10L & dirtyFlags) != 0L) {
            // errorText becomes the PinView's text, and the watcher installed below writes edits
            // back into the same LiveData.
            TextViewBindingAdapter.setText(this.pinView, errorText);
        }
        if ((dirtyFlags & 0xa08L) != 0L) {
            this.pinView.setItemCount(itemCount);
        }
        if ((0x800L & dirtyFlags) != 0L) {
            // Runs only on a full rebind (bit 2048). It attaches the inverse-binding watcher and
            // the click listener, neither of which depends on the view model.
            TextViewBindingAdapter.setTextWatcher(this.pinView, null, null, null, this.pinTextWatcher);
            this.submitButton.setOnClickListener(this.clickListener);
        }
        if ((0xa80L & dirtyFlags) != 0L) {
            this.submitButton.setEnabled(resendEnabled);
        }
        if ((0xa40L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.submitButton, buttonText);
        }
        if ((dirtyFlags & 0xb00L) != 0L) {
            // titleText fills errorView.
            TextViewBindingAdapter.setText(this.errorView, titleText);
        }
    }

    @Override
    public final void onRetry(int i) {
        // Retries through the view model's retry; without a view model it does nothing.
        BaseOtpViewModel viewModel = this.viewModel;
        if ((viewModel != null) != false) {
            viewModel.retry();
        }
    }

    @Override
    public void setViewModel(BaseOtpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 512 makes the next pass re-register all nine LiveData fields against the new
            // view model.
            this.dirtyFlags |= 512L;
        }
        // 19 is the variable id that setVariable routes here.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 19 is accepted; any other id returns false.
        if (19 == variableId) {
            setViewModel((BaseOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
