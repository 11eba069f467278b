package app.dialog.ui

import kotlin.jvm.internal.Lambda
import tech.prirelix.global.presentation.dialog.generic.DialogModel

/** Recomposes the whole dialog content with the captured arguments. */
class DialogContainer(
    val fragment: ResultDialogFragment,
    val dialogModel: DialogModel,
    val changed: Int
) : Lambda<Unit>(2), (o0.h_2, Int) -> Unit {

    /**
     * Calls the top-level DialogContent, not a fragment method, passing changed with its lowest
     * bit set.
     */
    override fun invoke(composer: o0.h_2, flags: Int) {
        app.dialog.ui.DialogContent(dialogModel, composer, changed or 1)
    }
}
