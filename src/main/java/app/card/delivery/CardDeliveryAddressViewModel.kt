/*
 * Holds the state of the card delivery address screen: a repository, an error listener, the
 * address form state and two one-shot events. The init block forwards every theme value into the
 * form state's own theme LiveData.
 */
package app.card.delivery

import app.di.component2.UserRepository
import app.presentation.AddressFormState
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import tech.prirelix.global.domain.entity.user.Address
import app.livedata.SingleLiveEvent

public class CardDeliveryAddressViewModel(
    public val cardDeliveryUseCase: UserRepository,
    public val dispatchers: ErrorListener,
    public val countryPicker: AddressFormState
) : BaseViewModel() {
    public val doneSignal: SingleLiveEvent<Unit> = SingleLiveEvent()
    public val selectedAddress: SingleLiveEvent<Address> = SingleLiveEvent()

    init {
        // observeForever has no lifecycle owner, so the forwarding keeps running for as long as
        // this observer stays registered.
        themeLiveData.observeForever { theme -> countryPicker.themeLiveData.value = theme }
    }
}
