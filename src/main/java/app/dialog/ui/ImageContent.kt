package app.dialog.ui

import kotlin.jvm.internal.Lambda

/** Recomposes the dialog icon with the captured arguments. */
class ImageContent(
    val fragment: ResultDialogFragment,
    val imageResId: Int,
    val changed: Int
) : Lambda<Unit>(2), (o0.h_2, Int) -> Unit {

    /**
     * flags is ignored. The captured changed value is passed with its lowest bit set.
     */
    override fun invoke(composer: o0.h_2, flags: Int) {
        fragment.DialogIcon(imageResId, composer, changed or 1)
    }
}
