/*
 * Turns in-app screen changes into Firebase Analytics screen-view events, and ignores every other
 * kind of tracking call. FirebaseScreenTracker is an EventSink. On construction it gets a
 * FirebaseAnalytics handle from the given Context. trackScreen then maps the Screen constant to a
 * fixed report string and logs it through that handle. trackEvent, trackTransaction,
 * setUserProperty and flush are empty, so the class keeps no state beyond the analytics handle and
 * needs no call order.
 */
package app.analytics2

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.media.AnalyticsEvent
import analytics.EventSink
import androidx.core.os.bundleOf
import app.analytics.screen.Screen
import com.google.firebase.analytics.FirebaseAnalytics
import data.ScreenRepository
import user.UserInfo

/**
 * The Context is used only as the argument to FirebaseAnalytics.getInstance during construction
 * and is not stored in a field. The class is internal, so code outside this module reaches it only
 * through the EventSink type.
 */
internal class FirebaseScreenTracker(
    context: Context,
    val repository: ScreenRepository,
) : EventSink {
    /**
     * FirebaseAnalytics.getInstance returns the library's shared instance, so every tracker built
     * this way logs into the same Firebase session. The annotation only silences the lint check
     * for this line; it grants no permission at runtime.
     */
    @SuppressLint("MissingPermission")
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Each call logs exactly one screen_view event, synchronously from the caller's point of view.
     * Nothing is deduplicated, so two calls with the same Screen produce two events. Null cannot
     * arrive because the parameter type is non-null.
     */
    override fun trackScreen(screen: Screen) {
        // The when is used as an expression and has no else branch, so the compiler requires a
        // branch for every Screen value. Adding a constant to Screen stops this file compiling
        // until a string is chosen for it. The sent string often differs from the constant name.
        // For example, Screen.AUTH_RESIDENCE is reported as "REGISTRATION_RESIDENCE_SCREEN", so
        // reports must be searched by the string here. If two constants were given the same
        // string, their events could not be told apart.
        val componentName = when (screen) {
            Screen.SPLASH -> "SPLASH_SCREEN"
            Screen.WELCOME -> "WELCOME_SCREEN"
            Screen.DASHBOARD -> "DASHBOARD_SCREEN"
            Screen.HOME -> "HOME_SCREEN"
            Screen.CHAT -> "CHAT_SCREEN"
            // This string has no _SCREEN suffix, unlike the CHAT entry above. Both forms are
            // valid, and reports store whatever literal appears here.
            Screen.CHAT_CALL -> "CHAT_CALL"
            Screen.FULL_SCREEN_SUPPORT -> "FULL_SCREEN_SUPPORT"
            // Screen.PASSCODE is reported under a COMMON_AUTH prefix, while AUTH_PASSCODE below is
            // reported with a REGISTRATION prefix. The two constants therefore stay separate in
            // reports.
            Screen.PASSCODE -> "COMMON_AUTH_PASSCODE_SCREEN"
            Screen.HOME_NOTIFICATIONS -> "HOME_NOTIFICATIONS_SCREEN"
            Screen.NOTIFICATION_UPLOAD_DOCS -> "NOTIFICATION_UPLOAD_DOCS"
            Screen.NOTIFICATION_TNC -> "NOTIFICATION_TNC"
            Screen.AUTH_RESIDENCE -> "REGISTRATION_RESIDENCE_SCREEN"
            // Screen.AUTH_RESIDENCE_COMING_SOON and AUTH_RESIDENCE_IN_WAITE_LIST are sent with an
            // ONBOARDING prefix instead of AUTH. A search for AUTH_ names in the reports will not
            // find them.
            Screen.AUTH_RESIDENCE_COMING_SOON -> "ONBOARDING_COMING_SOON_SCREEN"
            Screen.AUTH_RESIDENCE_IN_WAITE_LIST -> "ONBOARDING_ADDED_TO_WAITING_LIST_SCREEN"
            Screen.AUTH_PHONE -> "REGISTRATION_PHONE_SCREEN"
            Screen.AUTH_PHONE_OTP -> "REGISTRATION_PHONE_OTP_SCREEN"
            Screen.AUTH_EMAIL_OTP -> "REGISTRATION_EMAIL_OTP_SCREEN"
            Screen.AUTH_EMAIL -> "REGISTRATION_EMAIL_SCREEN"
            Screen.AUTH_PASSCODE -> "REGISTRATION_PASSCODE_SCREEN"
            Screen.AUTH_BIOMETRIC -> "REGISTRATION_BIOMETRIC_SCREEN"
            Screen.AUTH_EMAIL_EXISTS -> "AUTH_EMAIL_EXISTS"
            Screen.AUTH_CONFIRM_PASS_CODE_SCREEN -> "AUTH_CONFIRM_PASS_CODE_SCREEN"
            Screen.AUTH_REBIND_EMAIL -> "AUTH_REBIND_EMAIL"
            Screen.AUTH_REBIND_EMAIL_OTP -> "AUTH_REBIND_EMAIL_OTP"
            Screen.AUTH_REBIND_PHONE_OTP -> "AUTH_REBIND_PHONE_OTP"
            Screen.AUTH_REBIND_PASS_CODE -> "AUTH_REBIND_PASS_CODE"
            Screen.AUTH_REBIND_CONFIRM_PASS_CODE_SCREEN -> "AUTH_REBIND_CONFIRM_PASS_CODE_SCREEN"
            Screen.AUTH_SMS_SENT -> "REGISTRATION_SMS_SENT_SCREEN"
            Screen.AUTH_EMAIL_SENT -> "REGISTRATION_EMAIL_SENT_SCREEN"
            Screen.AUTH_SMS_REBIND_SENT -> "AUTH_SMS_REBIND_SENT"
            Screen.AUTH_EMAIL_REBIND_SENT -> "AUTH_EMAIL_REBIND_SENT"
            Screen.AUTH_CUSTOMER_CLOSED -> "AUTH_CUSTOMER_CLOSED"
            Screen.USER_INFO_ABOUT_YOU -> "USER_INFO_ABOUT_YOU_SCREEN"
            Screen.USER_INFO_NAME -> "USER_INFO_NAME_SCREEN"
            Screen.USER_INFO_ADDRESS -> "USER_INFO_RESIDENCE_SCREEN"
            Screen.USER_INFO_ADDRESS_EDIT -> "USER_INFO_ADDRESS_EDIT_SCREEN"
            Screen.USER_INFO_ADDRESS_DETAIL -> "USER_INFO_ADDRESS_DETAILS_SCREEN"
            Screen.USER_INFO_IDV_INTRO -> "USER_INFO_IDV_INTRO_SCREEN"
            Screen.USER_INFO_IDV_RETRY -> "USER_INFO_IDV_RETRY_SCREEN"
            Screen.USER_INFO_WAIT_TIN_READY -> "USER_INFO_WAIT_TIN_READY"
            Screen.USER_INFO_REVIEW_PERSONAL_DATA -> "USER_INFO_REVIEW_PERSONAL_DATA"
            Screen.ONBOARDING_STATUS_WAITING -> "ONBOARDING_STATUS_WAITING"
            Screen.ONBOARDING_STATUS_REJECTED -> "ONBOARDING_STATUS_REJECTED"
            Screen.ONBOARDING_STATUS_APPROVED -> "ONBOARDING_STATUS_APPROVED"
            Screen.ONBOARDING_STATUS_UNDERAGE -> "ONBOARDING_STATUS_UNDERAGE"
            Screen.TOP_UP_AMOUNT -> "TOP_UP_AMOUNT"
            Screen.TOP_UP_PAYMENT_METHOD -> "TOP_UP_PAYMENT_METHOD"
            Screen.TOP_UP_DEBIT_CARD -> "TOP_UP_DEBIT_CARD"
            Screen.TOP_UP_BANK_PROVIDERS -> "TOP_UP_BANK_PROVIDERS"
            Screen.TOP_UP_DEBIT_CARD_CVV -> "TOP_UP_DEBIT_CARD_CVV"
            Screen.TOP_UP_BENEFICIARY_DETAILS -> "TOP_UP_BENEFICIARY_DETAILS"
            Screen.TOP_UP_MANUAL_BANK_TRANSFER -> "TOP_UP_MANUAL_BANK_TRANSFER"
            Screen.TOP_UP_SALARY -> "TOP_UP_SALARY"
            Screen.TOP_UP_BANK_AUTH -> "TOP_UP_BANK_AUTH"
            Screen.TOP_UP_BANK_PAYMENT_AUTH -> "TOP_UP_BANK_PAYMENT_AUTH"
            // The constant spells out THREE_DS, but the event carries "TOP_UP_3DS_VERIFICATION".
            // Matching on the constant name would miss it.
            Screen.TOP_UP_THREE_DS_VERIFICATION -> "TOP_UP_3DS_VERIFICATION"
            Screen.CARD_LANDING -> "CARD_LANDING_SCREEN"
            Screen.CARD_ACCOUNT_CARDS -> "CARD_ACCOUNT_CARDS"
            Screen.CARD_CANCEL_SUCCESS -> "CARD_CANCEL_SUCCESS_SCREEN"
            Screen.CARD_CONTROL -> "CARD_CONTROL_OPTIONS_SCREEN"
            Screen.CARD_ORDER_DESIGN -> "CARD_ORDER_DESIGN_SCREEN"
            Screen.CARD_ORDER_SUBMIT_DOCS -> "CARD_ORDER_SUBMIT_DOCS"
            Screen.CARD_ORDER_ISSUED -> "CARD_ORDER_ISSUED"
            Screen.CARD_ORDER_TOPUP -> "CARD_ORDER_TOPUP"
            Screen.CARD_ORDER_3DS -> "CARD_ORDER_3DS"
            Screen.CARD_MEMBERSHIP_PAYMENT_SUCCESS -> "CARD_MEMBERSHIP_PAYMENT_SUCCESS"
            Screen.CARD_MEMBERSHIP_TOPUP_SUCCESS -> "CARD_MEMBERSHIP_TOPUP_SUCCESS"
            Screen.CARD_ORDER_ASK_TOPUP -> "CARD_ORDER_ASK_TOPUP"
            Screen.CARD_PIN_CONTROLS_SCREEN -> "CARD_PIN_CONTROLS_SCREEN"
            // Screen.CARD_DELIVERY_STATUS_SCREEN is sent as "CARD_DELIVERY_SCREEN", without the
            // STATUS part of its name.
            Screen.CARD_DELIVERY_STATUS_SCREEN -> "CARD_DELIVERY_SCREEN"
            Screen.CARD_DELIVERY_ADDRESS -> "CARD_DELIVERY_ADDRESS"
            Screen.CARD_DELIVERY_ADDRESS_MANUALLY -> "CARD_DELIVERY_ADDRESS_MANUALLY"
            Screen.CARD_CARD_GOOGLE_PAY_SCREEN -> "CARD_CARD_GOOGLE_PAY_SCREEN"
            Screen.CARD_ACTIVATE -> "CARD_ACTIVATE"
            Screen.CARD_ACTIVATION_SUCCESS -> "CARD_ACTIVATION_SUCCESS"
            Screen.CARD_CREATE_NEW_PIN -> "CARD_CREATE_NEW_PIN"
            Screen.CARD_CONFIRM_NEW_PIN -> "CARD_CONFIRM_NEW_PIN"
            Screen.PAYMENT_PAYMENTS -> "PAYMENT_PAYMENTS_SCREEN"
            Screen.PAYMENT_LIST_ACCOUNTS -> "PAYMENT_LIST_ACCOUNTS_SCREEN"
            // The reported string uses ACME where the constant uses WITTY. The same substitution
            // appears in the rewards and car branches further down.
            Screen.PAYMENT_WITTY_TO_WITTY -> "PAYMENT_ACME_TO_ACME"
            Screen.PAYMENT_PAY_BY_PHONE -> "PAYMENT_PAY_BY_PHONE"
            Screen.PAYMENT_PAY -> "PAYMENT_PAY_SCREEN"
            Screen.PAYMENT_PAY_SUBMIT -> "PAYMENT_PAY_SUBMIT_SCREEN"
            Screen.PAYMENT_PAY_BENEFICIARY -> "PAYMENT_PAY_BENEFICIARY"
            Screen.PAYMENT_PAY_BENEFICIARY_COUNTRY -> "PAYMENT_PAY_BENEFICIARY_COUNTRY"
            Screen.PAYMENT_PAY_BENEFICIARY_CURRENCY -> "PAYMENT_PAY_BENEFICIARY_CURRENCY"
            Screen.PAYMENT_PAY_BENEFICIARY_CONFIRM -> "PAYMENT_PAY_BENEFICIARY_CONFIRM"
            Screen.PAYMENT_PAY_BENEFICIARY_PROPERTIES -> "PAYMENT_PAY_BENEFICIARY_PROPERTIES"
            Screen.PAYMENT_ADD_CONTACT -> "PAYMENT_ADD_CONTACT_SCREEN"
            Screen.PAYMENT_QUOTE -> "PAYMENT_QUOTE_SCREEN"
            Screen.PAYMENT_ADD_ACCOUNT -> "PAYMENT_ADD_ACCOUNT_SCREEN"
            Screen.PAYMENT_BENEFICIARY_EDIT -> "PAYMENT_BENEFICIARY_EDIT"
            Screen.TRANSACTION_LIST -> "TRANSACTION_LIST_SCREEN"
            Screen.EDIT_PROFILE_ADDRESS -> "EDIT_PROFILE_ADDRESS_SCREEN"
            Screen.EDIT_PROFILE_ADDRESS_MANUALLY -> "EDIT_PROFILE_ADDRESS_MANUALLY"
            Screen.ACCOUNT_ACCOUNTS -> "ACCOUNT_ACCOUNTS_SCREEN"
            Screen.ACCOUNT_ACCOUNT_DETAILS -> "ACCOUNT_ACCOUNT_DETAILS_SCREEN"
            Screen.ACCOUNT_ACCOUNT_SHARE_DETAILS -> "ACCOUNT_ACCOUNT_SHARE_DETAILS"
            Screen.ACCOUNT_PICKER -> "ACCOUNT_PICKER"
            Screen.ACCOUNT_ADD -> "ACCOUNT_ADD"
            Screen.ONBOARDING_PUBLIC_FUNCTION -> "ONBOARDING_PUBLIC_FUNCTION_SCREEN"
            Screen.ONBOARDING_PUBLIC_FUNCTION_PERSON -> "ONBOARDING_PUBLIC_FUNCTION_PERSON_SCREEN"
            Screen.ONBOARDING_PUBLIC_FUNCTION_INFO -> "ONBOARDING_PUBLIC_FUNCTION_INFO_SCREEN"
            Screen.ONBOARDING_PUBLIC_FUNCTION_PERSON_INFO -> "ONBOARDING_PUBLIC_FUNCTION_PERSON_INFO_SCREEN"
            Screen.CITIZEN_TIN_SCREEN -> "CITIZEN_TIN_SCREEN"
            // This value is a human-readable phrase containing a space rather than an upper-case
            // identifier. Firebase receives it unchanged as both the screen class and the screen
            // name.
            Screen.CITIZEN_ACCOUNT_PURPOSE_SCREEN -> "Account Purpose"
            Screen.CITIZEN_EXPECTED_FUNDS_SCREEN -> "CITIZEN_EXPECTED_FUNDS_SCREEN"
            Screen.CITIZEN_SOURCE_FUNDS_SCREEN -> "CITIZEN_SOURCE_FUNDS_SCREEN"
            Screen.TAX_RESIDENCY_SCREEN -> "TAX_RESIDENCY_SCREEN"
            Screen.COUNTRY_TIN_SCREEN -> "ONBOARDING_COUNTRY_TIN_SCREEN"
            Screen.COUNTRY_TIN_REASON_SCREEN -> "ONBOARDING_CANT_PROVIDE_TIN_SCREEN"
            Screen.COUNTRY_TIN_EXPLANATION_SCREEN -> "ONBOARDING_TIN_EXPLANATION_SCREEN"
            Screen.LEGAL_DOCUMENTS -> "LEGAL_DOCS_TERMS_OF_USE"
            Screen.US_PERSON_SCREEN -> "US_PERSON_SCREEN"
            Screen.US_PERSON_INFO_SCREEN -> "US_PERSON_INFO_SCREEN"
            Screen.US_SSN_SCREEN -> "US_SSN_SCREEN"
            Screen.US_SSN_INFO_SCREEN -> "US_SSN_INFO_SCREEN"
            // Screen.FINANCE_OCCUPATION and FINANCE_EMPLOYED are reported as the mixed-case words
            // "Occupation" and "EmploymentDetails". The next branch goes back to the upper-case
            // style.
            Screen.FINANCE_OCCUPATION -> "Occupation"
            Screen.FINANCE_EMPLOYED -> "EmploymentDetails"
            Screen.FINANCE_OVERSEAS_TRANSACTION -> "FINANCE_OVERSEAS_TRANSACTION"
            // The reported string is written out here, so renaming the constant does not change
            // what is sent.
            Screen.ME_SECTION_UPDATE_PHONE_NUMBER_SCREEN -> "ME_SECTION_UPDATE_PHONE_NUMBER_SCREEN"
            // Screen.EDIT_PROFILE is reported under the ME_SECTION family, so its events group
            // with the other ME_SECTION screens in reports.
            Screen.EDIT_PROFILE -> "ME_SECTION_PERSONAL_DETAILS_SCREEN"
            Screen.CHANGE_PHONE_EMAIL_OTP -> "CHANGE_PHONE_EMAIL_OTP"
            Screen.CHANGE_EMAIL_PHONE_OTP -> "CHANGE_EMAIL_PHONE_OTP"
            Screen.CHANGE_ADDRESS_OTP -> "CHANGE_ADDRESS_OTP"
            Screen.CHANGE_PHONE_OTP -> "CHANGE_PHONE_OTP"
            Screen.MARKETING_OPT_IN -> "MARKETING_OPT_IN"
            Screen.ME_SECTION_DIALOG_SCREEN -> "ME_SECTION_DIALOG_SCREEN"
            Screen.ME_SECTION_UPDATE_EMAIL_SCREEN -> "ME_SECTION_UPDATE_EMAIL_SCREEN"
            Screen.ME_SECTION_SETTINGS_SCREEN -> "ME_SECTION_SETTINGS_SCREEN"
            Screen.ME_SECTION_LIMITS_SCREEN -> "ME_SECTION_LIMITS_SCREEN"
            Screen.ME_SECTION_LIMIT_DETAILS -> "ME_SECTION_LIMIT_DETAILS"
            Screen.ME_SECTION_LIMITS_M2M_SCREEN -> "ME_SECTION_LIMITS_M2M_SCREEN"
            Screen.ME_SECTION_SETTINGS_SUPPORT_LANGUAGE_SCREEN -> "ME_SECTION_SETTINGS_SUPPORT_LANGUAGE_SCREEN"
            Screen.ME_SECTION_SETTINGS_APP_LANGUAGE_SCREEN -> "ME_SECTION_SETTINGS_APP_LANGUAGE_SCREEN"
            Screen.ME_SECTION_SETTINGS_LANGUAGE_MENU_SCREEN -> "ME_SECTION_SETTINGS_LANGUAGE_MENU_SCREEN"
            // Changing the string would split this screen's history across two names.
            Screen.ME_SECTION_SETTINGS_COLOR_MODE -> "ME_SECTION_SETTINGS_COLOR_MODE"
            Screen.ME_SECTION_ABOUT_US -> "ME_SECTION_ABOUT_US"
            Screen.ME_SECTION_SHARE -> "ME_SECTION_SHARE"
            Screen.ME_SECTION_SHARE_INVITE_EARNINGS -> "ME_SECTION_SHARE_INVITE_EARNINGS"
            Screen.ME_SECTION_FAQ -> "ME_SECTION_FAQ"
            Screen.CHANGE_EMAIL_OTP -> "CHANGE_EMAIL_OTP"
            Screen.RESTORE_PASSCODE_PHONE_OTP -> "RESTORE_PASSCODE_PHONE_OTP"
            Screen.CARD_PROMO_SELECT_PLAN -> "CARD_PROMO_SELECT_PLAN"
            Screen.CHANGE_PASS_CODE_SCREEN -> "CHANGE_PASS_CODE_SCREEN"
            Screen.CHANGE_PASS_CODE_RELEASE_SCREEN -> "CHANGE_PASS_CODE_RELEASE_SCREEN"
            // WITTY_REWARDS_SCREEN and WITTY_REWARDS_HISTORY_SCREEN both become ACME_ strings.
            // Their names stay distinct from each other by the HISTORY part.
            Screen.WITTY_REWARDS_SCREEN -> "ACME_REWARDS_SCREEN"
            Screen.WITTY_REWARDS_HISTORY_SCREEN -> "ACME_REWARDS_HISTORY_SCREEN"
            Screen.EXCHANGE_LANDING_SCREEN -> "EXCHANGE_LANDING_SCREEN"
            Screen.EXCHANGE_CONFIRM_SCREEN -> "EXCHANGE_CONFIRM_SCREEN"
            Screen.EXCHANGE_ACCOUNT_CURRENCY_PICKER -> "EXCHANGE_ACCOUNT_CURRENCY_PICKER"
            Screen.HERO_MENU_SCREEN -> "HERO_MENU_SCREEN"
            Screen.COUNTRY_PICKER_SCREEN -> "COUNTRY_PICKER_SCREEN"
            Screen.EDUCATION_LANDING_SCREEN -> "EDUCATION_LANDING_SCREEN"
            Screen.EDUCATION_SUBJECT_LIST_SCREEN -> "EDUCATION_SUBJECT_LIST_SCREEN"
            Screen.EDUCATION_SUBJECT_SCREEN -> "EDUCATION_SUBJECT_SCREEN"
            Screen.EDUCATION_ARTICLE_SCREEN -> "EDUCATION_ARTICLE_SCREEN"
            Screen.EDUCATION_QUIZ_QUESTIONS -> "EDUCATION_QUIZ_QUESTIONS"
            Screen.EDUCATION_QUIZ_COMPLETION -> "EDUCATION_QUIZ_COMPLETION"
            Screen.EDUCATION_QUIZ_LIST -> "EDUCATION_QUIZ_LIST"
            Screen.EDUCATION_QUIZ_DETAILS -> "EDUCATION_QUIZ_DETAILS"
            Screen.SPLIT_THE_BILL_CONTACTS -> "SPLIT_THE_BILL_CONTACTS"
            Screen.SPLIT_THE_BILL_USERS_AMOUNT -> "SPLIT_THE_BILL_USERS_AMOUNT"
            Screen.SPLIT_THE_BILL_REQUEST_MONEY -> "SPLIT_THE_BILL_REQUEST_MONEY"
            Screen.SPLIT_THE_BILL_OUTGOING_REQUESTS -> "SPLIT_THE_BILL_OUTGOING_REQUESTS"
            Screen.SPLIT_THE_BILL_INCOMING_REQUESTS -> "SPLIT_THE_BILL_INCOMING_REQUESTS"
            Screen.WITTY_CAR_TNC -> "ACME_CAR_TNC"
            Screen.WITTY_CAR_RATE -> "ACME_CAR_RATE"
            Screen.WITTY_CAR_DESTINATION -> "ACME_CAR_DESTINATION"
            Screen.WITTY_CAR_BOOKING -> "ACME_CAR_BOOKING"
            Screen.WITTY_CAR_DRIVER -> "ACME_CAR_DRIVER"
            Screen.AFFILIATE_INTRO -> "AFFILIATE_INTRO"
            Screen.AFFILIATE_HOW_TO -> "AFFILIATE_HOW_TO"
            Screen.CASHBACK_STATS -> "CASHBACK_STATS_SCREEN"
            Screen.CASHBACK_ALL_OFFERS -> "CASHBACK_ALL_OFFERS"
            Screen.CASHBACK_ALL_OFFERS_SEARCH -> "CASHBACK_ALL_OFFERS_SEARCH"
            Screen.CASHBACK_HISTORY -> "CASHBACK_HISTORY"
            Screen.WITTY_CAR_QR_SCANNER -> "ACME_CAR_QR_SCANNER"
            Screen.CASHBACK_DETAILS -> "CASHBACK_DETAILS"
            Screen.CASHBACK_REFUND -> "CASHBACK_REFUND"
            Screen.LANDING_PAGE -> "LANDING_PAGE"
            Screen.LANDING_PAGE_WAIT -> "LANDING_PAGE_WAIT"
            Screen.CRYPTO_DASHBOARD -> "CRYPTO_DASHBOARD_SCREEN"
            Screen.CRYPTO_PRIVACY_POLICY -> "CRYPTO_PRIVACY_POLICY_SCREEN"
            // The final branch closes the exhaustive match. Any Screen value added later needs its
            // own line here before the code compiles.
            Screen.CRYPTO_DISCLOSURES -> "CRYPTO_DISCLOSURES_SCREEN"
        }

        // The same string is passed as both SCREEN_CLASS and SCREEN_NAME. For example,
        // Screen.TOP_UP_THREE_DS_VERIFICATION arrives with both parameters set to
        // "TOP_UP_3DS_VERIFICATION". bundleOf builds a Bundle holding only these two keys, so no
        // user or session data is attached by this method.
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_CLASS to componentName,
                FirebaseAnalytics.Param.SCREEN_NAME to componentName,
            )
        )
    }

    /**
     * Generic analytics events are dropped. The call returns Unit without touching the analytics
     * handle, so such events reach no Firebase report through this sink.
     */
    override fun trackEvent(event: AnalyticsEvent) = Unit
    /**
     * Although trackTransaction receives a Screen, it logs nothing. Callers that want a
     * screen_view for that screen must call trackScreen as well.
     */
    override fun trackTransaction(screen: Screen) = Unit
    /**
     * User properties are not forwarded to Firebase; null and non-null arguments are ignored
     * alike.
     */
    override fun setUserProperty(name: String?, value: UserInfo?) = Unit
    /**
     * Nothing is buffered in this class, so flush has no work to do. Batching and upload timing
     * are left entirely to the Firebase library.
     */
    override fun flush() = Unit
}
