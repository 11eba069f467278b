/*
 * Abstract base for a form binding. It holds a content-state wrapper, name, phone, address and
 * city fields with their layouts, an avatar image and a save button, plus the CountryViewModel
 * that a subclass binds them to.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import registration.residence.ui.CountryViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class FormBaseBinding extends ViewDataBinding {
	public final ContentStateLayout contentState;
	public final TextInputEditText nameEditText;
	public final TextInputLayout nameLayout;
	public final TextInputEditText phoneEditText;
	public final TextInputLayout phoneLayout;
	public final TextInputEditText addressEditText;
	public final ImageView avatarImage;
	public final TextInputLayout addressLayout;
	public final TextInputEditText cityEditText;
	public final TextInputLayout cityLayout;
	public final Button saveButton;
	public CountryViewModel viewModel;

	/**
	 * Views are stored by position, so some parameter names differ from the fields they fill:
	 * maritalStatusTil becomes addressLayout, employeesPositionTil becomes cityLayout, and nameTil
	 * comes before its edit text.
	 */
	public FormBaseBinding(Object bindingComponent, View root, int localFieldCount, ContentStateLayout contentState, TextInputLayout nameTil, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputLayout phoneTil, TextInputEditText textInputEditText3, ImageView avatar, TextInputLayout maritalStatusTil, TextInputEditText city, TextInputLayout employeesPositionTil, Button save) {
		super(bindingComponent, root, localFieldCount);
		this.contentState = contentState;
		this.nameLayout = nameTil;
		this.nameEditText = textInputEditText;
		this.phoneEditText = textInputEditText2;
		this.phoneLayout = phoneTil;
		this.addressEditText = textInputEditText3;
		this.avatarImage = avatar;
		this.addressLayout = maritalStatusTil;
		this.cityEditText = city;
		this.cityLayout = employeesPositionTil;
		this.saveButton = save;
	}

	public abstract void setViewModel(CountryViewModel value);
}
