/*
 * Holds the state of the advertising consent screen: a consent flag that starts false, a
 * navigation event, and two HTML-styled texts rebuilt from the current theme's strings.
 */
package app.tnc.advertising

import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.di.component2.EventTracker
import app.di.component2.OnboardingRepository
import app.livedata.SingleLiveEvent
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import tech.prirelix.global.R

class AdvertisingViewModel(
    val resourceManager: ErrorListener,
    val consentRepository: OnboardingRepository,
    val analytics: EventTracker
) : BaseViewModel() {

    // region Declarations

    val navigationEvent = SingleLiveEvent<NavDirections>()
    /**
     * onDoneClickedCoroutine reads this flag, saves it and reports it.
     */
    val marketingConsent = MutableLiveData(false)
    val marketingText = MutableLiveData<Spanned>()
    val unsubscribeText = MutableLiveData<Spanned>()

    // endregion

    init {
        // Each theme value delivered by observeChanges rebuilds both texts, so they follow theme
        // switches.
        themeLiveData.observeChanges { theme ->
            val privacyLink = """<a href=https://www.company.example/privacy-policy>
                    <b>${theme.getThemeString(R.string.general_button_privacyPolicy)}</b>
                    </a>
                """

            // The privacy-policy anchor, holding the theme's bold button label, is inserted as a
            // format argument. The result is parsed in compact mode into a Spanned.
            marketingText.value = HtmlCompat.fromHtml(
                theme.getFormattedThemeString(R.string.general_label_marketingAgreement, privacyLink),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            // The unsubscribe text gets a bold contact line as its format argument in the same
            // way.
            unsubscribeText.value = HtmlCompat.fromHtml(
                theme.getFormattedThemeString(
                    R.string.onboarding_label_marketingUnSubscription,
                    """
                    <b>support@company.example</b>
                """
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
    }

}
