/*
 * When tapped, calls the files field's upload-error callback with the two strings captured at
 * construction, in the same order they were given.
 */
package app.form.field;

import android.view.View;

public final class StringPairTapListener implements View.OnClickListener {
    public final FilesField owner;
    public final String first;
    public final String second;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilesField field = this.owner;
        String firstValue = this.first;
        String secondValue = this.second;
        field.onUploadErrorClick.invoke(firstValue, secondValue);
    }

    public StringPairTapListener(FilesField filesField, String first, String second) {
        this.owner = filesField;
        this.first = first;
        this.second = second;
    }
}
