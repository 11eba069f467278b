/*
 * Focuses the form's first input and opens the keyboard on it.
 */
package feature.topup.cvv

import app.ui.binding4.BaseFormBinding
import app.view.util.WindowInsetsUtils

internal suspend fun BaseFormBinding.focusFirstInput() {
    firstInput.requestFocus()
    WindowInsetsUtils.showKeyboard(firstInput)
}
