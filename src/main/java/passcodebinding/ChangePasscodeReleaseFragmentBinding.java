/*
 * Connects the confirm-passcode layout to a MilaRixViewModel. The constructor looks up the views
 * once, sends the PIN view's text into the view model and requests a first bind. A new view model,
 * or a change in its observed errorText LiveData, sets mDirty and asks for a rebind.
 * executeBindings then clears the flag and shows the current error text in errorTv.
 */
package passcodebinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.chaos.view.PinView;

import milarix.MilaRixViewModel;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView;

/**
 * Binding of the confirm step of change passcode (change_passcode_release_fragment): toolbar, title, error text, PIN view and keyboard. The error text follows
 * the view model's errorText.
 */
public class ChangePasscodeReleaseFragmentBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ToolbarContent toolbarContent;
    public final TextView errorTv;
    public final PinView pinView;
    public final NumericKeyboardView keyboardView;

    /**
     * Shared by the PIN text watcher and executeBindings. While it is null, typing goes nowhere
     * and the error text stays empty.
     */
    private MilaRixViewModel mViewModel;
    /**
     * True until a pass has bound the views; it is only touched under synchronized (this).
     */
    private boolean mDirty = true;

    /** The title shown under the toolbar. */
    public static final class ToolbarContent {
        public final TextView title;

        ToolbarContent(TextView title) {
            this.title = title;
        }
    }

    public ChangePasscodeReleaseFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, number 0, which tracks the errorText LiveData.
        super(bindingComponent, root, 1);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.toolbarContent = new ToolbarContent((TextView) root.findViewById(R.id.passcodeTitleTv));
        this.errorTv = root.findViewById(R.id.passcodeErrorTv);
        this.pinView = root.findViewById(R.id.pinView);
        // The typed digits go to the view model's input, as in the other passcode forms.
        TextViewBindingAdapter.setTextWatcher(pinView, null, null, null, () -> {
            if (mViewModel != null) mViewModel.getInputResetSignal().setValue(TextViewBindingAdapter.getTextString(pinView));
        });
        this.keyboardView = root.findViewById(R.id.keyboardView);
        // The binding is stored on the root under R.id.dataBinding, after the plain tag is
        // cleared, so the root view can later be mapped back to it.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Requests the first pass; before a view model is set, that pass just sets errorTv to
        // null.
        invalidateAll();
    }

    public MilaRixViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(MilaRixViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The match is by type only, whatever variableId is given; anything other than a
        // MilaRixViewModel returns false and changes nothing.
        if (variable instanceof MilaRixViewModel) {
            setViewModel((MilaRixViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Reset first, so an update that lands while this pass runs sets the flag again and is
        // bound on the next pass.
        synchronized (this) {
            mDirty = false;
        }
        MilaRixViewModel viewModel = mViewModel;
        LiveData<String> errorText = viewModel != null ? viewModel.getErrorText() : null;
        // Moves the slot 0 observer onto the current errorText. A new view model swaps the
        // observed LiveData, and null removes the observer.
        updateLiveDataRegistration(0, errorText);
        // A missing view model or an unset value puts null in errorTv, leaving it blank.
        errorTv.setText(errorText != null ? errorText.getValue() : null);
    }
}
