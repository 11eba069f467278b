/*
 * Hosts the FAQ flow by installing its navigation graph, with no start arguments, when the views
 * initialise.
 */
package tech.prirelix.global.feature.faq

import app.ui.base.BaseActivity
import tech.prirelix.global.R

class FAQActivity : BaseActivity() {

    override fun initViews() {
        getNavController().setGraph(R.navigation.feature_faq_graph, null)
    }

}
