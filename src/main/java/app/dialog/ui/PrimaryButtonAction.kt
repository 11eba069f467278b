/*
 * Click handler that reports the primary button to the fragment through sendResult.
 */
package app.dialog.ui

import kotlin.jvm.internal.Lambda

class PrimaryButtonAction(
    val fragment: ResultDialogFragment
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        fragment.sendResult(ButtonStyle.PRIMARY)
    }
}
