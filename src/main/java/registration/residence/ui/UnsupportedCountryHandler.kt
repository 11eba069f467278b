/*
 * Recognizes the unsupported-residence-country failure for the view model: it tracks an event and
 * emits unsupportedCountryEvent, returning true.
 */
package registration.residence.ui

import app.analytics.screen.RegistrationEvent.PersonalDetailsOpened
import tech.prirelix.global.domain.exeption.business.UnsupportedResidenceCountryException

class UnsupportedCountryHandler(private val viewModel: CountryViewModel) : (Throwable) -> Boolean {
    override fun invoke(exception: Throwable): Boolean {
        return if (exception is UnsupportedResidenceCountryException) {
            viewModel.eventDispatcher.trackEvent(PersonalDetailsOpened)
            viewModel.unsupportedCountryEvent.value = Unit
            true
        } else {
            // Any other throwable returns false and leaves the view model untouched.
            false
        }
    }
}
