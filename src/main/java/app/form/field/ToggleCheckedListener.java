/*
 * Reports a checkbox field's change by passing its field type id to getOnValueChanged whenever the
 * checked state flips, without passing the new state.
 */
package app.form.field;

import android.widget.CompoundButton;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckboxField holder;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CheckboxField checkbox = this.holder;
        checkbox.getOnValueChanged().invoke(checkbox.getField().getFieldType().getId());
    }

    public ToggleCheckedListener(CheckboxField checkboxField) {
        this.holder = checkboxField;
    }
}
