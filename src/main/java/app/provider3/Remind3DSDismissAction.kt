/*
 * Wraps a one-argument callback that ignores its Unit input and dismisses the held dialog
 * fragment.
 */
package app.provider3

import kotlin.jvm.internal.Lambda
import tech.prirelix.global.feature.cards.remind3ds.Remind3DSStatusDialogFragment

class Remind3DSDismissAction(val fragment: Remind3DSStatusDialogFragment) :
    Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        fragment.dismiss()
    }
}
