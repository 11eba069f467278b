/*
 * Translates analytics events into the event name and parameter map sent to an analytics backend.
 * eventName gives the string name and toParams gives the key-value payload. Both dispatch on the
 * event's type and return null for events they do not handle, so an event can have a name but no
 * parameters. The article, quiz and ride branches of toParams use the helper builders at the end,
 * which keep null inputs as null values under their keys instead of dropping the keys.
 */
package app.analytics2

import android.support.v4.media.AnalyticsEvent
import app.analytics.screen.ArticleEvent
import app.analytics.screen.NavigationEvent
import app.analytics.screen.PaymentEvent
import app.analytics.screen.RegistrationEvent
import app.analytics.screen.ResultAction
import app.analytics.screen.RideEvent
import app.analytics.screen.ScreenAction
import app.analytics.screen.SheetAction
import banking.BeneficiaryAreaMapper

/**
 * Holds no state, so one instance can serve every tracker that needs it.
 */
class AnalyticsMapper {

    /**
     * Money amounts become two strings, the currency code and the value's toString, so the backend
     * receives text rather than numbers. Bank transfers start from a mutable pair list so that
     * "Transfer Type" is added only when beneficiaryArea is non-null: a transfer with no area
     * yields three keys and one with an area yields four. QuizStarted passes a null duration, so
     * its map holds only id and title. Any event not listed returns null, including events that
     * eventName does name, such as PaymentEvent.Idle.
     */
    fun toParams(event: AnalyticsEvent): Map<String, Any?>? =
        when (event) {
            is PaymentEvent.AddMoneyFundsIn ->
                mapOf(
                    "Currency" to event.amount.currency.currencyCode,
                    "Amount Value" to event.amount.value.toString(),
                )
            is PaymentEvent.InAppTransferMade ->
                mapOf(
                    "Currency" to event.amount.currency.currencyCode,
                    "Amount Value" to event.amount.value.toString(),
                )
            is PaymentEvent.BankTransferMade ->
                mutableListOf<Pair<String, String?>>(
                    "Currency" to event.amount.currency.currencyCode,
                    "Amount Value" to event.amount.value.toString(),
                    "Recipient Country" to event.recipientCountry,
                )
                    .also { pairs ->
                        event.beneficiaryArea?.let { area ->
                            pairs += "Transfer Type" to area.name
                        }
                    }.toMap()
            is PaymentEvent.PayNewBeneficiary ->
                mapOf(
                    "Recipient Country" to event.recipientCountry,
                )
            is PaymentEvent.PayExistingBeneficiary ->
                mapOf(
                    "Recipient Country" to event.recipientCountry,
                )
            is PaymentEvent.ExchangeMade ->
                mapOf(
                    "Amount Value From" to event.amountFrom.value.toString(),
                    "Currency From" to event.amountFrom.currency.currencyCode,
                    "Amount Value To" to event.amountTo.value.toString(),
                    "Currency To" to event.amountTo.currency.currencyCode,
                )
            is ArticleEvent.ArticleOpen ->
                articleParams(event.id, event.title)
            is ArticleEvent.ArticleRead ->
                articleParams(event.id, event.title)
            is ArticleEvent.QuizCompleted ->
                quizParams(event.id, event.title, event.duration)
            is ArticleEvent.QuizStarted ->
                quizParams(event.id, event.title, null)
            is RideEvent.RideStarted ->
                rideParams(event.rideId, event.distance)
            is RideEvent.RideCancelled ->
                rideParams(event.rideId, event.distance)
            is RideEvent.RideCompleted ->
                rideParams(event.rideId, event.distance)
            else -> null
        }

