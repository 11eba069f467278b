/*
 * Decides what the landing review screen shows while documents are being checked. On creation it
 * fills the page icon and texts from the theme, then runs one job that reads onboarding state as a
 * chain of nested flows: started, verified, complete, then missing document steps. Depending on
 * the answers it navigates away, restarts the landing flow with a setup page for the first missing
 * document, or shows the review content by setting loadingState to CONTENT. pageEvent is the
 * single output that the fragment turns into navigation.
 */
package app.landing.review

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.analytics.screen.ResultAction
import country2.CountryNames
import app.di.component2.AccountRepository
import app.di.component2.EventTracker
import app.di.component2.OnboardingRepository
import app.di.component2.SettingsSnapshot
import app.landing.LandingPages
import app.landing.nav.RestartLandingAction
import app.livedata.SingleLiveEvent
import app.livedata.dispatchNavigation
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import state.ContentState
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import feature.main.dashboard.LandingMainViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import tech.prirelix.global.R
import tech.prirelix.global.feature.main.landing.LandingPageSetup

internal class LandingReviewDocumentsViewModel(
        val landingUseCase: AccountRepository,
        val documentsUseCase: OnboardingRepository,
        val dispatcher: ErrorListener,
        eventTracker: EventTracker,
        savedState: SettingsSnapshot,
) : LandingMainViewModel(savedState) {

    /** Notifies the landing page event. */
    val pageEvent = SingleLiveEvent<NavDirections>()

    init {
        eventTracker.setLogger(ResultAction.Continue)

        // The page texts are resolved again from each theme value that this observer receives.
        themeLiveData.observeChanges { themeResource ->
            icon.value = themeResource.getDrawable(R.drawable.image_landing_docs_progress)

            title.value = themeResource.getThemeString(R.string.landing_label_reviewDocsTitle)

            subtitle.value =
                themeResource.getThemeString(R.string.landing_label_reviewDocsDescription)

            actionText.value = themeResource.getThemeString(R.string.landing_label_progressEta)

            hintText.value = themeResource.getThemeString(R.string.landing_label_progressNotification)
        }

        // Each inner flow is collected only after the outer one emits. Every flow passes through
        // catchByViewModel with dispatcher and loadingState, so a failure at any level is handled
        // there.
        jobs.launch("checkTinReady", viewModelScope) {

            // Only the getLimits branch and the no-missing-step branch set the state back to
            // CONTENT; the other paths end in navigation.
            loadingState.value = ContentState.LOADING

            documentsUseCase
                .isOnboardingStarted()
                .catchByViewModel(dispatcher, loadingState)
                .collect { isOnboardingStarted ->
                    if (!isOnboardingStarted) {
                        // When onboarding has not started, the account type is loaded into user
                        // and the content is shown. There is no else branch, so the verification
                        // check below still runs afterwards.
                        landingUseCase
                            .getAccountType()
                            .catchByViewModel(dispatcher, loadingState)
                            .collect { user.value = it; loadingState.value = ContentState.CONTENT }
                    }

                    // A verified user is sent straight to toMelviZo. The completion and
                    // missing-step checks only run for users who are not verified.
                    documentsUseCase.isVerified().catchByViewModel(dispatcher, loadingState).collect { isVerified ->
                        if (isVerified) {
                            dispatchNavigation(R.id.toMelviZo, pageEvent)
                        } else {
                            documentsUseCase.isOnboardingComplete().catchByViewModel(dispatcher, loadingState).collect {
                                if (it) {
                                    // take(1) keeps only the first emitted set of steps. Because
                                    // combine keeps the last value of each source, a later
                                    // emission from getCountry still re-runs the block with that
                                    // first set of steps.
                                    combine(
                                        documentsUseCase.getOnboardingSteps().take(1),
                                        documentsUseCase.getCountry()
                                        ) { missingSteps, country -> missingSteps to country
                                    }
                                        .catchByViewModel(dispatcher, loadingState)
                                        .collect { (missingSteps, country) ->
                                            when {
                                                // The checks run in priority order: PIN, then
                                                // residence, then visa proof. Only the first needed
                                                // setup is shown. If no step is flagged, the else
                                                // branch shows the review page content.
                                                missingSteps.pinDocUploadingNeeded -> {
                                                    showSetup(LandingPages.pinSetup)
                                                }

                                                missingSteps.residenceDocUploadingNeeded -> {
                                                    showSetup(LandingPages.residencySetup)
                                                }

                                                missingSteps.visaProofDocUploadingNeeded -> {
                                                    // Unlike the other setups, the visa page has its
                                                    // first button title filled in: the button's
                                                    // subtitle string is formatted with the display name
                                                    // of the country.
                                                    val setup = LandingPages.visaSetup

                                                    // If no theme has arrived yet, themeLiveData.value
                                                    // is null, and customTitle is set to null.
                                                    setup.firstButtonData.customTitle =
                                                        themeLiveData.value?.getFormattedThemeString(
                                                            setup.firstButtonData.subtitleResId,
                                                            CountryNames.displayName(country)
                                                        )

                                                    showSetup(setup)
                                                }

                                                else -> loadingState.value = ContentState.CONTENT
                                            }
                                        }
                                } else {
                                    // When onboarding is not complete, the user is sent to the
                                    // legal screen instead of any setup page.
                                    dispatchNavigation(R.id.to_legal, pageEvent)
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Wraps the setup in a RestartLandingAction tagged "TAG_LANDING_PAGE" and posts it on
     * pageEvent, which the fragment observes and navigates with.
     */
    fun showSetup(setup: LandingPageSetup) {
        pageEvent.value = RestartLandingAction("TAG_LANDING_PAGE", setup)
    }
}
