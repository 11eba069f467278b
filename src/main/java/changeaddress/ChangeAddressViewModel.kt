/*
 * Saves the edited address. goNext sends the address built by addressSession to updateAddress
 * under identificationToken, then fires navigateEvent. The init block registers two forever
 * observers.
 */
package changeaddress

import androidx.lifecycle.MutableLiveData
import app.di.component2.AccountRepository
import app.observers.ObserverDispatcher
import app.presentation.AddressFormState
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.observers.ChangeObserver
import app.livedata.SingleLiveEvent
import tech.prirelix.global.domain.entity.user.Address

internal class ChangeAddressViewModel(
    val addressSession: AddressFormState,
    val tracker: ErrorListener,
    val addressRepository: AccountRepository,
) : BaseViewModel() {

    var identificationToken: String? = null

    val goNextEvent = SingleLiveEvent<Unit>()

    val address = MutableLiveData<Address>()

    val navigateEvent = SingleLiveEvent<Unit>()

    init {
        themeLiveData.observeForever(ObserverDispatcher(this, 10))
        address.observeForever(ChangeObserver(this, 8))
    }

    suspend fun goNext() {
        // identificationToken must be set before this call, or !! throws. If updateAddress throws,
        // navigateEvent is not fired.
        addressRepository.updateAddress(identificationToken!!, addressSession.buildAddress())
        navigateEvent.value = Unit
    }
}
