/*
 * Reports a radio field's change by passing its field type id to the field's onValueChange
 * callback whenever the button's checked state changes.
 */
package app.form.field;

import android.widget.CompoundButton;

public final class EntryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SnsRadioField holder;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SnsRadioField field = this.holder;
        // Fires on both check and uncheck; isChecked is ignored, and the id is sent rather than a
        // boolean.
        field.getOnValueChange().invoke(field.getFieldModel().getFieldType().getId());
    }

    public EntryCheckedListener(SnsRadioField snsRadioField) {
        this.holder = snsRadioField;
    }
}
