/*
 * View model that sets its navigation event to the landing-page start destination when constructed
 * and otherwise does nothing.
 */
package app.landing.nav

import app.hero.menu.PriteFenViewModel
import app.hero.menu.StartDestination

class LandingPageTab : PriteFenViewModel(){

    init {
        navigationEvents.value = StartDestination.LANDING_PAGE
    }

    override fun isReady(): Boolean = false
    override fun reloadData() {}
    override fun onBackPressed() {}
}
