/*
 * Binds an email field and a submit button to an AddResidenceViewModel. Typing flows through
 * emailTextWatcher into the residence LiveData, and the nextEnabled and residence LiveData are
 * observed in local slots 0 and 1. Their changes, a new view model or a full rebind set dirtyFlags
 * bits, and executeBindings consumes them to update the button's enabled state and the field text.
 * A submit tap runs the view model's goNext through its execute helper.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import callback.ClickListener;
import app.residence.AddResidenceViewModel;
import tech.prirelix.global.R;

public class EmailSubmitBinding extends EmailSubmitBaseBinding implements ClickListener.ClickHandler {
	public static final SparseIntArray sViewsWithIds;
	// pushes the edited text back into the view model's residence
	public InverseBindingListener emailTextWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			AddResidenceViewModel viewModel = EmailSubmitBinding.this.viewModel;
			String text = TextViewBindingAdapter.getTextString(emailEditText);
			boolean hasViewModel = viewModel != null;
			if(hasViewModel) {
				MutableLiveData<String> residence = viewModel.residence;
				if(residence != null) {
					residence.setValue(text);
				}

			}

		}
	};
	public long dirtyFlags = -1L;
	public final View.OnClickListener onSubmitClick;

	static {
		SparseIntArray viewsWithIds = new SparseIntArray();
		sViewsWithIds = viewsWithIds;
		viewsWithIds.put(R.id.descriptionTv, 3);
		// Ids map descriptionTv, emailTil and textView4 to slots 3, 4 and 5; with the root at 0,
		// the edit text at 1 and the button at 2, mapBindings needs six slots.
		EmailSubmitBinding.sViewsWithIds.put(R.id.emailTil, 4);
		EmailSubmitBinding.sViewsWithIds.put(R.id.textView4, 5);
	}

	public EmailSubmitBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, EmailSubmitBinding.sViewsWithIds));
	}

	private EmailSubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The bindings are reordered to match the base constructor's parameters: button,
		// description, edit text, layout, text view.
		super(bindingComponent, root, 2, (Button) bindings[2], (TextView) bindings[3], (TextInputEditText) bindings[1], (TextInputLayout) bindings[4], (TextView) bindings[5]);
		this.submitButton.setTag(null);
		this.emailEditText.setTag(null);
		((NestedScrollView) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.onSubmitClick = new ClickListener(this, 1);
		this.invalidateAll();
	}

	@Override
	public void setViewModel(AddResidenceViewModel value) {
		this.viewModel = value;
		synchronized(this) {
			dirtyFlags |= 4L;
		}

		this.notifyPropertyChanged(19);

		this.requestRebind();
	}

	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		AddResidenceViewModel viewModel = this.viewModel;
		boolean hasViewModel = viewModel != null;
		if(hasViewModel) {
			Objects.requireNonNull(viewModel);
			final AddResidenceViewModel model = viewModel;
			// goNext is wrapped in a lambda so that execute can call it with a continuation in the
			// view model's scope, using its dispatchers; with no view model the tap does nothing.
			viewModel.execute(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatchers, false, null, null, null, continuation -> model.goNext(continuation));
		}

	}

	@Override
	public void executeBindings() {
		LiveData liveData;
		long sourceDirtyFlags = 0L;
		Boolean nextEnabledValue = null;
		synchronized(this) {
			sourceDirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		AddResidenceViewModel viewModel = this.viewModel;
		boolean nextEnabled = false;
		String residence = null;
		// dirty flag bits: 1 next enabled, 2 residence, 4 view model, 8 full rebind
		long bindingDirtyFlags = sourceDirtyFlags & 15L;
		if(bindingDirtyFlags != 0L) {
			// Mask 13 is bits 1, 4 and 8, and mask 14 is bits 2, 4 and 8, so a new view model or a
			// full rebind refreshes both values, while a LiveData change refreshes only its own.
			if((sourceDirtyFlags & 13L) != 0L) {
				if(viewModel != null) {
					liveData = viewModel.nextEnabled;
				}
				else {
					liveData = null;
				}

				this.updateLiveDataRegistration(0, liveData);
				if(liveData != null) {
					nextEnabledValue = (Boolean)liveData.getValue();
				}

				// A null nextEnabled value or a missing view model unboxes to false, which leaves
				// the button disabled.
				nextEnabled = safeUnbox(nextEnabledValue);
			}

			if((sourceDirtyFlags & 14L) != 0L) {
				if(viewModel != null) {
					liveData = viewModel.residence;
				}
				else {
					liveData = null;
				}

				this.updateLiveDataRegistration(1, liveData);
				residence = liveData == null ? null : (String) liveData.getValue();
			}
		}

		// Example: a residence change sets bit 2; 2 & 13 is zero, so the button is not touched,
		// while 2 & 14 is nonzero, so the new text is read and set.
		if((sourceDirtyFlags & 13L) != 0L) {
			this.submitButton.setEnabled(nextEnabled);
		}

		if((sourceDirtyFlags & 8L) != 0L) {
			this.submitButton.setOnClickListener(onSubmitClick);
			// On a full rebind the watcher is attached here, before the text is set below.
			TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, this.emailTextWatcher);
		}

		if((sourceDirtyFlags & 14L) != 0L) {
			TextViewBindingAdapter.setText(this.emailEditText, residence);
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
			// Bit 8 is in both masks, so on its own it drives every branch of executeBindings.
			this.dirtyFlags = 8L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int index, Object objectValue, int fieldId) {
		// Case 0 is the nextEnabled LiveData and case 1 is residence, matching the registration
		// slots; other indexes report no change.
		switch(index) {
		case 0: {
			boolean changed = false;
			LiveData nextEnabled = (LiveData) objectValue;
			if(fieldId == 0) {
				synchronized(this) {
					this.dirtyFlags |= 1L;
				}

				changed = true;
			}

			return changed;
		}
		case 1: {
			boolean changed = false;
			MutableLiveData residence = (MutableLiveData) objectValue;
			if(fieldId == 0) {
				synchronized(this) {
					this.dirtyFlags |= 2L;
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
            setViewModel((AddResidenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
