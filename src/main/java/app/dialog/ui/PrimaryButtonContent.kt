/*
 * Calls fragment.DialogFrame again with the stored model and modifier and ignores the passed
 * flags. The expression changed or 1 turns 48 into 49.
 */
package app.dialog.ui

import kotlin.jvm.internal.Lambda

/** Recomposes the primary button with the captured arguments. */
class PrimaryButtonContent(
    val fragment: ResultDialogFragment,
    val model: ButtonModel,
    val modifier: z0.f_2,
    val changed: Int
) : Lambda<Unit>(2), (o0.h_2, Int) -> Unit {

    override fun invoke(composer: o0.h_2, flags: Int) {
        fragment.DialogFrame(model, modifier, composer, changed or 1)
    }
}
