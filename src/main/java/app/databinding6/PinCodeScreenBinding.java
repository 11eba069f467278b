/*
 * Binds the PIN field in both directions to the view model's pinCodeInput LiveData. From model to
 * view, the LiveData is observed in slot 0 and executeBindings writes its value into the PinView.
 * From view to model, the first full bind installs a text watcher whose callback copies the
 * PinView text back into the same LiveData. A new view model re-registers the observer but does
 * not reinstall the watcher.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.chaos.view.PinView;
import com.ixrerex.nfc.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import card.pin.change.CardPinCreateViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView;

public class PinCodeScreenBinding extends PinCodeBaseBinding {
    /**
     * Slots 2 to 7 are found by these ids; slots 0 and 1, the content state and the PIN view, come
     * from binding tags.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Called by the text watcher on each text change. It reads the model through the field at call
     * time, so it follows setViewModel without being recreated.
     */
    public InverseBindingListener titleCallback;
    /**
     * Pending-change bits: 1 pinCodeInput changed, 2 a new view model, 4 a full invalidate.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 2);
        viewIdMap.put(tech.prirelix.global.R.id.imageView, 3);
        viewIdMap.put(tech.prirelix.global.R.id.labelsLL, 4);
        viewIdMap.put(tech.prirelix.global.R.id.titleTv, 5);
        viewIdMap.put(tech.prirelix.global.R.id.descriptionTv, 6);
        viewIdMap.put(tech.prirelix.global.R.id.keyboardNk, 7);
    }

    public PinCodeScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private PinCodeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for pinCodeInput.
        super(bindingComponent, root, 1, (ContentStateLayout) bindings[0], (TextView) bindings[6], (ImageView) bindings[3], (NumericKeyboardView) bindings[7], (LinearLayout) bindings[4], (PinView) bindings[1], (TextView) bindings[5], (Toolbar) bindings[2]);
        this.titleCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String code = TextViewBindingAdapter.getTextString(PinCodeScreenBinding.this.pinView);
                CardPinCreateViewModel vm = PinCodeScreenBinding.this.viewModel;

                // With no model, or with a model whose getPinCodeInput returns null, the typed
                // text is dropped.
                if ((vm != null ? 1 : 0) != 0) {
                    MutableLiveData<String> codeInput = vm.getPinCodeInput();

                    if ((codeInput != null ? 1 : 0) != 0) {
                        // Writing here makes the observer set bit 1 and rebind the view.
                        // TextViewBindingAdapter.setText skips text equal to what the view already
                        // shows, which stops the round trip from repeating.
                        codeInput.setValue(code);
                    }

                }
            }
        };
        this.dirtyFlags = -1L;
        this.contentState.setTag((Object) null);
        this.pinView.setTag((Object) null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Starts as null, so with no model or no LiveData the PIN field receives null text.
        String newCode = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CardPinCreateViewModel viewModel = this.viewModel;
        // 7 covers all bits: a value change, a new model or a full invalidate each rewrite the
        // field.
        if ((7L & dirtyFlags) != 0L) {
            LiveData<String> pinCodeLiveData = viewModel != null ? viewModel.getPinCodeInput() : null;
            this.updateLiveDataRegistration(0, pinCodeLiveData);
            if (pinCodeLiveData != null) {
                newCode = (String) pinCodeLiveData.getValue();
            }
            TextViewBindingAdapter.setText(this.pinView, newCode);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // Runs only on bit 4, so the watcher is installed once per invalidateAll, and only the
            // after-change listener is supplied.
            TextViewBindingAdapter.setTextWatcher(this.pinView, null, null, null, this.titleCallback);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits; 4 on its own passes both masks, so both the text and the
            // watcher are bound.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelPinCodeInput((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(CardPinCreateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 rewrites the field from the new model. The existing watcher keeps working
            // because titleCallback reads this.viewModel at call time.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    /**
     * When fieldId is 0, marks bit 1 and returns true to request a rebind; any other id changes
     * nothing.
     */
    private boolean onChangeViewModelPinCodeInput(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((CardPinCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
