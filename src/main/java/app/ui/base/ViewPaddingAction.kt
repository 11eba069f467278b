package app.ui.base

import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight
import app.ui.util.systemBarsTop

/**
 * Applies the system bar insets to the view as padding and consumes them.
 */
object ViewPaddingAction : (View, WindowInsetsCompat) -> WindowInsetsCompat {
    override fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view.setPadding(
            insets.systemBarsLeft,
            insets.systemBarsTop,
            insets.systemBarsRight,
            insets.systemBarsBottom
        )
        // Returning CONSUMED stops the insets reaching child views, so nested views do not pad
        // themselves for the system bars a second time.
        return WindowInsetsCompat.CONSUMED
    }
}
