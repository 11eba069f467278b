/*
 * Unlocks a returning customer, then clicks R.id.icon and after it R.id.headerLl to reach the
 * activities tile's dialog. It checks the dialog's label and closes it back to home. The dialog's
 * views are looked up on its own Dialog window rather than the activity, because a dialog's
 * content lies outside the activity's view tree.
 */
package tech.prirelix.global.home

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * Home's dashboard tab offers features not out yet (activities here): a tap opens the dashboard's
 * coming-soon dialog naming it; its button closes it.
 */
@RunWith(AppTestRunner::class)
class DashboardComingSoonTest {

    companion object {
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun activitiesTileOpensTheComingSoonDialog() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.icon)!!.performClick()
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.headerLl)!!.performClick()
        AppHost.settle(activity)

        assertEquals(AppHost.describeDestination(activity), R.id.dashboardDialog, AppHost.currentDestination(activity)!!.id)
        // The dialog is found as the only DialogFragment among the nav host's child fragments.
        // single() fails if none, or more than one, is showing.
        val dialog = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>().single().dialog!!
        // Compared with the string resource rather than a literal, so the check follows the app's
        // own text for the activities feature.
        assertEquals(activity.getString(R.string.dashboard_label_activitiesIsComingSoon),
            dialog.findViewById<TextView>(R.id.comingSoonTv)!!.text.toString())
        dialog.findViewById<View>(R.id.closeBtn)!!.performClick()
        AppHost.settle(activity)
        // Closing the dialog is expected to leave the dashboard destination and land on
        // mainFragment again.
        assertEquals(AppHost.describeDestination(activity), R.id.mainFragment, AppHost.currentDestination(activity)!!.id)
    }
}
