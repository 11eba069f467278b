/*
 * Binds a passcode form in both directions. The message and the view model's two LiveData values
 * flow into the title, the PIN text and the PIN view's enabled state, and digits typed into the
 * PIN view flow back into the view model's input. Setters and LiveData callbacks only set bits and
 * request a rebind. executeBindings takes and clears the bits under the lock, re-registers
 * observers for the values those bits touch, and updates only the affected views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.chaos.view.PinView;

import app.passcode2.BasePasscodeViewModel;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView;

/**
 * Binds general_passcode_layout: the message goes to titleTv, the PIN cells show and write back
 * the view model's inputResetSignal, and isInputEnabled enables them.
 */
public class PinEntryFormBinding extends PinEntryBinding {
    // dirty flag bits: 1 inputResetSignal, 2 isInputEnabled, 4 message, 8 view model, 16 full rebind
    private long dirtyFlags = -1L;

    // Pushes the typed digits back into the view model's input.
    private final InverseBindingListener pinViewTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the PIN view's current text into the view model's input LiveData. Without a
            // view model or an input, the typed text is dropped.
            String text = TextViewBindingAdapter.getTextString(pinView);
            BasePasscodeViewModel viewModel = PinEntryFormBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> input = viewModel.getInputResetSignal();
                if (input != null) {
                    input.setValue(text);
                }
            }
        }
    };

    public PinEntryFormBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root and three tagged views. No id map is passed, because all the
        // views are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    /**
     * A local field count of 2 matches the two LiveData registrations: slot 0 for the input and
     * slot 1 for isInputEnabled.
     */
    private PinEntryFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root motion layout; the other views are tagged binding_1 to binding_3.
        super(bindingComponent, root, 2, (NumericKeyboardView) bindings[3], (MotionLayout) bindings[0], (PinView) bindings[2], (TextView) bindings[1]);
        this.motionLayout.setTag(null);
        this.titleTv.setTag(null);
        this.pinView.setTag(null);
        this.keyboardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(BasePasscodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change to the whole LiveData value, which is field id 0, counts. Any other field
        // id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Maps a change in observed slot 0 to bit 1 and a change in any other slot to bit 2.
            dirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        BasePasscodeViewModel viewModel = this.viewModel;
        String input = null;
        boolean inputEnabled = false;
        // 25 is 16+8+1, so a full rebind, a new view model or a changed input all re-read the
        // input. For example, setViewModel alone sets bit 8, so this check and the next one both
        // pass and both LiveData values are registered again.
        if ((flags & 25L) != 0L) {
            LiveData<String> data = viewModel != null ? viewModel.getInputResetSignal() : null;
            updateLiveDataRegistration(0, data);
            input = data != null ? data.getValue() : null;
        }
        if ((flags & 26L) != 0L) {
            LiveData<Boolean> data = viewModel != null ? viewModel.isInputEnabled() : null;
            updateLiveDataRegistration(1, data);
            // A missing value unboxes to false, so the cells stay disabled without a view model.
            inputEnabled = safeUnbox(data != null ? data.getValue() : null);
        }
        // 20 is 16+4, so the title changes only on a full rebind or a new message, never on a
        // LiveData change.
        if ((flags & 20L) != 0L) {
            TextViewBindingAdapter.setText(titleTv, message);
        }
        // The input is null when the view model or its LiveData is missing, and a null input
        // clears the PIN cells.
        if ((flags & 25L) != 0L) {
            TextViewBindingAdapter.setText(pinView, input);
        }
        if ((flags & 26L) != 0L) {
            pinView.setEnabled(inputEnabled);
        }
        // The watcher never changes, so it is attached only on a full rebind.
        if ((flags & 16L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(pinView, null, null, null, pinViewTextWatcher);
        }
    }
}
