/*
 * Binds a passcode-confirmation screen, whose body is an included PIN entry layout, to a
 * ConfirmPasscodeRebindViewModel. Setters and the included layout record changes as bits in
 * dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, passes the view model and a fixed message to the included binding, then runs that
 * binding's own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each reach down
 * to the included binding as well, so the two stay in step.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import signin.passcode.rebind.ConfirmPasscodeRebindViewModel;
import app.databinding.PinEntryBinding;
import tech.prirelix.global.R;

public class ConfirmPasscodeBinding extends PasscodeBaseBinding {
	public static final IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public long dirtyFlags = -1L;

	static {
		// Three binding slots, matching the count given to mapBindings: slot 0 is the root, its
		// include of general_passcode_layout lands in slot 1, and the toolbar id maps to slot 2.
		sIncludes = new IncludedLayouts(3);
		int[] layoutIds = new int[]{R.layout.general_passcode_layout};
		sIncludes.setIncludes(0, new String[]{"general_passcode_layout"}, new int[]{1}, layoutIds);
		SparseIntArray viewsWithIds = new SparseIntArray();
		sViewsWithIds = viewsWithIds;
		viewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 2);
	}

	public ConfirmPasscodeBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ConfirmPasscodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (PinEntryBinding) bindings[1], (Toolbar) bindings[2]);
		((ConstraintLayout) bindings[0]).setTag(null);
		// mark this binding as the container of the included passcode layout
		ViewDataBinding containedBinding = this.passcodeLayout;
		if(containedBinding != null) {
			setContainedBinding(containedBinding);
		}

		// Tagging the root with this binding lets a lookup from the view find it; invalidateAll
		// then replaces the initial -1 flags with the full-rebind bit.
		root.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public void setViewModel(ConfirmPasscodeRebindViewModel value) {
		this.viewModel = value;
		synchronized(this) {
			dirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(19);

		this.requestRebind();
	}

	@Override
	public void executeBindings() {
		long sourceDirtyFlags = 0L;
		synchronized(this) {
			sourceDirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		ConfirmPasscodeRebindViewModel viewModel = this.viewModel;
		// Bit 2 (view model set) or bit 4 (full rebind) passes the view model down; the message
		// comes from a fixed string resource, so it is set only on a full rebind.
		long viewModelDirtyFlags = sourceDirtyFlags & 6L;
		if((sourceDirtyFlags & 4L) != 0L) {
			this.passcodeLayout.setMessage(getRoot().getResources().getString(R.string.auth_label_confirmYouPassCode));
		}

		if(viewModelDirtyFlags != 0L) {
			this.passcodeLayout.setViewModel(viewModel);
		}

		executeBindingsOn(this.passcodeLayout);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(this.dirtyFlags != 0L) {
				return true;
			}
		}

		// When this binding has no pending changes of its own, the answer comes from the included
		// layout.
		return this.passcodeLayout.hasPendingBindings();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 4L;
		}

		this.passcodeLayout.invalidateAll();
		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int index, Object objectValue, int fieldId) {
		switch(index) {
		case 0: {
			boolean changed = false;
			PinEntryBinding pinEntry = (PinEntryBinding) objectValue;
			if(fieldId == 0) {
				synchronized(this) {
					this.dirtyFlags |= 1L;
				}

				changed = true;
			}

			return changed;
		}
		}

		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.passcodeLayout.setLifecycleOwner(lifecycleOwner);
	}

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((ConfirmPasscodeRebindViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
