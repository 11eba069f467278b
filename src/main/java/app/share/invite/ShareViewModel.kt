/*
 * Backs the share screen by loading the share link and invited-customer data, then deriving an
 * onboarding summary and the three newest customers. On creation it collects the repository's
 * avatarUri and profileImage flows combined into pairs, and each pair sets shareLink,
 * customersData and the content state; errors go to the error listener with loadingState.
 * customersData is joined with themeLiveData through combine2, whose block fills onboardedText,
 * hasOnboarded and the customer slots.
 */
package app.share.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AvatarRepository
import app.di.component2.EventTracker
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.presentation.error.ErrorListener
import referral.InvitedPeople as InvitedData
import referral.InvitedPerson
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import kotlinx.coroutines.flow.combine
import tech.prirelix.global.R

class ShareViewModel(
    val repository: AvatarRepository,
    private val errorHandler: ErrorListener,
    private val customerRepository: EventTracker
) : BaseViewModel() {
    val loadingState: MutableLiveData<ContentState> = MutableLiveData<ContentState>()

    val shareLink = MutableLiveData<String>()
    val shareTextEvent = SingleLiveEvent<String>()
    val copyLinkEvent = SingleLiveEvent<String>()
    val navigateEvent = SingleLiveEvent<Unit>()

    val firstCustomer = MutableLiveData<InvitedPerson>()
    val secondCustomer = MutableLiveData<InvitedPerson>()
    val thirdCustomer = MutableLiveData<InvitedPerson>()
    val hasOnboarded = MutableLiveData<Boolean>()
    val onboardedText = MutableLiveData<String>()
    val customersData = MutableLiveData<InvitedData>()

    init {
        launchTagged("getInvitedCustomers", viewModelScope) {
            getInvitedCustomers()
        }
        // A count of zero picks the noOneOnboarded string; any positive count is formatted into
        // the xFriendsOnboarded string.
        customersData.combine2(themeLiveData) { customer, theme ->
            onboardedText.value = if (customer.count > 0) theme.getFormattedThemeString(R.string.share_label_xFriendsOnboarded,
                customer.count) else theme.getThemeString(R.string.share_label_noOneOnboarded)
            hasOnboarded.value = customer.count > 0
            // Example: items [A, B, C, D] give firstCustomer D, secondCustomer C, thirdCustomer B;
            // items [A] set only firstCustomer, and the other slots keep whatever they held
            // before.
            customer.items.apply {
                if (isNotEmpty()) {
                    // the newest customers are at the end of the list
                    firstCustomer.value = last()
                    if (size > 1) secondCustomer.value = this[this.size - 2]
                    if (size > 2) thirdCustomer.value = this[this.size - 3]
                }
            }
        }
    }

    private suspend fun getInvitedCustomers() {
        // Loading is set before collecting, and only an emitted pair moves it to content.
        loadingState.value = ContentState.LOADING
        repository.avatarUri
                .combine(repository.profileImage) { avatarUri, customers -> Pair(avatarUri, customers) }
                .catchByViewModel(errorHandler, loadingState).collect { (avatarUri, customers) ->
                    shareLink.value = avatarUri.toString()
                    customersData.value = customers
                    loadingState.value = ContentState.CONTENT
                }
    }
}
