/*
 * Swaps the address field's end icon with progress: no icon while loading, otherwise a down arrow
 * tinted with the colorOnCard2 theme attribute.
 */
package registration.residence.ui

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.util.ThemeUtils
import tech.prirelix.global.auth.registration.residence.ResidenceFragment

class UpdateEndIconAction(private val fragment: ResidenceFragment) : (Boolean) -> Unit {
    override fun invoke(isProgressBarVisible: Boolean) {
        fragment.binding3.addressLayout.let { e ->
            e.endIconDrawable = if (isProgressBarVisible) null else {
                // The drawable is wrapped before tinting; a null drawable for the arrow resource
                // throws here, and requireContext throws if the fragment is detached.
                DrawableCompat.wrap(
                    ContextCompat.getDrawable(fragment.requireContext(), tech.prirelix.global.R.drawable.ic_arrow_down)!!,
                )
                    .apply {
                        setTint(
                            ThemeUtils.getThemeColor(fragment.requireContext(), tech.prirelix.global.R.attr.colorOnCard2),
                        )
                    }
            }
        }
    }
}
