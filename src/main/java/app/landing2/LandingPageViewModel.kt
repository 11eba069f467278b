/*
 * Drives the landing page. Whenever the theme or the page setup changes, it derives the title,
 * subtitle and both buttons' texts and icons. It then fires contentReadyEvents so the fragment
 * flushes its bindings. On creation it starts LandingDataLoader, which fills setupData and user. A
 * button tap either emits that button's own navigation id or starts collecting onboarding statuses
 * into navigationEvents.
 */
package app.landing2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AccountRepository
import app.di.component2.AppLifecycleService
import app.di.component2.EventTracker
import app.livedata.EventChannel
import app.livedata.SingleLiveEvent
import app.landing.LandingPageButtonData
import app.landing.LandingPages
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.util.ThemeUtils
import feature.main.dashboard.WelcomeViewModel
import onboarding.OnboardingStatus
import tech.prirelix.global.feature.main.landing.LandingPageSetup

class LandingPageViewModel(
	val landingRepository: AppLifecycleService,
	val sessionProvider: AccountRepository,
	val dispatcher: ErrorListener,
	val themeProvider: EventTracker,
) : WelcomeViewModel() {

	/**
	 * The single input that fills all text and icon fields through the combine2 block in init; the
	 * fragment and the loader both write it.
	 */
	val setupData = MutableLiveData<LandingPageSetup>()
	val setupDataUnused = MutableLiveData<LandingPageSetup>()
	val navigationEvents = SingleLiveEvent<OnboardingStatus>()
	val navigationIdEvents = SingleLiveEvent<Int>()

	val contentReadyEvents = EventChannel()
	val retryEvents = EventChannel()

	val title = MutableLiveData<String>()
	val subtitle = MutableLiveData<String>()
	val firstButtonText = MutableLiveData<String>()
	val firstButtonDescription = MutableLiveData<String>()
	val firstButtonIcon = MutableLiveData(0)
	val secondButtonText = MutableLiveData<String>()
	val secondButtonDescription = MutableLiveData<String>()
	val secondButtonIcon = MutableLiveData(0)
	val hasSecondButton = MutableLiveData(false)

	/**
	 * A custom text wins. Otherwise it looks up resId in the current theme. Example: with
	 * customText null and no theme set, the LiveData is set to null.
	 */
	private fun setTextOrResource(liveData: MutableLiveData<String>, resId: Int, customText: String?) {
		val text = customText ?: themeLiveData.value?.let { theme ->
			ThemeUtils.getThemeString(theme, resId)
		}
		liveData.value = text
	}

	/**
	 * A button with its own navigation target id just emits that id. A button without one, or a
	 * missing button (null data), launches LandingActionObserver instead. Each such call starts
	 * another collection in viewModelScope.
	 */
	private fun handleButtonNavigation(data: LandingPageButtonData?) {
		val customNavTargetId = data?.customNavigationTargetId
		if(customNavTargetId != null) {
			navigationIdEvents.value = customNavTargetId
		} else {
			execute(viewModelScope, dispatcher, showProgress = false) {
				LandingActionObserver(this).observe()
			}
		}
	}

	init {
		// Recomputes every field from the theme and setup, so changing either one refreshes the
		// whole page.
		combine2(themeLiveData, setupData) { theme, setup ->
				val status = LandingPages.setupToStatus[setup]
				// Screen tracking only happens for setups found in setupToStatus; the texts below
				// are set either way.
				if(status != null)
					themeProvider.trackScreen(status)

				setTextOrResource(title, setup.title, null)
				setTextOrResource(subtitle, setup.subtitle, null)

				setup.firstButtonData.apply {
					setTextOrResource(firstButtonText, titleResId, customTitle)
					setTextOrResource(firstButtonDescription, subtitleResId, null)
					firstButtonIcon.value = iconResId
				}

				// The second-button texts and icon are written only when the setup defines that button.
				hasSecondButton.value = setup.secondButtonData != null
				setup.secondButtonData?.apply {
					setTextOrResource(secondButtonText, titleResId, null)
					setTextOrResource(secondButtonDescription, subtitleResId, null)
					secondButtonIcon.value = iconResId
				}

				// Fired last, so the fragment's executePendingBindings sees every field already
				// updated.
				contentReadyEvents.value = Unit
			}

		// Starts loading as soon as the view model is created, tagged "getLandingData" for
		// launchTagged.
		launchTagged("getLandingData", viewModelScope) {
			LandingDataLoader(this).load()
		}
	}

	/**
	 * Reads setupData when tapped rather than when created, so it always acts on the current
	 * setup.
	 */
	val firstButtonHandler = object : ActionModel {
		override fun execute() {
			handleButtonNavigation(setupData.value?.firstButtonData)
		}
	}

	val secondButtonHandler = object : ActionModel {
		override fun execute() {
			handleButtonNavigation(setupData.value?.secondButtonData)
		}
	}
}
