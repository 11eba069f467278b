/*
 * Hosts the call feature by setting its navigation graph on the activity's nav controller.
 */
package tech.prirelix.global.feature.call

import app.ui.base.BaseActivity
import tech.prirelix.global.R

internal class VideoActivity : BaseActivity() {

    override fun initViews() {
        getNavController().setGraph(R.navigation.feature_call_graph, null)
    }
}
