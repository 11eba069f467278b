/*
 * Passes two stored strings to a document field binder's upload-error callback when the view is
 * clicked; both strings are fixed when the listener is created.
 */
package app.form.field;

import android.view.View;

public final class StringPairClickListener implements View.OnClickListener {
    public final DocumentFieldBinder owner;
    public final String first;
    public final String second;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DocumentFieldBinder binder = this.owner;
        String firstValue = this.first;
        String secondValue = this.second;
        // Argument order is kept: first goes in as the callback's first argument and second as its
        // second.
        binder.onUploadErrorClick.invoke(firstValue, secondValue);
    }

    public StringPairClickListener(DocumentFieldBinder documentFieldBinder, String first, String second) {
        this.owner = documentFieldBinder;
        this.first = first;
        this.second = second;
    }
}
