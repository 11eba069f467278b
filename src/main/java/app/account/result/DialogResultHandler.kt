package app.account.result

import android.os.Bundle
import app.dialog.ui.ButtonStyle

/**
 * Handles a dialog result bundle: reports the pressed button and notifies on dismissal.
 *
 * @param onDismiss optional callback run when the dialog was dismissed.
 * @param onResult called with the style of the pressed button.
 */
internal class DialogResultHandler(
    val onResult: (ButtonStyle) -> Unit,
    val onDismiss: (() -> Unit)?,
) : (Bundle, () -> Unit) -> Unit {
    /**
     * Handles the result of the dialog.
     *
     * @param result the bundle holding the dialog result.
     * @param onFinished called after the dialog was dismissed.
     */
    override fun invoke(
        result: Bundle,
        onFinished: () -> Unit,
    ) {
        // A missing key, or a value that is not a ButtonStyle, is ignored and onResult is not
        // called.
        result.getSerializable("DIALOG_BUTTON_PRESSED_KEY")
            ?.let { it as? ButtonStyle }
            ?.let { buttonStyle ->
                onResult(buttonStyle)
            }

        // Checked separately from the button, so one bundle can report a press and a dismissal.
        // onFinished runs only on dismissal, even when onDismiss is null.
        val wasDismissed = result.getBoolean("DISMISSED_KEY", false)
        if (wasDismissed) {
            onDismiss?.invoke()
            onFinished()
        }
    }
}
