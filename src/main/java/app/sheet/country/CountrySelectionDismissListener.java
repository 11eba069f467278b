/*
 * When the country sheet is dismissed, closes the dialog and reports the field's currently
 * selected country to the dialog's onCountrySelected callback. The selection is found by scanning
 * the field's items for the first one whose code equals the field's value; if none matches, null
 * is reported. Nothing is reported when no callback is set.
 */
package app.sheet.country;

import android.content.DialogInterface;

import com.ixrevan.sns.core.widget.SNSApplicantDataSelectionCountryFieldView;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import common.CountryItem;

import util.ObjectUtils;

public final class CountrySelectionDismissListener implements DialogInterface.OnDismissListener {
    public final CountrySelectionDialog sheet;
    public final SNSApplicantDataSelectionCountryFieldView countryField;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        CountrySelectionDialog dialog = this.sheet;
        SNSApplicantDataSelectionCountryFieldView field = this.countryField;
        // The dialog is dismissed before the lookup and the callback run.
        dialog.dismiss();
        // Look up the item whose code matches the field's current value
        Iterator<CountryItem> it = field.getItems().iterator();
        CountryItem candidate;
        while (true) {
            if (!it.hasNext()) {
                candidate = null;
                break;
            }
            candidate = it.next();
            // The first match wins if several items share a code.
            if (ObjectUtils.objectsEqual(candidate.getCode(), field.getValue())) {
                break;
            }
        }
        CountryItem country = candidate;
        Function1 function1 = dialog.getOnCountrySelected();
        if (function1 != null) {
            // country is null when no item matched, so the callback receives null in that case.
            function1.invoke(country);
        }
    }

    public CountrySelectionDismissListener(CountrySelectionDialog sheet, SNSApplicantDataSelectionCountryFieldView countryField) {
        this.sheet = sheet;
        this.countryField = countryField;
    }
}
