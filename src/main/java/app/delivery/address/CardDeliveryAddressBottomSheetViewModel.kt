/*
 * Builds the address list for the card-delivery picker. The account's address comes first,
 * followed by the user's saved addresses. Loading starts in init, so LOADING is set when the view
 * model is created, and CONTENT follows each combined emission.
 */
package app.delivery.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AccountRepository
import app.di.component2.UserRepository
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import kotlinx.coroutines.flow.combine
import tech.prirelix.global.domain.entity.user.Address

class CardDeliveryAddressBottomSheetViewModel(
    private val userRepository: UserRepository,
    private val useCase: AccountRepository,
    private val repository: ErrorListener
) : BaseViewModel() {

    val loadState = MutableLiveData<ContentState>()
    val addresses = MutableLiveData<List<Address>>()
    val selectedAddress = SingleLiveEvent<Address>()
    val dismissEvent = SingleLiveEvent<Unit>()

    init {
        jobs.launch("getAddress", viewModelScope) {
            loadState.value = ContentState.LOADING
            val clientAddress = useCase.getAddress()
            val savedAddresses =
                userRepository.getUserAddresses()
            // combine waits until both flows have emitted, then emits again whenever either one
            // changes. For example, client A with saved [B, C] gives [A, B, C]. A saved copy of
            // the client address is not removed.
            combine(clientAddress, savedAddresses) { client, saved ->
                    mutableListOf<Address>().apply {
                        add(client)
                        addAll(saved)
                    }
                }.catchByViewModel(
                repository,
                loadState
            )
                .collect {
                    addresses.value = it
                    loadState.value = ContentState.CONTENT
                }
        }
    }
}
