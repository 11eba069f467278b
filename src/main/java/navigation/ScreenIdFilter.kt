/*
 * Filters navigation destination ids against a fixed list of screen resource ids: splash,
 * passcode, welcome, sign-in, phone and email auth, rebind, biometric, FAQ, call, country search,
 * driver and forgot-passcode screens. test reports true only for a real id that is outside that
 * list.
 */
package navigation

import app.intent.IntegerFilter
import tech.prirelix.global.R

/**
 * Returns true for a non-null destination id that is not one of [screenIds].
 */
class ScreenIdFilter: IntegerFilter {
    /**
     * Membership is a linear scan of the list. Traced: null fails the null check and gives false,
     * R.id.faqFragment is in the list and gives false, and any other id gives true.
     */
    override fun test(destinationId: Int?): Boolean =
        destinationId !in screenIds && destinationId != null

    companion object {
        /**
         * JvmField lets Java code read screenIds as a plain static field on ScreenIdFilter, with
         * no Companion accessor.
         */
        @JvmField
        val screenIds = listOf(
            R.id.splashFragment,
            R.id.passcodeFragment,
            R.id.welcomeFragment,
            R.id.signInFragment,
            R.id.authResidenceFragment,
            R.id.authAddResidenceFragment,
            R.id.authPhoneFragment,
            R.id.authSmsFragment,
            R.id.authSMSRebindSentFragment,
            R.id.authRebindPhoneOtpFragment,
            R.id.authPasscodeRebindFragment,
            R.id.authRebindConfirmFragment,
            R.id.authEmailFragment,
            R.id.authEmailExistsFragment,
            R.id.authPassCodeFragment,
            R.id.authBiometricFragment,
            R.id.confirmPassCodeFragment,
            R.id.authSMSsentFragment,
            R.id.faqFragment,
            R.id.faqSearchFragment,
            R.id.faqQuestionsListFragment,
            R.id.faqQuestionFragment,
            R.id.callFragment,
            R.id.callEndFragment,
            R.id.сustomerClosedFragment,
            R.id.callErrorDialog,
            R.id.fullScreenSupportFragment,
            R.id.countrySearchFragment,
            R.id.driverFragment,
            R.id.forgotPasscodeFragment,
            R.id.forgotPasscodeCreatePassCodeFragment,
            R.id.forgotPasscodeConfirmPassCodeFragment,
        )
    }
}
