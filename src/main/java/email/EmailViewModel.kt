/*
 * Holds state for an email entry screen: the typed email, its validation error, three agreement
 * flags, a derived Next-button flag and three HTML legal texts. The legal texts are rebuilt on
 * every theme change. isNextEnabled is recomputed in init from emailError and two of the flags.
 * navigateNext and emailExistsEvent are one-shot events set from outside the class, by
 * goNextContinuation and DuplicateUserCheck.
 */
package email

import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import app.di.component2.AuthService
import app.di.component2.EventTracker
import app.livedata.SingleLiveEvent
import app.livedata.combineDistinct
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.observers.ScreenObserver
import app.ui.util.TextFormatter
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import app.ui.util.resolveAttrHtml
import tech.prirelix.global.R
import validation.EmailValidator

class EmailViewModel(
    @JvmField val repository: EmailValidator,
    val registerUseCase: AuthService,
    @JvmField val resourceProvider: ErrorListener,
    val eventTracker: EventTracker
) : BaseViewModel() {

    @JvmField
    val legalAgreementText = MutableLiveData<Spanned>()
    @JvmField
    val visaTermsText = MutableLiveData<Spanned>()
    @JvmField
    val privacyPolicyText = MutableLiveData<Spanned>()

    @JvmField
    val email = MutableLiveData<String>()
    /**
     * Written only by the combineDistinct callback in init, so it holds no value until that
     * callback first runs.
     */
    val isNextEnabled = MutableLiveData<Boolean>()
    /**
     * Null means the email has no error, which isNextEnabled requires.
     */
    @JvmField
    val emailError = MutableLiveData<Int?>()
    @JvmField
    val isPrivacyAccepted = MutableLiveData<Boolean>()
    @JvmField
    val isMarketingAccepted = MutableLiveData<Boolean>()
    /**
     * Not part of the Next-button rule; goNextContinuation reads it and treats null as false.
     */
    @JvmField
    val isTermsAccepted = MutableLiveData<Boolean>()

    val navigateNext = SingleLiveEvent<Unit>()
    /**
     * Carries the email that registration rejected as a duplicate.
     */
    val emailExistsEvent = SingleLiveEvent<String>()

    /**
     * Example for the rule below: error null, privacy true and marketing null gives false, because
     * a null flag never equals true.
     */
    init {
        email.observeForever(ScreenObserver(this, 4))

        // Next is enabled only for a valid email with both required agreements accepted
        emailError.combineDistinct(isPrivacyAccepted, isMarketingAccepted) { error, privacy, marketing ->
            isNextEnabled.value = error == null && privacy == true && marketing == true
        }


        // Each theme emission rebuilds all three texts so their themed strings and links match
        // that theme.
        themeLiveData.observeChanges { theme ->
            visaTermsText.value =
                theme.resolveAttrHtml(R.string.general_button_visaTermsAndConditions, "https://www.company.example/visa-payment-card-terms-conditions-virtual-en-v2", R.string.auth_label_legalVisaAgreement)
            privacyPolicyText.value =
                theme.resolveAttrHtml(R.string.general_button_privacyPolicy, "https://www.company.example/privacy-policy", R.string.general_label_marketingAgreement)
            // Both link fragments come from TextFormatter.buildLinkHtml, are substituted into the
            // formatted agreement string, and the result is parsed as compact-mode HTML into a
            // Spanned.
            legalAgreementText.value = HtmlCompat.fromHtml(
                theme.getFormattedThemeString(
                    R.string.auth_label_legalAgreement,
                    TextFormatter.buildLinkHtml(theme.getThemeString(R.string.auth_label_termsOfUse), "https://www.company.example/terms-and-conditions"),
                    TextFormatter.buildLinkHtml(theme.getThemeString(R.string.general_button_privacyPolicy), "https://www.company.example/privacy-policy")
                ), HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }
}
