/*
 * Forwards a dropdown selection by passing the field type id to the field's onValueChange
 * callback.
 */
package app.form.field;

import android.view.View;
import android.widget.AdapterView;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final SnsDropdownField owner;

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        SnsDropdownField field = this.owner;
        // position and id are ignored, so the same id is sent whichever row is clicked.
        field.getOnValueChange().invoke(field.getFieldModel().getFieldType().getId());
    }

    public ListItemClickListener(SnsDropdownField snsDropdownField) {
        this.owner = snsDropdownField;
    }
}
