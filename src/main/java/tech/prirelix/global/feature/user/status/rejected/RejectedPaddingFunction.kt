/*
 * Pads a view by the left, top and right system bar insets and consumes all insets, leaving the
 * bottom padding at zero.
 */
package tech.prirelix.global.feature.user.status.rejected

import android.view.View
import androidx.core.view.WindowInsetsCompat as ViewInsets
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight
import app.ui.util.systemBarsTop

internal object RejectedPaddingFunction : (View, ViewInsets) -> ViewInsets {

    override fun invoke(view: View, insets: ViewInsets): ViewInsets {
        view.setPadding(
            insets.systemBarsLeft,
            insets.systemBarsTop,
            insets.systemBarsRight,
            0
        )

        // CONSUMED stops further dispatch, so child views never see the bottom inset either.
        return ViewInsets.CONSUMED
    }

}
