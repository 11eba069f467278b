/*
 * Binds a phone-number screen to a PhoneViewModel. The view model's phoneState goes into the
 * PhoneInputView, and its loading LiveData, observed in local slot 0, sets whether the submit
 * button is enabled. A tap on submit calls goNext. Changes are kept as dirtyFlags bits and applied
 * in executeBindings after the flags are taken and cleared under the lock.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.Objects;

import app.ui.base.BaseViewModel;
import callback.ClickListener;
import phone.countrypicker.CountryPicker;
import app.factories.PhoneViewModel;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.PhoneInputView;

public class PhoneInputBinding extends BasePhoneBinding implements ClickListener.ClickHandler {
	public long dirtyFlags = -1L;
	public final View.OnClickListener clickListener;

	public PhoneInputBinding(DataBindingComponent bindingComponent, View root) {
		// Three slots with no includes and no id map: root, phone input and submit button, all
		// found by binding tags.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
	}

	private PhoneInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (PhoneInputView) bindings[1], (Button) bindings[2]);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.phoneInput.setTag(null);
		this.submitButton.setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.clickListener = new ClickListener(this, 1);
		this.invalidateAll();
	}

	@Override
	public void setViewModel(PhoneViewModel value) {
		this.viewModel = value;
		synchronized(this) {
			dirtyFlags |= 2L;
		}
		this.notifyPropertyChanged(19);

		this.requestRebind();
	}

	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		PhoneViewModel viewModel = this.viewModel;
		boolean hasViewModel = viewModel != null;
		if(hasViewModel) {
			// The tap calls goNext directly; with no view model it is ignored.
			Objects.requireNonNull(viewModel);
			viewModel.goNext();
		}

	}

	@Override
	public void executeBindings() {
		long sourceDirtyFlags = 0L;
		synchronized(this) {
			sourceDirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		PhoneViewModel viewModel = this.viewModel;
		boolean submitEnabled = false;
		CountryPicker phoneState = null;
		// dirty flag bits: 1 loading state, 2 view model, 4 full rebind
		long phoneStateDirtyFlags = sourceDirtyFlags & 7L;
		if(phoneStateDirtyFlags != 0L) {
			if(viewModel != null) {
				phoneState = viewModel.phoneState;
			}

			LiveData loading = phoneState == null ? null : phoneState.getLoading();
			// If there is no phoneState, the null registration drops the old observer and the
			// button ends up disabled.
			this.updateLiveDataRegistration(0, loading);
			submitEnabled = safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
		}

		// Example: a loading change sets only bit 1, so 1 & 7 updates the button, but 1 & 6 is
		// zero and the input's model is not reset.
		if((sourceDirtyFlags & 6L) != 0L) {
			this.phoneInput.setModel(phoneState);
		}

		if(phoneStateDirtyFlags != 0L) {
			this.submitButton.setEnabled(submitEnabled);
		}

		if((sourceDirtyFlags & 4L) != 0L) {
			this.submitButton.setOnClickListener(clickListener);
		}

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(this.dirtyFlags != 0L) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 4 selects every branch: it is inside masks 7 and 6 and is tested alone for the
			// click listener.
			this.dirtyFlags = 4L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int index, Object objectValue, int fieldId) {
		switch(index) {
		case 0: {
			boolean changed = false;
			MutableLiveData loading = (MutableLiveData) objectValue;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((PhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
