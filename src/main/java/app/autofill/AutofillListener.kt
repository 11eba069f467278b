/*
 * One shared autofill callback that each binder's manager can register and unregister; its event
 * handler does nothing beyond calling the base implementation.
 */
package app.autofill

import android.view.View
import android.view.autofill.AutofillManager

object AutofillListener : AutofillManager.AutofillCallback() {

    fun register(binder: AutofillBinder) {
        binder.manager.registerCallback(this)
    }

    fun unregister(binder: AutofillBinder) {
        binder.manager.unregisterCallback(this)
    }

    override fun onAutofillEvent(view: View, virtualId: Int, event: Int) {
        super.onAutofillEvent(view, virtualId, event)
    }
}
