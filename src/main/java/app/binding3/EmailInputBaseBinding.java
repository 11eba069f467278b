/*
 * Abstract base for the email-entry binding: it keeps the email edit text, its TextInputLayout and
 * the submit button, holds the current EmailRebindViewModel, and leaves setViewModel to the
 * subclass.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.analytics.EmailRebindViewModel;

public abstract class EmailInputBaseBinding extends ViewDataBinding {
	public final TextInputEditText emailEditText;
	public final TextInputLayout emailLayout;
	public final Button submitButton;
	public EmailRebindViewModel viewModel;

	/**
	 * localFieldCount goes to ViewDataBinding, which uses it to size the slots the subclass uses
	 * for LiveData registrations.
	 */
	public EmailInputBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView descriptionTv, TextInputEditText textInputEditText, TextInputLayout emailTil, Button submit) {
		super(bindingComponent, root, localFieldCount);
		this.emailEditText = textInputEditText;
		this.emailLayout = emailTil;
		this.submitButton = submit;
	}

	public abstract void setViewModel(EmailRebindViewModel value);
}
