/*
 * On each close event, sets the close button's icon and collapses the bottom sheet child fragment
 * found by its tag.
 */
package app.hero.menu

import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import pritefen.PriteFenBottomSheetFragment
import tech.prirelix.global.R

class HidePriteFenSheet(private val priteFenFragment: PriteFenFragment<*>) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        priteFenFragment.binding.closeButton.setImageDrawable(
            priteFenFragment.context?.let { ContextCompat.getDrawable(it, R.drawable.ic_hero_icon_on_p) }
        )
        val navHost = priteFenFragment.childFragmentManager.findFragmentByTag("PriteFenBottomSheetFragment")
        // A missing tag, a fragment of another type or a null behavior skips the collapse without
        // error.
        val bs = navHost?.let { it as? PriteFenBottomSheetFragment }
        bs?.bottomSheetBehavior?.run {
            state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
