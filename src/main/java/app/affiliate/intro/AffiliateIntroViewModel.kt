/*
 * Stores a country picked on the affiliate intro screen through the cashback service, then emits a
 * single-shot navigation event.
 */
package app.affiliate.intro

import androidx.lifecycle.viewModelScope
import app.di.component2.CashbackService
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import tech.prirelix.global.domain.entity.country.Country

class AffiliateIntroViewModel(
    private val repository: ErrorListener,
    private val countryStore: CashbackService
) : BaseViewModel() {

    val uiEvents = SingleLiveEvent<Unit>()
    val navigationEvents = SingleLiveEvent<Unit>()

    fun storePickedCountry(country: Country, fromGps: Boolean) {
        execute(viewModelScope, repository) {
            countryStore.setCashbackCountry(country, fromGps)
            // Set inside the execute block after setCashbackCountry returns, so observers navigate
            // only once the store call has finished without throwing.
            navigationEvents.value = Unit
        }
    }

}
