/*
 * Loads a contact's details together with the default exchange-rate account and exposes them as
 * LiveData for a pay-contact screen. Setting contactState starts loading, and its quaviVia flag
 * picks a summary looked up by phone number or a contact looked up by contactId. Each result pair
 * feeds updatePayment and the name, photo and avatar fields. Writing paymentState then refreshes
 * the info text, currency symbol and icon, while enteredAmount drives canSubmit.
 */
package selravel.pay

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.ContactRepository
import app.di.component2.ExchangeRateService
import app.drawable.TextDrawableFactory
import app.icons.getCurrencyIcon
import app.icons.getCurrencySymbol
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import kotlinx.coroutines.flow.combine
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.payment.PaymentData
import java.math.BigDecimal

class PayContactViewModel(
    val contactRepository: ContactRepository,
    val paymentRepository: ExchangeRateService,
    val dispatchers : ErrorListener
): BaseViewModel() {
    /**
     * Written here only by updatePayment; its observer derives infoText, currencySymbol and
     * currencyIconRes from the balance currency.
     */
    val paymentState = MutableLiveData<models.Account>()
    /**
     * Screen input: each new value passes through the observer in init, which starts contact
     * loading.
     */
    val contactState = MutableLiveData<app.contact.ContactDataRequest>()
    val viewState = MutableLiveData<ContentState>()
    val photoUri = MutableLiveData<Uri>()
    val avatar = MutableLiveData<Drawable>()
    val name = MutableLiveData<String>()
    val amount = MutableLiveData<Amount>()
    val enteredAmount = MutableLiveData<BigDecimal>()
    val canSubmit = MutableLiveData<Boolean>()
    val infoText = MutableLiveData<String>()
    val paymentDataEvent = SingleLiveEvent<PaymentData>()
    val navigationEvent = SingleLiveEvent<Unit>()


    val currencySymbol = MutableLiveData<String>()
    val currencyIconRes = MutableLiveData<Int>()



    init {
        contactState.observeChanges { loadContactData ->
            if (loadContactData.quaviVia) {
                // Pairs the contact with the theme from themeLiveData, which the avatar drawable
                // needs; this branch fetches a summary by the contact's phone number.
                combine2(contactState, themeLiveData) { contact, theme ->
                    jobs.launch("getContactInfo", viewModelScope) {
                        // Both branches launch under the same "getContactInfo" key and set LOADING
                        // before any data arrives.
                        viewState.value = ContentState.LOADING
                        // combine emits a new pair whenever either flow emits, once both have
                        // emitted at least once, so each emission refreshes every contact field.
                        val contactInfoFlow = combine(
                            paymentRepository.getDefaultExchangeRate(),
                            contactRepository.getContactSummary(contact.contactId.phoneNumber)
                        ) { account, contactInfo ->
                            Pair(account, contactInfo)
                        }

                        // Failures from either flow go to catchByViewModel with the ErrorListener
                        // and viewState rather than to the collector.
                        contactInfoFlow.catchByViewModel(dispatchers, viewState)
                            .collect { response ->
                                val (account, contactInfo) = response

                                // Runs before the contact fields, so paymentState and amount
                                // change within the same emission.
                                updatePayment(account)
                                name.value = contactInfo.userName
                                photoUri.value = contactInfo.avatarUrl
                                // The avatar shows the first character of the name, or none when
                                // the name is empty. For example, "anna" gives "A".
                                avatar.value = TextDrawableFactory.createTextDrawable(
                                    theme,
                                    contactInfo.userName.take(1).uppercase(),
                                    TextDrawableFactory.Params(R.attr.colorOnSurface3, R.attr.colorOnSurface, 48f, 24f)
                                )
                                viewState.value = ContentState.CONTENT
                            }
                    }
                }
            } else {
                // Same steps as the branch above, but the contact is fetched by its full contactId
                // and the photo comes from imageUri.
                combine2(contactState, themeLiveData) { contact, theme ->
                    jobs.launch("getContactInfo", viewModelScope) {
                        viewState.value = ContentState.LOADING
                        val contactInfoFlow = combine(
                            paymentRepository.getDefaultExchangeRate(),
                            contactRepository.getContact(contact.contactId)
                        ) { account, contact ->
                            Pair(account, contact)
                        }
                        contactInfoFlow.catchByViewModel(dispatchers, viewState)
                            .collect { response ->
                                val (account, contact) = response
                                updatePayment(account)
                                name.value = contact.userName
                                photoUri.value = contact.imageUri
                                avatar.value = TextDrawableFactory.createTextDrawable(
                                    theme,
                                    contact.userName.take(1).uppercase(),
                                    TextDrawableFactory.Params(R.attr.colorOnSurface3, R.attr.colorOnSurface, 48f, 24f)
                                )
                                viewState.value = ContentState.CONTENT
                            }
                    }
                }
            }
        }

        paymentState.observeChanges {
            infoText.value =
                getFormattedString(R.string.payment_label_fromToInfo, it.balance.currency.currencyCode)
            currencySymbol.value = it.balance.currency.getCurrencySymbol()
            currencyIconRes.value = it.balance.currency.getCurrencyIcon()
        }
        // Only a strictly positive amount enables submit: 0 or a negative value gives false, 0.01
        // gives true. The comparison uses compareTo, which ignores scale, so 0.00 also gives
        // false.
        enteredAmount.observeChanges {
            canSubmit.value = it > BigDecimal.ZERO
        }

    }

    /**
     * Copies the account's balance into amount; writing paymentState fires the observer in init
     * that updates the currency fields.
     */
    fun updatePayment(account: models.Account) {
        paymentState.value = account
        amount.value = account.balance
    }


}
