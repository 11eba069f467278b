/*
 * Handles clicks on the address detail screen, with the id given at construction deciding the
 * action. Id 1 asks the view model to close, id 2 validates the entered address and emits it for
 * saving, and any other id does nothing. The click is ignored when the binding's view model is
 * null.
 */
package app.ui.address;

import android.view.View;

import address.databinding.AddressDetailsBindingBase;
import address.databinding.AddressDetailsFragmentBinding;

import app.address.detail.AddressDetailViewModel;

import java.util.Objects;

import kotlin.Unit;

import kotlin.text.StringsKt;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.base.feature.address.AddressEntityViewModel;

import validation.NameLengthValidator;

public final class AddressClickListener implements View.OnClickListener  {
    public final AddressClickTarget target;
    public final int id;

    public AddressClickListener(AddressClickTarget target, int id) {
        this.target = target;
        this.id = id;
    }

    public interface AddressClickTarget {}

    @Override
    public void onClick(View view) {
        AddressClickTarget target = this.target;
        int id = this.id;
        // The cast throws ClassCastException for any target other than the address details
        // fragment binding. RequireNonNull then rejects a null target, which the cast alone lets
        // through.
        AddressDetailsBindingBase binding = (AddressDetailsFragmentBinding) target;
        Objects.requireNonNull(binding);
        if (id != 1) {
            if (id == 2) {
                AddressDetailViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    CharSequence line2 = viewModel.line2.getValue();
                    // A second line longer than 105 characters gets a length error: 106 characters
                    // fails and 105 passes. A null or blank line is not checked.
                    if (!(line2 == null || StringsKt.isBlank(line2)) && viewModel.line2.getValue().length() > 105) {
                        viewModel.line2Input.setValue(viewModel.getStringRes(R.string.onboarding_editText_lengthError));
                    }
                    NameLengthValidator validator = viewModel.addressRepository;
                    String city = viewModel.city.getValue();
                    // The city is trimmed before validation, and an unset city is passed as null,
                    // so the validator decides that case.
                    if (!validator.isValidName(city == null ? null : StringsKt.trim(city).toString())) {
                        viewModel.cityInput.setValue(viewModel.getStringRes(R.string.onboarding_editText_commonError));
                    }
                    // Emission depends only on saveEnabled's current value, not on the two checks
                    // above. It sends the raw, untrimmed field values.
                    if (Objects.equals(viewModel.saveEnabled.getValue(), Boolean.TRUE)) {
                        viewModel.addressEntityEvent.setValue(new AddressEntityViewModel(viewModel.line1.getValue(), viewModel.line2.getValue(), viewModel.city.getValue(), viewModel.country.getValue(), viewModel.postcode.getValue()));
                    }
                }
            }
        } else {
            AddressDetailViewModel viewModel = binding.viewModel;
            if (viewModel != null) {
                viewModel.closeEvent.setValue(Unit.INSTANCE);
            }
        }
    }
}
