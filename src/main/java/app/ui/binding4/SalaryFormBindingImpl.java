/*
 * Shows or hides the footer container from the view model's isSalaryAccount LiveData.
 * setViewModel, a LiveData change reported through onFieldChange, and invalidateAll each set one
 * bit in dirtyFlags under the object's lock. executeBindings takes and clears the mask and
 * re-registers the LiveData as local field 0, so later changes come back through onFieldChange. It
 * then applies the current value to the container's visibility.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.ui.binding6.ViewBindings;
import paymentmethod.PaymentMethodViewModel;
import tech.prirelix.global.R;

public class SalaryFormBindingImpl extends SalaryFormBinding {
	/**
	 * Maps the two row ids to slots 2 and 3, so mapBindings finds those views by id.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	public long dirtyFlags = -1L;

	static {
		sViewsWithIds.put(R.id.manualVg, 2);
		sViewsWithIds.put(R.id.salaryVg, 3);
	}

	public SalaryFormBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Uses four slots: the root LinearLayout at 0, the container at 1, and the manual and
		// salary rows at 2 and 3.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	// The view tree is mapped once and the resulting views are handed over here.
	private SalaryFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves the single slot used for the observed LiveData.
		super(bindingComponent, root, 1,
				(LinearLayout) bindings[1],
				(LinearLayout) bindings[2],
				(LinearLayout) bindings[3]);
		this.container.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void setViewModel(PaymentMethodViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(19);
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		PaymentMethodViewModel viewModel = this.viewModel;

		LiveData<java.lang.Boolean> isSalaryAccount = null;
		java.lang.Boolean isSalaryAccountGetValue = null;

		// Mask 7 matches any of the three bits. For example, a LiveData change sets only bit 1,
		// which still passes, so the value is read again and the visibility is redone.
		if ((dirtyFlags & 7L) != 0L) {
			if (viewModel != null) {
				isSalaryAccount = viewModel.isSalaryAccount();
			}
			// Called even with a null LiveData, so an earlier registration is dropped when the
			// view model or its LiveData is gone.
			updateLiveDataRegistration(0, isSalaryAccount);
			if (isSalaryAccount != null) {
				isSalaryAccountGetValue = isSalaryAccount.getValue();
			}
		}
		if ((dirtyFlags & 7L) != 0L) {
			ViewBindings.setVisibleOrGone(this.container, isSalaryAccountGetValue);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int __fieldId) {
		boolean changed = false;
		// Local field 0 is the view model's salary account LiveData.
		if (localFieldId != 0) {
			return false;
		}
		androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
		if (__fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
				changed = true;
			}
		}
		return changed;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof PaymentMethodViewModel) {
            setViewModel((PaymentMethodViewModel) variable);
            return true;
        }
        return false;
    }
}
