package tech.prirelix.global.feature.call.full

import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import app.ui.base.BaseActivity
import tech.prirelix.global.R

/**
 * The incoming-call screen shown over the lock screen from a call push. Its one destination is
 * FullScreenSupportFragment, which reads the push (TAG_PUSH_CALL) and the notification id
 * (TAG_NOTIFICATION_ID) from this activity's Intent.
 */
class FullScreenSupportActivity : BaseActivity() {

    override fun initViews() {
        val navController = getNavController()
        navController.graph = navController.createGraph(startDestination = R.id.fullScreenSupportFragment) {
            fragment<FullScreenSupportFragment>(R.id.fullScreenSupportFragment)
        }
    }
}
