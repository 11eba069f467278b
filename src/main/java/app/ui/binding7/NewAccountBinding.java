/*
 * Makes the whole new-account row clickable; a click posts Unit to the AccountsViewModel's refresh
 * events. The view model is read only when a click arrives, so setViewModel (bit 0x1) schedules a
 * rebind that changes no view. Only the 0x2 bit from invalidateAll, set in the constructor, makes
 * executeBindings attach the listener.
 */
package app.ui.binding7;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import account.list.AccountsViewModel;
import app.ui.callback.ViewClickListener;
import tech.prirelix.global.R;

public class NewAccountBinding extends BaseNewAccountBinding implements ViewClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // newAccountTv is found by id in slot 1, and slot 0 is the root ConstraintLayout, 2 slots
        // in all.
        sViewsWithIds.put(R.id.newAccountTv, 1);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener mCallback3;
    
    
    public NewAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private NewAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextView in slot 1 goes to the base class, and the local field count of 0 means
        // nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 is the only click source, so onClick never checks it.
        this.mCallback3 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks full invalidation and also replaces the -1 start value.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void setViewModel(@Nullable account.list.AccountsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onClick(int clickSourceId, View callbackArg) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AccountsViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before a view model is set is dropped.
        if (viewModelJavaLangObjectNull) {



            viewModel.getRefreshEvents().setValue(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // After the first rebind this branch runs again only if invalidateAll is called, since
        // setViewModel sets 0x1.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof account.list.AccountsViewModel) {
            setViewModel((account.list.AccountsViewModel) variable);
            return true;
        }
        // Reached for null or any other type; the view model stays as it was.
        return false;
    }
}
