/*
 * Defines a closed set of registration-flow analytics events: singleton objects mark a step being
 * opened, finished or left, and data classes carry what the user entered or chose.
 */
package app.analytics.screen

import android.support.v4.media.AnalyticsEvent

sealed class RegistrationEvent : AnalyticsEvent() {
    object PersonalDetailsOpened : RegistrationEvent()
    object NationalityPickerOpened : RegistrationEvent()
    data class NationalityPicked(val residenceCountryCode: String) : RegistrationEvent()

    /**
     * Every field is nullable, so this event can be built with only some of the personal details
     * filled in.
     */
    data class PersonalDetailsEntered(
        val firstName: String?,
        val lastName: String?,
        val birthDate: String?
    ) : RegistrationEvent()

    data class EmailEntered(
        val email: String,
        val isMarketingAgreementChecked: Boolean
    ) : RegistrationEvent()

    data class MarketingAgreementChecked(
        val checked: Boolean
    ) : RegistrationEvent()

    object EmailStepOpened : RegistrationEvent()

    object MarketingStepOpened : RegistrationEvent()
    object Completed : RegistrationEvent()
    object Back : RegistrationEvent()
}
