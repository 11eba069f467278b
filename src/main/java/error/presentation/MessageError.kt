/*
 * Error presenter that passes its stored message text to the callback unchanged.
 */
package error.presentation

import android.app.Activity

data class MessageError(val message: String) : ErrorPresenter() {

    override fun showMessage(activity: Activity, callback: (String) -> Unit) {
        callback(message)
    }

}
