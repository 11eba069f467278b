/*
 * Holds the menu's open state and the LiveData the fragment observes. onHeroFabClick flips
 * isExpanded and emits on openEvents or closeEvents, while loadingState holds navigation back
 * until the sheet is hidden.
 */
package app.hero.menu

import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.livedata.EventChannel
import tech.prirelix.global.R
import theme.SeasonalTheme

abstract class PriteFenViewModel : BaseViewModel() {
    var isExpanded = false

    /**
     * Chosen once when the view model is built, so a change of season shows only in a new
     * instance.
     */
    @DrawableRes
    val homeIcon = if (SeasonalTheme.isXmas()) {
        R.drawable.ic_home_xmas_on_bg
    } else {
        R.drawable.ic_home_on_bg
    }

    @DrawableRes
    val dashboardIcon = if (SeasonalTheme.isXmas()) {
        R.drawable.ic_dashboard_xmas_on_bg
    } else {
        R.drawable.ic_dashboard_on_bg
    }

    val navigationEvents = MutableLiveData<StartDestination>()

    val openEvents = EventChannel()
    val closeEvents = EventChannel()
    val loadingState = MutableLiveData(false)

    fun onHeroFabClick() {
        if (isExpanded) {
            isExpanded = false
            closeEvents.value = Unit
        } else {
            isExpanded = true
            openEvents.value = Unit
        }
    }

    abstract fun isReady(): Boolean

    abstract fun reloadData()

    abstract fun onBackPressed()
}
