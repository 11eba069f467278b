/*
 * Function object that shows a string as a TextInputLayout's error; null clears it.
 */
package app.ui.binding6

import com.google.android.material.textfield.TextInputLayout

class ErrorSetter(private val view: TextInputLayout) : (String?) -> Unit {
    override fun invoke(error: String?) {
        view.error = error
    }
}
