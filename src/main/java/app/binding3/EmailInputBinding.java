/*
 * Binds an email form to an EmailRebindViewModel in both directions. Edits flow from
 * emailTextWatcher into the view model's email LiveData. Three LiveData values are observed in
 * local slots 0 to 2: the error resource from getRetryCount, loading, and email. Each change sets
 * a dirtyFlags bit, and executeBindings turns those bits into view updates. A tap on submit goes
 * to onClick, which normalizes the email and checks it with the router, then either runs
 * GoNextContinuation or sets an error resource for display.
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

import java.util.Locale;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.TextInputBindings;
import callback.ClickListener;
import app.analytics.EmailRebindViewModel;
import app.analytics.GoNextContinuation;
import app.analytics.HandleErrorReference;
import kotlin.text.StringsKt;
import tech.prirelix.global.R;

public class EmailInputBinding extends EmailInputBaseBinding implements ClickListener.ClickHandler {
	/**
	 * Only descriptionTv gets an id mapping, to slot 4; the other views are found by their binding
	 * tags.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	// pushes the edited text back into the view model's email
	public InverseBindingListener emailTextWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			EmailRebindViewModel viewModel = EmailInputBinding.this.viewModel;
			String text = TextViewBindingAdapter.getTextString(emailEditText);
			boolean hasViewModel = viewModel != null;
			if(hasViewModel) {
				MutableLiveData<String> email = viewModel.email;
				if(email != null) {
					email.setValue(text);
				}

			}

		}
	};
	public long dirtyFlags = -1L;
	/**
	 * Created once in the constructor with source id 1 and attached to the button on a full
	 * rebind; it calls back into onClick.
	 */
	public final View.OnClickListener onSubmitClick;

	static {
		EmailInputBinding.sViewsWithIds.put(R.id.descriptionTv, 4);
	}

	public EmailInputBinding(DataBindingComponent bindingComponent, View root) {
		// Five slots: 0 root scroll view, 1 email layout, 2 edit text, 3 submit button, 4
		// description.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, EmailInputBinding.sViewsWithIds));
	}

	private EmailInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 3, (TextView) bindings[4], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (Button) bindings[3]);
		this.emailEditText.setTag(null);
		this.emailLayout.setTag(null);
		((NestedScrollView) bindings[0]).setTag(null);
		this.submitButton.setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.onSubmitClick = new ClickListener(this, 1);
		this.invalidateAll();
	}

	@Override
	public void setViewModel(EmailRebindViewModel value) {
		this.viewModel = value;
		synchronized(this) {
			dirtyFlags |= 8L;
		}

		this.notifyPropertyChanged(19);

		this.requestRebind();
	}

	/**
	 * A null email stays null and still goes to isValid. Otherwise it is trimmed and lowercased
	 * with the root locale before the check.
	 */
	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		EmailRebindViewModel viewModel = this.viewModel;
		boolean hasViewModel = viewModel != null;
		String email = null;
		if(hasViewModel) {
			String email1 = viewModel.email.getValue();
			if(email1 != null) {
				String trimmed = StringsKt.trim(email1).toString();
				if(trimmed != null) {
					email = trimmed.toLowerCase(Locale.ROOT);
				}
			}

			if(viewModel.router.isValidEmail(email)) {
				// email is reassigned above, so it and viewModel are copied into finals for the
				// lambda, which runs GoNextContinuation with the normalized address in the view
				// model's scope.
				final EmailRebindViewModel model = viewModel;
				final String rebindEmail = email;
				viewModel.execute(ViewModelKt.getViewModelScope(viewModel), viewModel.resourceProvider, false, new HandleErrorReference(viewModel), null, null, continuation -> new GoNextContinuation(model, rebindEmail).invoke(continuation));
			}
			else {
				// The error resource goes into the LiveData that executeBindings reads from
				// getRetryCount into errorRes, which bindErrorRes then shows on emailLayout.
				viewModel.getRetryCount().setValue(R.string.auth_error_incorrectEmail);
			}
		}

	}

	@Override
	public void executeBindings() {
		long sourceDirtyFlags = 0L;
		synchronized(this) {
			sourceDirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		EmailRebindViewModel viewModel = this.viewModel;
		boolean submitEnabled = false;
		Integer errorRes;
		String email;
		// dirty flag bits: 1 error, 2 loading, 4 email, 8 view model, 16 full rebind
		if((sourceDirtyFlags & 31L) != 0L) {
			if((sourceDirtyFlags & 25L) != 0L) {
				LiveData retryCount;
				if(viewModel != null) {
					retryCount = viewModel.getRetryCount();
				}
				else {
					retryCount = null;
				}

				// Registering slot 0 ties the observer to the LiveData the current view model
				// supplies; passing null drops the old observation when there is no view model.
				this.updateLiveDataRegistration(0, retryCount);
				if(retryCount != null) {
					errorRes = (Integer) retryCount.getValue();
				}
				else {
					errorRes = null;
				}
			}
			else {
				errorRes = null;
			}

			if((sourceDirtyFlags & 26L) != 0L) {
				LiveData loading;
				if(viewModel != null) {
					loading = viewModel.loading;
				}
				else {
					loading = null;
				}

				this.updateLiveDataRegistration(1, loading);
				// The button's enabled state is the loading value; safeUnbox maps a null value or
				// missing LiveData to false.
				submitEnabled = safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
			}

			if((sourceDirtyFlags & 28L) != 0L) {
				LiveData emailData;
				if(viewModel != null) {
					emailData = viewModel.email;
				}
				else {
					emailData = null;
				}

				this.updateLiveDataRegistration(2, emailData);
				if(emailData != null) {
					email = (String) emailData.getValue();
				}
				else {
					email = null;
				}
			}
			else {
				email = null;
			}
		}
		else {
			email = null;
			errorRes = null;
		}

		// The text is set before the watcher is attached below, so on the first full rebind the
		// field is filled without going back through emailTextWatcher in that same pass.
		if((sourceDirtyFlags & 28L) != 0L) {
			TextViewBindingAdapter.setText(emailEditText, email);
		}

		if((sourceDirtyFlags & 16L) != 0L) {
			// The watcher and click listener are attached only on a full rebind, not on every
			// pass.
			TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, this.emailTextWatcher);
			this.submitButton.setOnClickListener(onSubmitClick);
		}

		if((sourceDirtyFlags & 25L) != 0L) {
			TextInputBindings.bindErrorRes(this.emailLayout, errorRes);
		}

		if((sourceDirtyFlags & 26L) != 0L) {
			this.submitButton.setEnabled(submitEnabled);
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
			// Bit 16 alone selects every branch in executeBindings, since each of the masks 31,
			// 25, 26 and 28 contains it.
			this.dirtyFlags = 16L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int index, Object objectValue, int fieldId) {
		// The slot index matches the updateLiveDataRegistration calls (0 error, 1 loading, 2
		// email); field id 0 is what a LiveData change reports.
		switch(index) {
		case 0: {
			boolean changed = false;
			MutableLiveData retryCount = (MutableLiveData) objectValue;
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
			MutableLiveData loading = (MutableLiveData) objectValue;
			if(fieldId == 0) {
				synchronized(this) {
					this.dirtyFlags |= 2L;
				}

				changed = true;
			}

			return changed;
		}
		case 2: {
			boolean changed = false;
			MutableLiveData email = (MutableLiveData) objectValue;
			if(fieldId == 0) {
				synchronized(this) {
					this.dirtyFlags |= 4L;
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
        // 19 is the same id that setViewModel announces with notifyPropertyChanged; any other id
        // is left alone and reported as not handled.
        if (19 == variableId) {
            setViewModel((EmailRebindViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
