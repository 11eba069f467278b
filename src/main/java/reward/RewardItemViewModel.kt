package reward

import androidx.lifecycle.MutableLiveData

/**
 * One step of the affiliate onboarding pages (affiliate_onboarding_page_fragment): its number,
 * its text and its icon, as the page's binding reads them.
 */
class RewardItemViewModel {
    @JvmField val valueText = MutableLiveData<String>()
    @JvmField val titleText = MutableLiveData<String>()
    @JvmField val iconRes = MutableLiveData<Int>()
}
