/*
 * Runs a screen that adds a card to Google Pay through a Tap and Pay client. Setting cardId,
 * cardTitle and the theme starts a job that stores two session values and loads the card.
 * addClicked then uses those values to look up the stored token. It either emits a new push
 * provisioning request or a resume event for an inactive token, and the screen acts on these
 * events. A GooglePayApiException turns the wallet flag off and sets the label and whether adding
 * is allowed, while canAddToWallet is also recomputed on each provisioningDetails change.
 */
package app.googlepay

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.card.Card
import app.card.CardToken
import com.google.android.gms.tapandpay.issuer.UserAddress
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.livedata.combine3
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest as ProvisioningRequest
import app.di.component2.AccountRepository
import app.di.component2.SessionRepository
import app.di.component2.UserRepository
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.card.AddCardGooglePayResult
import tech.prirelix.global.domain.exeption.api.pay.GooglePayApiException
import tech.prirelix.global.domain.type.card.CardDesignType
import app.ui.util.ThemeUtils
import user.UserInfo.UserNames as CustomerNames
import model2.TokenStatus
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient

class CardGooglePayViewModel(
	val errorListener: ErrorListener,
	val userRepository: UserRepository,
	private val sessionRepository: SessionRepository,
	private val accountRepository: AccountRepository,
	context: Context
) : BaseViewModel() {
	val cardId = MutableLiveData<String>()
	val cardTitle = MutableLiveData<String>()
	/**
	 * Filled by observeWalletDetails from the session token rather than from card data; addClicked
	 * stops without it.
	 */
	private val cardNumber = MutableLiveData<String>()
	private val expiryDate = MutableLiveData<String>()

	val cardDetails = MutableLiveData<Card>()
	/**
	 * Set true once session values arrive and false after any GooglePayApiException; addClicked
	 * branches on it.
	 */
	private val isWalletEnabled = MutableLiveData<Boolean>()
	val provisioningDetails = MutableLiveData<CardToken?>()

	val screenState = MutableLiveData<ContentState>()
	val cardDesign = MutableLiveData<CardDesignType>()

	val errorMessage = MutableLiveData<String>()

	val addClickedEvent = SingleLiveEvent<Unit>()
	val provisioningRequestEvent = SingleLiveEvent<ProvisioningRequest>()
	/**
	 * The inactive token paired with the display name that searchUsers returns.
	 */
	val resumeProvisioningEvent = SingleLiveEvent<Pair<CardToken, String>>()
	val addResultEvent = SingleLiveEvent<AddCardGooglePayResult>()

	val walletProvider: TapAndPayClient = TapAndPay.getClient(context)
	val canAddToWallet = MutableLiveData<Boolean>()

	init {
		// Resets the label on every theme change, which also replaces a not-available message set
		// earlier by handleWalletError.
		themeLiveData.observeForever { theme ->
			errorMessage.value = ThemeUtils.getThemeString(theme, R.string.card_label_addCardToGooglePay)
		}
		// Each change of id, title or theme relaunches the job keyed "getCard"; the theme is read
		// again inside with !!, so it must be set by then.
		combine3(cardId, cardTitle, themeLiveData) { id, title, _ ->
			jobs.launch("getCard", viewModelScope) {
				// Passes false so that loading the card never starts provisioning on its own.
				observeWalletDetails(false)
				loadCardGooglePay(this@CardGooglePayViewModel, id, title, themeLiveData.value!!)
			}
		}
		provisioningDetails.observeForever { cardToken ->
			canAddToWallet.value = cardToken == null || cardToken.status == TokenStatus.INACTIVE
		}
	}

	fun observeWalletDetails(addOnResume: Boolean) {
		viewModelScope.execute(errorListener) {
			// Pairs the latest token and user id; each new emission overwrites both stored values
			// and, with addOnResume true, runs addClicked again.
			combine(sessionRepository.getToken(), sessionRepository.getUserId()) { token, id ->
				token to id
			}.catchByViewModel(errorListener, screenState) {
				// handleWalletError reports true only for GooglePayApiException; other errors are
				// left to catchByViewModel.
				handleWalletError(it, screenState, themeLiveData.value)
			}.collect { (number, expiry) ->
				cardNumber.value = number
				expiryDate.value = expiry
				isWalletEnabled.value = true
				if (addOnResume) {
					addClicked()
				}
			}
		}
	}

	fun addClicked() {
		// Without session values, the screen is told through addClickedEvent instead.
		if (isWalletEnabled.value == true) {
			viewModelScope.execute(errorListener) {
				val cardId = this@CardGooglePayViewModel.cardId.value ?: return@execute
				val cardNumber = this@CardGooglePayViewModel.cardNumber.value ?: return@execute
				val expiryDate = this@CardGooglePayViewModel.expiryDate.value ?: return@execute
				val cardToken = userRepository.getUserToken(cardId, cardNumber)
				// No token starts a new provisioning and INACTIVE resumes one; any other status
				// does nothing, matching canAddToWallet being false in that case.
				if (cardToken == null) {
					callInitializePushProvisioning(cardId, cardNumber, expiryDate)
				} else if (cardToken.status == TokenStatus.INACTIVE) {
					callResumePushProvisioning(cardToken, cardId, cardNumber, expiryDate)
				}
			}
		} else {
			addClickedEvent.value = Unit
		}
	}

	private suspend fun callInitializePushProvisioning(
		cardId: String, cardNumber: String, expiryDate: String
	) {
		val userData = userRepository.searchUsers(cardId, cardNumber, expiryDate)
		// Uses only the first account emission; the phone joins country code and short number, so
		// "+1" and "5551234" give "+15551234".
		val info = accountRepository.getAccountData().map { customer ->
			UserAddress(
				CustomerNames.fullName(customer),
				customer.address.line1,
				null,
				null,
				null,
				null,
				null,
				customer.address.city,
				customer.address.country.code,
				customer.address.postcode,
				null,
				customer.phoneNumberCountryCode + customer.shortenPhoneNumber,
				false,
				null,
				null
			)
		}.first()
		provisioningRequestEvent.value = ProvisioningRequest(
			4,
			4,
			userData.opc.toByteArray(),
			userData.lastDigits,
			userData.displayName,
			info,
			false
		)
	}

	private suspend fun callResumePushProvisioning(
		cardToken: CardToken, cardId: String, cardNumber: String, expiryDate: String
	) {
		val userData = userRepository.searchUsers(cardId, cardNumber, expiryDate)
		resumeProvisioningEvent.value = cardToken to userData.displayName
	}

	/**
	 * Clears the stored address, reloads the token so canAddToWallet is recomputed, then emits
	 * Cancelled; it throws if cardDetails or cardNumber is unset.
	 */
	fun cardTokenCreated() {
		viewModelScope.execute(errorListener) {
			val cardId = cardDetails.value!!.cardId
			val cardNumber = this@CardGooglePayViewModel.cardNumber.value!!
			userRepository.removeUserAddress(cardId, cardNumber)
			provisioningDetails.value = userRepository.getUserToken(cardId, cardNumber)
			addResultEvent.value = AddCardGooglePayResult.Cancelled
		}
	}

	fun handleWalletError(
		t: Throwable,
		state: MutableLiveData<ContentState>,
		theme: Resources.Theme?
	): Boolean {
		// Codes 1 and 3 keep adding allowed with the normal label, and 2 blocks it with the
		// not-available label; theme must be non-null in these branches. Other codes change
		// neither value.
		if (t is GooglePayApiException) {
			when (t.statusCode) {
				1 -> {
					canAddToWallet.value = true
					errorMessage.value = ThemeUtils.getThemeString(theme!!, R.string.card_label_addCardToGooglePay)
				}

				3 -> {
					canAddToWallet.value = true
					errorMessage.value = ThemeUtils.getThemeString(theme!!, R.string.card_label_addCardToGooglePay)
				}

				2 -> {
					canAddToWallet.value = false
					errorMessage.value = ThemeUtils.getThemeString(theme!!, R.string.card_label_addCardToGooglePayNotAvailable)
				}
			}
			// Any API error, whatever its code, turns the wallet flag off and shows content.
			isWalletEnabled.value = false
			state.value = ContentState.CONTENT
			return true
		} else {
			return false
		}
	}
}
