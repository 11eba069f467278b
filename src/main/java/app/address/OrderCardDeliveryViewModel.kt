/*
 * Holds the card delivery screen state as LiveData wired together in init. Setting order yields
 * cardDesign, and a change to it loads the account address. A new selectedAddress is formatted
 * into two lines and validated, and a valid one loads delivery options for its country. Those
 * options, combined with deliveryType, fill the price label and deliveryCost, which becomes
 * formattedCost. proceedWithCardOrder copies type, cost and address onto the order, places it and
 * posts the result for navigation.
 */
package app.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.card.DeliveryOption
import app.di.component2.AccountRepository
import app.di.component2.MembershipRepository
import app.di.component2.UserRepository
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.livedata.observeChanges
import app.livedata.postIfNotNull
import app.model2.AddressFieldId
import app.model2.ValidationId
import app.model2.DeliveryType
import app.model2.OrderNavigationData
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import country2.CountryNames.displayName
import format.AddressFormatter
import format.AmountFormatter
import java.math.BigDecimal
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.card.CardDesign
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import tech.prirelix.global.domain.entity.user.Address
import tech.prirelix.global.domain.exeption.api.ServerApiException
import tech.prirelix.global.domain.exeption.business.CardOrderIncorrectCountryException
import tech.prirelix.global.domain.type.card.CardDesignType

