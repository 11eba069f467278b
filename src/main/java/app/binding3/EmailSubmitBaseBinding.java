/*
 * Abstract base for the email-submit binding used with an AddResidenceViewModel; it keeps the
 * submit button and email edit text passed by the subclass and holds the current view model for it
 * to bind.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.residence.AddResidenceViewModel;

public abstract class EmailSubmitBaseBinding extends ViewDataBinding {
	public final TextInputEditText emailEditText;
	public final Button submitButton;
	public AddResidenceViewModel viewModel;

	/**
	 * Arguments are matched by position, so a subclass must pass the button first and the edit
	 * text third.
	 */
	public EmailSubmitBaseBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, TextView descriptionTv, TextInputEditText textInputEditText, TextInputLayout emailTil, TextView textView4) {
		super(bindingComponent, root, localFieldCount);
		this.submitButton = submitButton;
		this.emailEditText = textInputEditText;
	}

	public abstract void setViewModel(AddResidenceViewModel value);
}
