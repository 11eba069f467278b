package listeners

import android.view.View
import app.view.util.WindowInsetsUtils
import tech.prirelix.global.feature.selraVel.list.ContactListFragment
import tech.prirelix.global.R

/**
 * Focus listener of the contact list's search input (source 1): focusing it moves the screen into
 * its search state; losing focus hides the keyboard and returns to the expanded state.
 */
class SnsEventHost(private val fragment: ContactListFragment, private val sourceId: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (sourceId != 1) return
        if (hasFocus) {
            fragment.binding.motionLayout.transitionToState(R.id.search)
        } else {
            WindowInsetsUtils.hideKeyboard(view)
            fragment.binding.motionLayout.transitionToState(R.id.expanded)
        }
    }
}
