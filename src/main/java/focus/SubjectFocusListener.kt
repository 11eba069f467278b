package focus

import android.view.View
import app.ui.base.BaseOnboardingFragment
import app.view.util.WindowInsetsUtils

/**
 * Focus handling of an onboarding search field: id 1 (the address search) collapses the screen's
 * title when the field gains focus, so the suggestions get the room, and closes the keyboard when
 * it loses focus.
 */
class SubjectFocusListener(
    private val fragment: BaseOnboardingFragment<*, *>,
    private val id: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (id) {
            1 -> if (hasFocus) {
                fragment.binding.motionLayout.transitionToEnd()
            } else {
                WindowInsetsUtils.hideKeyboard(view)
            }
        }
    }
}
