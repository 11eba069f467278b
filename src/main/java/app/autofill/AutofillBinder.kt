/*
 * Marks the given view as important for autofill as soon as it is built, and holds that view's
 * system AutofillManager, throwing IllegalStateException when the service cannot be found.
 */
package app.autofill

import android.view.View
import android.view.autofill.AutofillManager

class AutofillBinder(
    val view: View,
    val registry: AutofillRegistry
) : AutofillTarget {

    val manager: AutofillManager = view.context.getSystemService(AutofillManager::class.java)
        ?: throw IllegalStateException("Autofill service could not be located.")

    init {
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
