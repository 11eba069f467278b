/*
 * Builds the fixed set of landing-page setups once, when the object is first used. Each setup
 * pairs title and subtitle strings with one or two buttons and, for five of them, the onboarding
 * statuses it covers. allSetups holds those five status-bound setups. The residency, pin and visa
 * setups are exposed on their own and get no stages here. setupToStatus links six setups to a
 * ResultAction, so a lookup for pin or visa returns null.
 */
package app.landing

import app.analytics.screen.ResultAction
import onboarding.OnboardingStatus
import tech.prirelix.global.R
import tech.prirelix.global.feature.main.landing.LandingPageSetup

object LandingPages {
    @JvmField
    val allSetups: List<LandingPageSetup>

    @JvmField
    val setupToStatus: Map<LandingPageSetup, ResultAction>

    @JvmField
    val residencySetup: LandingPageSetup

    @JvmField
    val pinSetup: LandingPageSetup

    @JvmField
    val visaSetup: LandingPageSetup

    init {
        // Setups that omit title, subtitle or the second button use the LandingPageSetup
        // constructor defaults. A button built without a fourth argument keeps
        // customNavigationTargetId null.
        val prospectKycVerification = LandingPageSetup(
            firstButtonData = LandingPageButtonData(
                R.string.landing_title_verifyContinue,
                R.string.landing_subtitle_verifyContinue,
                R.drawable.ic_landing_verification_on_bg
            ),
            stages = listOf(OnboardingStatus.PROSPECT_KYC_STARTED)
        )

        // This is the only setup with a second button; it routes to R.id.toHelp. The rejected
        // setup reuses the same help button as its first button.
        val prospectKyc = LandingPageSetup(
            title = R.string.landing_title_start,
            firstButtonData = LandingPageButtonData(
                R.string.landing_title_startContinue,
                R.string.landing_subtitle_startContinue,
                R.drawable.ic_landing_continue_onboarding_on_bg
            ),
            secondButtonData = LandingPageButtonData(
                R.string.landing_title_startOpenHelp,
                R.string.landing_subtitle_startOpenHelp,
                R.drawable.ic_landing_chat_on_bg,
                R.id.toHelp
            ),
            stages = listOf(OnboardingStatus.PROSPECT_KYC)
        )

        // One setup covers two statuses, address and taxes, so both steps show the same page. It
        // borrows the subtitle string of the start button.
        val prospectPersonalDetails = LandingPageSetup(
            firstButtonData = LandingPageButtonData(
                R.string.landing_title_personalDetailsContinue,
                R.string.landing_subtitle_startContinue,
                R.drawable.ic_landing_personal_details_on_bg
            ),
            stages = listOf(
                OnboardingStatus.PROSPECT_PERSONAL_DETAILS_ADDRESS,
                OnboardingStatus.PROSPECT_PERSONAL_DETAILS_TAXES
            )
        )

        val prospectFinancialDetails = LandingPageSetup(
            subtitle = R.string.landing_subtitle_financial,
            firstButtonData = LandingPageButtonData(
                R.string.landing_title_financialContinue,
                R.string.landing_subtitle_startContinue,
                R.drawable.ic_landing_financial_on_bg
            ),
            stages = listOf(OnboardingStatus.PROSPECT_FINANCIAL_DETAILS)
        )

        val prospectRejected = LandingPageSetup(
            title = R.string.landing_title_userRejected,
            subtitle = R.string.landing_subtitle_userRejected,
            firstButtonData = LandingPageButtonData(
                R.string.landing_title_startOpenHelp,
                R.string.landing_subtitle_startOpenHelp,
                R.drawable.ic_landing_chat_on_bg,
                R.id.toHelp
            ),
            stages = listOf(OnboardingStatus.REJECTED)
        )

        residencySetup = LandingPageSetup(
            title = R.string.landing_title_residency,
            subtitle = R.string.landing_subtitle_residency,
            firstButtonData = LandingPageButtonData(
                R.string.landing_title_residencyContinue,
                R.string.landing_subtitle_residencyContinue,
                R.drawable.ic_landing_personal_details_on_bg,
                R.id.toDocProof
            )
        )

        pinSetup = LandingPageSetup(
            title = R.string.landing_title_residency,
            subtitle = R.string.landing_subtitle_residency,
            firstButtonData = LandingPageButtonData(
                R.string.landing_title_pinContinue_v3,
                R.string.landing_subtitle_pinContinue_v3,
                R.drawable.ic_landing_personal_details_on_bg,
                R.id.toDocProof
            )
        )

        visaSetup = LandingPageSetup(
            title = R.string.landing_title_residency,
            subtitle = R.string.landing_subtitle_residency,
            firstButtonData = LandingPageButtonData(
                R.string.landing_title_visaContinue,
                R.string.landing_subtitle_visaContinue,
                R.drawable.ic_landing_personal_details_on_bg,
                R.id.toDocProof
            )
        )

        // Lists only the five status-bound setups, in onboarding order. Code that searches this
        // list by status can never return residency, pin or visa.
        allSetups =
            listOf(
                prospectKycVerification, prospectKyc, prospectPersonalDetails,
                prospectFinancialDetails, prospectRejected
            )
        // The keys depend on LandingPageSetup equality. Both KYC setups map to Reset, residency is
        // the only setup outside allSetups with an entry, and mapOf keeps this insertion order
        // when iterated.
        setupToStatus = mapOf(
            Pair(prospectKycVerification, ResultAction.Reset),
            Pair(prospectKyc, ResultAction.Reset),
            Pair(prospectPersonalDetails, ResultAction.Select),
            Pair(prospectFinancialDetails, ResultAction.Save),
            Pair(prospectRejected, ResultAction.Refresh),
            Pair(residencySetup, ResultAction.Pause)
        )
    }
}
