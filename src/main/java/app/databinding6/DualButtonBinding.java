/*
 * Binds a two-button layout to a CancelCardConfirmationViewModel. The first button starts the card
 * cancellation coroutine in the view model's scope, and the second posts a dismiss event. Both
 * listeners are attached in executeBindings only when bit 0x2, set by invalidateAll, is dirty.
 * Clicks read the view model at click time, so setViewModel's bit 0x1 is never tested.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModelKt;

import app.cards.cancel.CancelCardConfirmationViewModel;
import app.cards.cancel.CancelCardCoroutine;
import app.ui.base.BaseViewModel;
import tech.prirelix.global.presentation.ui.binding.ClickListener;

public class DualButtonBinding extends ScreenBaseBinding implements ClickListener.ClickHandler {

    // views
    @NonNull
    public final Button mboundView1;
    @NonNull
    public final Button mboundView2;
    // listeners
    public final View.OnClickListener clickListener1;

    public final View.OnClickListener clickListener2;

    public DualButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The superclass is built before the views are mapped. Zero means no observed LiveData or
        // observable fields.
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root LinearLayout and 1 and 2 are the two buttons. All are found
        // by binding tag, hence the null ID map.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);

        // Storing the binding under R.id.dataBinding lets it be fetched back from the root view.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // listeners
        clickListener1 = new ClickListener(this, 1);
        clickListener2 = new ClickListener(this, 2);
        // Called after both listeners exist so the first rebind can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 19 is the view model. Any other id is refused with false, and a value of
        // another type throws ClassCastException.
        if (19 == variableId) {
            setViewModel((CancelCardConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CancelCardConfirmationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Id 1 comes from mboundView1 and id 2 from mboundView2.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                CancelCardConfirmationViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Runs through execute with the view model scope and dispatchers. The lambda
                    // builds a fresh CancelCardCoroutine for each run and invokes it with the
                    // supplied continuation.
                    viewModel.execute(ViewModelKt.getViewModelScope(viewModel),
                            viewModel.getDispatchers(), false, null, null, null,
                            continuation -> new CancelCardCoroutine(viewModel).invoke(continuation));
                }
                break;
            }
            case 2: {
                CancelCardConfirmationViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // setValue is allowed here because view clicks arrive on the main thread.
                    viewModel.getDismissEvent().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared together under the lock, so an invalidate that arrives
            // later triggers its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(clickListener1);
            this.mboundView2.setOnClickListener(clickListener2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
