/*
 * Concrete binding for a passcode-creation layout built around an included pin-entry layout.
 * Construction maps three views, makes this the container of the included passCodeLayout binding
 * and queues a full pass. executeBindings then gives passCodeLayout its creation message on a full
 * pass and the PassCodeViewModel when the model or everything changed, and always runs its pending
 * bindings. Invalidation, pending checks and the lifecycle owner are passed on to passCodeLayout,
 * and mDirtyFlags is read and written only while synchronized on this.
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
import app.passcode.flow.PassCodeViewModel;

import tech.prirelix.global.R;

public class CreatePassCodeBinding extends BaseCreatePassCodeBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Index 0 is the layout that includes general_passcode_layout, index 1 receives the
        // included binding and index 2 the toolbar looked up through viewsWithIds; the private
        // constructor reads those indices.
        includedLayouts = new IncludedLayouts(3);
        int[] arrayOfInt1 = new int[1];
        arrayOfInt1[0] = 1;
        int[] arrayOfInt2 = new int[1];
        arrayOfInt2[0] = R.layout.general_passcode_layout;
        includedLayouts.setIncludes(0,
                new String[]{"general_passcode_layout"},
                arrayOfInt1,
                arrayOfInt2);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 2);
    }

    /**
     * 0x1 is an included-binding change, 0x2 a view model set and 0x4 a full invalidation; -1
     * holds all bits until invalidateAll in the constructor resets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public CreatePassCodeBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View rootView) {
        this(bindingComponent, rootView,
                mapBindings(bindingComponent, rootView, 3, includedLayouts, viewsWithIds));
    }

    private CreatePassCodeBinding(DataBindingComponent bindingComponent, View rootView, Object[] objs) {
        // One observable local field: the included binding, handled as case 0 in onFieldChange.
        super(bindingComponent, rootView, 1,
                (PinEntryBinding) objs[1],
                (androidx.appcompat.widget.Toolbar) objs[2]);
        ((ConstraintLayout) objs[0])
                .setTag(null);
        // Registers this binding as the container of passCodeLayout.
        ViewDataBinding containedBinding = this.passCodeLayout;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Stores this binding on the root under R.id.dataBinding so it can be retrieved from the
        // view.
        rootView.setTag(R.id.dataBinding, this);

        // Relies on passCodeLayout, assigned by the super constructor, because invalidateAll also
        // invalidates it.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable PassCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bits are ORed, so a pending full invalidation is not lost when a model is set before
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewPassCodeLayout((PinEntryBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewPassCodeLayout(PinEntryBinding ViewPassCodeLayout, int fieldId) {
        // Only field id 0 sets 0x1 and is reported as handled.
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
        // Snapshot and clear under the lock; bits set by other threads after this point wait for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PassCodeViewModel viewModel = this.viewModel;

        // Example: after setViewModel alone the flags are 0x2, so this mask is non-zero and the
        // model is forwarded, but 0x4 is clear and the message is not set again.
        long dirtyFlagViewModel = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x4L) != 0) {
            {
                passCodeLayout.setMessage(getRoot().getResources().getString(R.string.auth_title_createYouPassCode));
            }
        }
        if (dirtyFlagViewModel != 0) {
            passCodeLayout.setViewModel(viewModel);
        }
        // Flushes passCodeLayout on every pass, including one triggered only by bit 0x1.
        executeBindingsOn(passCodeLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the included layout make this binding pending too.
        if (passCodeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation overwrites the flags, since 0x4 alone drives both the message
            // and the model update.
            mDirtyFlags = 0x4L;
        }
        passCodeLayout.invalidateAll();
        requestRebind();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout shares this binding's lifecycle owner.
        passCodeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is handled; other ids return false.
        if (19 == variableId) {
            setViewModel((PassCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
