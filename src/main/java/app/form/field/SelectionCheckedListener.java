/*
 * Sends the bound item's field type id to the binding's onValueChange callback whenever the
 * checkbox changes.
 */
package app.form.field;

import android.widget.CompoundButton;

public final class SelectionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SingleCheckboxBinding holder;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SingleCheckboxBinding binding = this.holder;
        // Called on both checking and unchecking; isChecked is not passed on, so the callback does
        // not learn the new state from this call.
        binding.getOnValueChange().invoke(binding.getItem().getFieldType().getId());
    }

    public SelectionCheckedListener(SingleCheckboxBinding singleCheckboxBinding) {
        this.holder = singleCheckboxBinding;
    }
}
