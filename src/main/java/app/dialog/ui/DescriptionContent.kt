/*
 * Calls fragment.DialogDescription again with the stored text and modifier and ignores the
 * incoming flags. The expression changed or 1 sets the low bit, so 112 becomes 113.
 */
package app.dialog.ui

import kotlin.jvm.internal.Lambda

/** Recomposes the dialog description with the captured arguments. */
class DescriptionContent(
    val fragment: ResultDialogFragment,
    val text: String,
    val modifier: z0.f_2,
    val changed: Int
) : Lambda<Unit>(2), (o0.h_2, Int) -> Unit {

    override fun invoke(composer: o0.h_2, flags: Int) {
        fragment.DialogDescription(text, modifier, composer, changed or 1)
    }
}
