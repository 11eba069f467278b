/*
 * Concrete binding for a passcode-confirmation layout that nests an included pin-entry layout. The
 * constructor maps three views, attaches the included binding and runs invalidateAll, which queues
 * a first pass; executeBindings then sets the confirmation message on appBar and forwards the
 * ConfirmPassCodeViewModel to it. Dirty state lives in mDirtyFlags, guarded by synchronizing on
 * this, and rebinds, pending checks, invalidation and the lifecycle owner are all passed through
 * to appBar as well.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.PinEntryBinding;
import app.di.factory.ConfirmPassCodeViewModel;

import tech.prirelix.global.R;

public class ConfirmPassCodeBinding extends ToolbarBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Three mapped slots: the layout at index 0 includes general_passcode_layout, whose
        // binding lands at index 1, and the toolbar found by id lands at index 2; the constructor
        // casts these same indices.
        includedLayouts = new IncludedLayouts(3);
        int[] arrayOfInt1 = new int[1];
        arrayOfInt1[0] = 1;
        int[] arrayOfInt2 = new int[1];
        arrayOfInt2[0] = R.layout.general_passcode_layout;
        includedLayouts.setIncludes(0,
                new String[]{"general_passcode_layout"},
                arrayOfInt1,
                arrayOfInt2);
        // Lets mapBindings find the toolbar by resource id rather than by a binding tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 2);
    }

    /**
     * Bit 0x1 marks a change reported by the included binding, 0x2 a new view model and 0x4 a full
     * invalidation; -1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ConfirmPassCodeBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View rootView) {
        this(bindingComponent, rootView,
                mapBindings(bindingComponent, rootView, 3, includedLayouts, viewsWithIds));
    }

    private ConfirmPassCodeBinding(DataBindingComponent bindingComponent, View rootView, Object[] objs) {
        // 1 is the number of observable local fields, matching the single case in onFieldChange.
        super(bindingComponent, rootView, 1,
                (PinEntryBinding) objs[1],
                (androidx.appcompat.widget.Toolbar) objs[2]);
        ((ConstraintLayout) objs[0])
                .setTag(null);
        // Makes this binding the container of the included one.
        ViewDataBinding containedBinding = this.appBar;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Tagging the root under R.id.dataBinding lets this binding be looked up from the view
        // later.
        rootView.setTag(R.id.dataBinding, this);

        // Resets the flags to 0x4 and also invalidates appBar, so the first executeBindings sets
        // the message and passes the current view model.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ConfirmPassCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps bits from earlier, unprocessed changes so one rebind handles them together.
            mDirtyFlags |= 0x2L;
        }
        // 19 is the variable id setVariable accepts; notifying it tells observers of this binding
        // that the model changed.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewAppBar((PinEntryBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for field id 0; any other id neither dirties this binding nor counts as
     * handled.
     */
    private boolean onChangeViewAppBar(PinEntryBinding ViewAppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes that arrive during the pass
            // stay set for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmPassCodeViewModel viewModel = this.viewModel;

        // 0x6 selects a new view model (0x2) or a full invalidation (0x4); a change flagged only
        // by 0x1 skips both setters and just reruns the included binding below.
        long dirtyFlagViewModel = dirtyFlags & 0x6L;
        // The message is a fixed string resource, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            {
                appBar.setMessage(getRoot().getResources().getString(R.string.auth_label_confirmYouPassCode));
            }
        }
        if (dirtyFlagViewModel != 0) {
            appBar.setViewModel(viewModel);
        }
        // Runs appBar's pending bindings now, on every pass, instead of waiting for its own
        // rebind.
        executeBindingsOn(appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in appBar also counts, so a caller that waits on this binding flushes both.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: earlier partial bits can be dropped because 0x4 already triggers
            // every update in executeBindings.
            mDirtyFlags = 0x4L;
        }
        appBar.invalidateAll();
        requestRebind();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // appBar gets the same owner so its LiveData observers follow the same lifecycle.
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding untouched.
        if (19 == variableId) {
            setViewModel((ConfirmPassCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