    /**
     * Every event the app sends is named here. A null result means the event has no name, as for
     * MarketingAgreementChecked or an event not listed.
     */
    fun eventName(event: AnalyticsEvent): String? =
        when (event) {
            // Branches without `is` compare the event for equality with a single value, so each
            // matches only that object. Branches with `is` match any instance of a data-carrying
            // subtype.
            RegistrationEvent.NationalityPickerOpened -> "s1_splashscreen_loaded"
            RegistrationEvent.EmailStepOpened -> "s2_open_account"
            is RegistrationEvent.NationalityPicked -> "s3a_nationality_picked"
            RegistrationEvent.PersonalDetailsOpened -> "s3b_nationality_notEligible"
            is RegistrationEvent.EmailEntered -> "s4_email_entered"
            RegistrationEvent.MarketingStepOpened -> "s5_mobile_number_verified"
            RegistrationEvent.Completed -> "s6_4digit_verified"
            RegistrationEvent.Back -> "s7_finished_verification"
            is RegistrationEvent.PersonalDetailsEntered -> "pd0_personal_details_entered"
            NavigationEvent.Retry -> "pd1_name_entered"
            NavigationEvent.Closed -> "pd2_identity_verification_started"
            NavigationEvent.Opened -> "pd2_5_document_scan_started"
            NavigationEvent.Dismissed -> "pd3_identity_verification_uploaded"
            NavigationEvent.Shown -> "pd3_5_face_scan_started"
            NavigationEvent.Refreshed -> "pd4_face_successfully_scanned"
            NavigationEvent.Loading -> "pd5_address_entered"
            NavigationEvent.Paused -> "pd6_PID_input"
            NavigationEvent.Resumed -> "pd7_PID_process_finished"
            ScreenAction.Confirm -> "f1_Financial_started"
            ScreenAction.Back -> "f2_Financial_finished"
            ScreenAction.Skip -> "f2_5_identity_verification_retry"
            ScreenAction.Close -> "f3_terms_conditions_accepted"
            ScreenAction.Submit -> "f4_processing_application"
            ScreenAction.Start -> "f5_account_Created"
            ScreenAction.Finish -> "o1_user_logged_in"
            // These PaymentEvent objects get a name here but fall to the else branch in toParams,
            // so they are sent with a null parameter map.
            PaymentEvent.Dismissed -> "virtualcard_ordered"
            PaymentEvent.Loading -> "physicalcard_ordered"
            is PaymentEvent.InAppTransferMade -> "witty_transfer_made"
            PaymentEvent.Empty -> "subscribed_m2m"
            PaymentEvent.Retry -> "subscribed_student"
            is PaymentEvent.AddMoneyFundsIn -> "funds_in"
            is PaymentEvent.BankTransferMade -> "bank_transfer_made"
            is PaymentEvent.PayExistingBeneficiary -> "pay_existing_beneficiary"
            is PaymentEvent.PayNewBeneficiary -> "pay_new_beneficiary"
            PaymentEvent.Idle -> "payment_landing_screen_opened"
            is PaymentEvent.ExchangeMade -> "witty_exchange_made"
            is ArticleEvent.ArticleOpen -> "article_open"
            is ArticleEvent.ArticleRead -> "article_read"
            is ArticleEvent.QuizCompleted -> "quiz_completed"
            is ArticleEvent.QuizStarted -> "quiz_started"
            is RideEvent.RideStarted -> "ride_started"
            is RideEvent.RideCancelled -> "ride_cancelled"
            is RideEvent.RideCompleted -> "ride_completed"
            // SheetAction and ResultAction values are named here but carry no parameters, because
            // toParams has no branch for them.
            SheetAction.Open -> "invite_earn_open"
            SheetAction.Expand -> "invite_history_open"
            SheetAction.Hide -> "invitation_link_clicked"
            ResultAction.Reset -> "pd2a_landing_page_entered"
            ResultAction.Select -> "pd5a_landing_page_entered"
            ResultAction.Save -> "f1a_landing_page_entered"
            ResultAction.Continue -> "f3a_landing_page_entered"
            ResultAction.Pause -> "f3b_landing_page_entered"
            ResultAction.Resume -> "f4_processing_application_landing"
            ResultAction.Refresh -> "f5a_account_Failed"
            is RegistrationEvent.MarketingAgreementChecked -> null
            else -> null
        }

    /**
     * Both keys are always present, and a null id or title becomes a null value rather than a
     * missing entry.
     */
    fun articleParams(id: String?, title: String?): Map<String, String?> =
        mapOf(
            "Article Id" to id,
            "Article Title" to title,
        )
    /**
     * Unlike the other helpers, this one omits the duration key entirely when durationSec is null.
     * For example, ("q1", "Intro", 42) gives three entries and ("q1", "Intro", null) gives two.
     */
    fun quizParams(id: String?, title: String?, durationSec: Long?): Map<String, Any?> =
        mutableListOf<Pair<String, Any?>>(
            "Quiz Id" to id,
            "Quiz Title" to title,
        ).apply {
            if (durationSec != null) {
                add("Time taken to complete the quiz, sec" to durationSec)
            }
        }.toMap()

    /**
     * Distance is passed through as the caller's string, with no formatting or unit added here,
     * and both keys are always present.
     */
    fun rideParams(rideId: String?, distance: String?): Map<String, String?> =
        mapOf(
            "Ride Id" to rideId,
            "Distance" to distance,
        )
}
