package app.dialog.ui

import kotlin.jvm.internal.Lambda

/** Recomposes the dialog title with the captured arguments. */
class TitleContent(
    val fragment: ResultDialogFragment,
    val title: String,
    val modifier: z0.f_2,
    val changed: Int
) : Lambda<Unit>(2), (o0.h_2, Int) -> Unit {

    override fun invoke(composer: o0.h_2, flags: Int) {
        // flags is ignored. The captured changed value is passed with its lowest bit set.
        fragment.DialogTitle(title, modifier, composer, changed or 1)
    }
}
