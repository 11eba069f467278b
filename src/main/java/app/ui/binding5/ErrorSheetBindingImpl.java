/*
 * Feeds the uiState of a CallErrorViewModel into a custom dialog view that is the layout's root.
 * setModel and invalidateAll set dirty bits and request a rebind, and the next executeBindings
 * reads getUiState once and hands it to dialogView.setModel. The state is read as a plain value
 * with no observer, so later changes inside the model reach the view only when setModel or
 * invalidateAll runs again.
 */
package app.ui.binding5;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import call.error.CallErrorViewModel;

import phone.countrypicker.ToolbarState;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ErrorBottomSheetDialogView;

public class ErrorSheetBindingImpl extends ErrorSheetBinding  {

    public final ErrorBottomSheetDialogView dialogView;

    public ErrorSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No ids are looked up, so the one-slot array holds only the tagged root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ErrorSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root itself is the dialog view.
        this.dialogView = (ErrorBottomSheetDialogView) bindings[0];
        this.dialogView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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

    @Override
    public void setModel(CallErrorViewModel Model) {
        this.mModel = Model;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallErrorViewModel model = mModel;
        ToolbarState modelUiState = null;
        // Either bit, 0x1 from setModel or 0x2 from invalidateAll, reruns the pass, and a null
        // model sends null to the dialog view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.uiState
                    modelUiState = model.getUiState();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.dialogView.setModel(modelUiState);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof CallErrorViewModel) {
            setModel((CallErrorViewModel) variable);
            return true;
        }
        return false;
    }
}
