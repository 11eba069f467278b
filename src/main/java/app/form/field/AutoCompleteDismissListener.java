/*
 * Validates a dropdown field when its autocomplete popup closes, but only if the text box holds
 * some text, so an empty field is left unvalidated.
 */
package app.form.field;

import android.widget.AutoCompleteTextView;

import android.text.TextUtils;

public final class AutoCompleteDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final AutoCompleteTextView textView;
    public final SnsDropdownField owner;

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        AutoCompleteTextView view = this.textView;
        SnsDropdownField field = this.owner;
        // TextUtils.isEmpty is true for both null and zero-length text, so either one skips
        // validation.
        if (!TextUtils.isEmpty(view.getText())) {
            field.validate();
        }
    }

    public AutoCompleteDismissListener(AutoCompleteTextView autoCompleteTextView, SnsDropdownField snsDropdownField) {
        this.textView = autoCompleteTextView;
        this.owner = snsDropdownField;
    }
}
