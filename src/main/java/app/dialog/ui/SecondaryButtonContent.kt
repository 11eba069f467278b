/*
 * Calls fragment.DialogSurface again with the stored model and modifier and ignores the passed
 * flags. The expression changed or 1 turns 176 into 177.
 */
package app.dialog.ui

import kotlin.jvm.internal.Lambda

/** Recomposes the secondary button with the captured arguments. */
class SecondaryButtonContent(
    val fragment: ResultDialogFragment,
    val model: ButtonModel,
    val modifier: z0.f_2,
    val changed: Int
) : Lambda<Unit>(2), (o0.h_2, Int) -> Unit {

    override fun invoke(composer: o0.h_2, flags: Int) {
        fragment.DialogSurface(model, modifier, composer, changed or 1)
    }
}
