/*
 * Loads main_graph as the navigation graph of the main activity, with no start arguments.
 */
package tech.prirelix.global

import app.ui.base.BaseActivity

class MainActivity : BaseActivity() {

    override fun initViews() {
        getNavController()
            .setGraph(
                R.navigation.main_graph,
                null
            )
    }
}
