package base

import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseFragment
import tech.prirelix.global.R

/**
 * A screen without a view model: it sets the status bar when the system bars are updated and
 * closes its flow on continue.
 */
abstract class ScreenFragment : BaseFragment() {

    /** Sets the activity window's status bar for this screen. */
    open fun setupStatusBar() {
        super.updateSystemBars()
    }

    override fun updateSystemBars() {
        setupStatusBar()
    }

    /** Leaves the screen's flow. */
    fun onContinue() {
        NavHostFragment.findNavController(this).navigate(R.id.closeFlow)
    }
}
