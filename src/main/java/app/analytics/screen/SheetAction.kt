package app.analytics.screen

import android.support.v4.media.b_2

/**
 * A when over SheetAction covers Open, Hide and Expand without an else branch.
 */
sealed class SheetAction : b_2() {

    object Open : SheetAction()

    object Hide : SheetAction()

    object Expand : SheetAction()
}
