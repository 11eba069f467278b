package provider.factory

import androidx.navigation.NavDirections
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel

/**
 * The crypto wallet's privacy policy screen: the links of its statements lead on through
 * navigationEvents.
 */
class PrivacyPolicyViewModel : BaseViewModel() {
    /** Directions the screen should navigate to, delivered as one-off events. */
    val navigationEvents = SingleLiveEvent<NavDirections>()
}
