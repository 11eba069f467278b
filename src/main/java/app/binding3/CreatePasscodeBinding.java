/*
 * Binds the passcode-creation screen to a RebindViewModel through an included PIN entry layout.
 * Changes are recorded as dirtyFlags bits (1 included layout, 2 view model, 4 full rebind), and
 * each one requests a rebind. executeBindings takes a snapshot of the bits and clears them, hands
 * the view model and a fixed creation prompt to the included binding, then executes it.
 * Invalidation, pending checks and the lifecycle owner all pass through to the included binding.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.passcode3.RebindViewModel;
import app.databinding.PinEntryBinding;
import tech.prirelix.global.R;

public class CreatePasscodeBinding extends CreatePasscodeBaseBinding {
	public static final IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public long dirtyFlags = -1L;

	static {
		sIncludes = new IncludedLayouts(3);
		int[] layoutIds = new int[]{R.layout.general_passcode_layout};
		sIncludes.setIncludes(0, new String[]{"general_passcode_layout"}, new int[]{1}, layoutIds);
		SparseIntArray viewsWithIds = new SparseIntArray();
		sViewsWithIds = viewsWithIds;
		viewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 2);
	}

	public CreatePasscodeBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private CreatePasscodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// bindings[1] and bindings[2] are the include slot and toolbar slot set up in the static
		// block; the super call stores them before containedBinding is read below.
		super(bindingComponent, root, 1, (PinEntryBinding) bindings[1], (Toolbar) bindings[2]);
		((ConstraintLayout) bindings[0]).setTag(null);
		// mark this binding as the container of the included passcode layout
		ViewDataBinding containedBinding = this.passcodeLayout;
		if(containedBinding != null) {
			setContainedBinding(containedBinding);
		}

		root.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public void setViewModel(RebindViewModel value) {
		this.viewModel = value;
		synchronized(this) {
			// OR keeps any bits already pending, so setting a view model before the next frame
			// still leaves a pending full rebind in place.
			dirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(19);

		this.requestRebind();
	}

	@Override
	public void executeBindings() {
		long sourceDirtyFlags = 0L;
		synchronized(this) {
			// The flags are read and cleared together under the lock, so a change that lands
			// during this pass sets fresh bits and is picked up by the next pass.
			sourceDirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		RebindViewModel viewModel = this.viewModel;
		long viewModelDirtyFlags = sourceDirtyFlags & 6L;
		if((sourceDirtyFlags & 4L) != 0L) {
			this.passcodeLayout.setMessage(getRoot().getResources().getString(R.string.auth_title_createYouPassCode));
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

		return this.passcodeLayout.hasPendingBindings();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// The flags are assigned rather than OR-ed, because bit 4 alone already selects every
			// step in executeBindings.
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
			// Only field id 0 of the included binding counts; returning true lets ViewDataBinding
			// schedule a rebind.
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
            setViewModel((RebindViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
