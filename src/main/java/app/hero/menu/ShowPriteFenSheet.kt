/*
 * Replaces the bottom sheet child fragment. Any fragment under the tag is removed with an
 * asynchronous commit, then a new sheet is added to navigationContentVg with commitNow, so it
 * exists when the call returns.
 */
package app.hero.menu

import android.annotation.SuppressLint
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import pritefen.PriteFenBottomSheetFragment
import tech.prirelix.global.R

class ShowPriteFenSheet(private val priteFenFragment: PriteFenFragment<*>) : (Unit) -> Unit {
    @SuppressLint("CommitTransaction")
    override fun invoke(unit: Unit) {
        val fragment = priteFenFragment.childFragmentManager.findFragmentByTag("PriteFenBottomSheetFragment")
        if (fragment != null) {
            priteFenFragment.childFragmentManager.commit { remove(fragment) }
        }
        priteFenFragment.childFragmentManager.commitNow {
            add(R.id.navigationContentVg, PriteFenBottomSheetFragment(), "PriteFenBottomSheetFragment")
        }
    }
}