class OrderCardDeliveryViewModel(val addressRepository: UserRepository,
                                 val dispatcher: ErrorListener,
                                 val moneyFormatter: AmountFormatter,
                                 val addressProvider: AccountRepository,
                                 val addressLinesFormatter: AddressFormatter,
                                 val orderService: MembershipRepository
) : BaseViewModel() {
    /**
     * Set by loadData and from outside through AddressSelectedHandler; each change reformats and
     * revalidates the address.
     */
    val selectedAddress = MutableLiveData<Address>()
    val deliveryType = MutableLiveData<DeliveryType>()
    val deliveryCost = MutableLiveData<Amount>()
    val viewState = MutableLiveData<ContentState>()
    val cardDesignType = MutableLiveData<CardDesignType>()
    val formattedLine1 = MutableLiveData<String>()
    val formattedLine2 = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val deliveryCostLabel = MutableLiveData<String>()
    val formattedCost = MutableLiveData<String>()
    /**
     * Cleared when a new address arrives and set true only once delivery options for it have
     * loaded.
     */
    val isProcessing = MutableLiveData<Boolean>()
    val order = MutableLiveData<MembershipPlanOrder>()
    val cardDesign = MutableLiveData<CardDesign>()
    val deliveryOptions = MutableLiveData<List<DeliveryOption>>()
    val navigationEvents = SingleLiveEvent<Unit>()
    val orderResult = SingleLiveEvent<OrderNavigationData>()

    /**
     * Gives the field name used in validation messages; fields other than these four map to an
     * empty string.
     */
    fun hintForField(field: AddressFieldId) = when (field) {
        AddressFieldId.CITY -> getStringRes(R.string.onboarding_label_city)
        AddressFieldId.LINE1 -> getStringRes(R.string.onboarding_hint_addressLine1)
        AddressFieldId.LINE2 -> getStringRes(R.string.onboarding_hint_addressLine2)
        AddressFieldId.ZIP_CODE -> getStringRes(R.string.onboarding_hint_postcode)
        else -> ""
    }


    init {
        order.observeChanges {
            cardDesign.value = it.card?.cardDesign
        }
        cardDesign.observeChanges {
            cardDesignType.value = it.cardDesignType
            // Both this observer and the combine below launch loadData under the same job key.
            this.jobs.launch("getData", viewModelScope) {
                loadData()
            }
        }
        // Both values are ignored; the lambda only relaunches loadData.
        cardDesign.combine2(deliveryType) { _, _ ->
            this.jobs.launch("getData", viewModelScope) {
                loadData()
            }
        }
        selectedAddress.observeChanges {
            // The country goes in as its display name, and the formatter's two results are
            // destructured into the two line fields.
            val (line1, line2) = addressLinesFormatter.formatTwoLines(
                it.line1,
                it.line2,
                it.postcode,
                it.city,
                displayName(it.country)
            )
            this.formattedLine1.value = line1
            this.formattedLine2.value = line2
            this.isProcessing.value = false

            // Validation runs under its own key, separate from the getData loads.
            this.jobs.launch("validateAddressAndDeliveryOptions", viewModelScope) {
                validateAddress(it)
            }
        }
        deliveryOptions.combine2(
            deliveryType
        ) { deliveryOptions, deliveryType ->
            // The label always shows the standard delivery price, or "free" when it costs nothing
            val deliveryCost = deliveryOptions.find {
                it.deliveryType == DeliveryType.STANDARD
            }?.cost
            // compareTo on BigDecimal ignores scale, so a zero such as 0.00 counts as
            // zero here.
            if (deliveryCost != null && deliveryCost.value.compareTo(BigDecimal.ZERO) != 0) {
                this.deliveryCostLabel.value =
                    moneyFormatter.formatAmountWithDigits(deliveryCost)
                // This value is overwritten a few lines down by the selected type's cost.
                this.deliveryCost.value = deliveryCost
            } else {
                this.deliveryCostLabel.value = getStringRes(R.string.card_label_deliveryFree)
            }
            // Example: STANDARD costs 5.00, EXPRESS 12.00 and EXPRESS is selected, so the label
            // shows 5.00 but deliveryCost becomes 12.00; with no matching option it becomes null.
            val amount = deliveryOptions.find {
                it.deliveryType == deliveryType
            }?.cost
            this.deliveryCost.value = amount
        }
        deliveryCost.observeChanges {
            // Runs on deliveryCost changes, so formattedCost follows the selected type's cost
            // rather than the label.
            formattedCost.value = moneyFormatter.formatAmountWithDigits(it)
        }
    }



    /**
     * Marks the screen loading, then for each address the account flow emits, selects it, shows
     * content and resets the delivery type to STANDARD; errors go through catchByViewModel with
     * dispatcher and viewState.
     */
    suspend fun loadData() {
        viewState.value = ContentState.LOADING
        addressProvider.getAddress()
            .catchByViewModel(dispatcher, this.viewState)
            .collect {
                this.selectedAddress.value = it
                this.viewState.value = ContentState.CONTENT
                this.deliveryType.value = DeliveryType.STANDARD
            }
    }

    /**
     * Checks the address in two stages: getNearbyServices yields a list of field problems, and
     * only when it is empty are delivery options fetched for the address country code.
     */
    suspend fun validateAddress(address: Address) {
        addressRepository.getNearbyServices(address)
            .catchByViewModel(dispatcher, viewState)
            .collect {
                if (it.isNotEmpty()) {
                    // Only the first problem is reported; for example TOO_LARGE on CITY formats
                    // the exceeded-length string with the city hint.
                    errorMessage.value = when (it.first().validationResult) {
                        ValidationId.TOO_LARGE -> getFormattedString(R.string.card_label_exceededLength,hintForField(it.first().field))
                        ValidationId.NOT_BLANK -> getFormattedString(R.string.card_label_notBlank,hintForField(it.first().field))
                        else -> getStringRes(R.string.general_error_unknownError)
                    }
                    isProcessing.value = false

                } else {
                    val countryCode: String = address.country.code
                    // Country mismatches and server errors set errorMessage and return true; other
                    // errors return false and are left to catchByViewModel.
                    addressRepository.getUserContacts(countryCode)
                        .catchByViewModel(
                            dispatcher,
                            viewState,
                            onError = {
                                when (it) {
                                    is CardOrderIncorrectCountryException -> {
                                        this.errorMessage.value =
                                            getStringRes(R.string.card_label_errorCountry)
                                        return@catchByViewModel true
                                    }
                                    is ServerApiException -> {
                                        this.errorMessage.value = it.body
                                        return@catchByViewModel true
                                    }
                                    else -> return@catchByViewModel false
                                }
                            }
                        )
                        .collect {
                            // Same updates as DeliveryOptionsCollector: store options, set
                            // isProcessing and clear any earlier error.
                            this.deliveryOptions.value = it
                            this.isProcessing.value = true
                            this.errorMessage.value = null
                        }
                }
            }
    }



    suspend fun proceedWithCardOrder() {
        // Requires order to be set, since the !! throws otherwise; the order object is changed in
        // place before placeMembershipOrder sends it.
        val cardOrder = order.value!!
        cardOrder.deliveryType = deliveryType.value
        cardOrder.deliveryCost = deliveryCost.value
        cardOrder.address = selectedAddress.value
        val result = orderService.placeMembershipOrder(cardOrder)
        // The result is posted on the single-use orderResult event rather than returned.
        orderResult.postIfNotNull(result)
    }
}
