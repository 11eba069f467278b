package app.ui.items

import android.view.View
import android.view.ViewGroup
import com.google.android.material.datepicker.j_2

/**
 * Builds the fallback delegate's view from the parent and layout id it is given.
 */
object ViewInflater : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layoutResId: Int): View =
        j_2.a(parent, layoutResId, parent, false)
}
