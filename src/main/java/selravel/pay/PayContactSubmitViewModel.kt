/*
 * Holds the payment submit screen's state as LiveData. Changes to paymentDataState, the theme and
 * hasPermission feed one combiner that derives the account and amount labels and loads the
 * contact, and a second combiner adds paymentStatus and contactName to build the result shown
 * through uiState. Contact loading takes one of two paths chosen by hasPermission, and only the
 * permission path records whether the contact has a local id. An insufficientFundsEvent, fired by
 * InsufficientBalanceCheck, becomes a failure result. launch wraps execute so each submission
 * hides the keyboard and raises a Boolean flag around its work.
 */
package selravel.pay

import android.Manifest
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import app.ui.base.BaseViewModel
import androidx.core.content.ContextCompat
import app.drawable.TextDrawableFactory
import app.presentation.error.ErrorListener
import app.livedata.EventChannel
import app.livedata.SingleLiveEvent
import format.AmountFormatter
import app.icons.getCurrencyIcon
import javax.inject.Inject
import app.livedata.combine2
import app.livedata.combine3
import app.livedata.combine4
import app.biometric2.ContextHolder
import app.di.component2.ContactRepository
import app.di.component2.EventTracker
import app.di.component2.PaymentRemoteService
import app.ui.util.getFormattedThemeString
import app.dialog.ui.ButtonModel
import app.dialog.ui.PaymentResultFactory
import app.dialog.ui.PaymentResultState
import app.dialog.ui.isSuccess
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.payment.PaymentData
import tech.prirelix.global.domain.entity.payment.PaymentStatusResponse

/**
 * dispatchers is an ErrorListener that both execute and catchByViewModel receive for error
 * handling.
 */
class PayContactSubmitViewModel @Inject constructor(
    private val contactRepository: ContactRepository,
    private val dispatchers: ErrorListener,
    val paymentRepository: PaymentRemoteService,
    private val amountFormatter: AmountFormatter,
    private val contextProvider: ContextHolder,
    val walletRepository: EventTracker,
) : BaseViewModel() {
    /**
     * Three states matter: true loads contact settings, false loads the plain contact, and null
     * loads nothing.
     */
    val hasPermission = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<ContentState>()
    val photoUri: MutableLiveData<Uri> = MutableLiveData()
    val avatarDrawable = MutableLiveData<Drawable>()
    val contactName: MutableLiveData<String> = MutableLiveData<String>()
    val contactSubtitle = MutableLiveData<String>()
    val paymentDataState = MutableLiveData<PaymentData>()
    val amountText = MutableLiveData<String>()
    val currencySymbolRes = MutableLiveData<Int>()
    val accountLabel = MutableLiveData<String>()
    val fromToSendLabel = MutableLiveData<String>()
    val uiState = SingleLiveEvent<PaymentResultState>()
    val navigateToSubmit = SingleLiveEvent<Unit>()
    val navigateToConfirm = SingleLiveEvent<Unit>()
    val navigateToTopUp = SingleLiveEvent<Unit>()
    val paymentStatus = MutableLiveData<PaymentStatusResponse?>()
    /**
     * Written only on the permission path; on the other path it keeps its last value, false unless
     * set before.
     */
    private var hasContactName = false
    val insufficientFundsEvent = EventChannel()
    /** Whether the payment was started from a phone number rather than a saved contact. */
    val quaviVia = MutableLiveData<Boolean>()
    /** True while a submission runs. */
    val progress = MutableLiveData<Boolean>()
    val hideKeyboard = SingleLiveEvent<Unit>()

    /**
     * Runs a submission in scope: the keyboard is hidden and state is true while it runs. Errors
     * that onError does not take are shown through errorEvent.
     */
    fun launch(
        scope: CoroutineScope,
        state: MutableLiveData<Boolean>,
        showLoading: Boolean,
        onError: ((Throwable) -> Boolean)?,
        onStart: (() -> Unit)?,
        onFinally: (() -> Unit)?,
        block: suspend () -> Unit,
    ) = execute(
        scope,
        dispatchers,
        showLoading,
        onError,
        {
            // Start hook: the keyboard is hidden and state is set to true before the caller's
            // onStart runs, so the flag is already up inside that hook.
            hideKeyboard.value = Unit
            state.value = true
            onStart?.invoke()
        },
        {
            // Finally hook clears state before the caller's onFinally, pairing with the true set
            // at start.
            state.value = false
            onFinally?.invoke()
        },
        block,
    )

    /**
     * The three observers are registered once, when the view model is constructed.
     */
    init {
        // Runs again on each change of payment data, theme or permission, so a later change can
        // start the contact load again; both branches launch under the same key, getContactInfo.
        paymentDataState.combine3(
            themeLiveData,
            hasPermission
        ) { paymentData, theme, hasPermission ->
            accountLabel.value = theme.getFormattedThemeString(
                R.string.general_label_accountName,
                paymentData.account.balance.currency.currencyCode
            )
            // The icon and the account label both come from the balance currency, not from the
            // entered amount.
            currencySymbolRes.value = paymentData.account.balance.currency.getCurrencyIcon()
            // amountText and fromToSendLabel format the same paymentData.amount with the same
            // formatter.
            amountText.value = amountFormatter.formatAmount(paymentData.amount)
            fromToSendLabel.value =
                theme.getFormattedThemeString(
                    R.string.payment_label_fromToSend,
                    amountFormatter.formatAmount(paymentData.amount)
                )
            when (hasPermission) {
                true -> jobs.launch("getContactInfo", viewModelScope) {
                    loadingState.value = ContentState.LOADING
                    // The second argument checks READ_CONTACTS again at call time; 0 is
                    // PackageManager.PERMISSION_GRANTED, so a permission revoked since
                    // hasPermission was set passes false.
                    contactRepository.getContactSettings(
                        paymentData.contactId,
                        ContextCompat.checkSelfPermission(
                            contextProvider.context,
                            Manifest.permission.READ_CONTACTS
                        ) == 0
                    ).catchByViewModel(
                        dispatchers,
                        liveData = loadingState
                    ).collect {
                        // A null or empty localId counts as not saved; the safe-call chain ends in
                        // false for null.
                        hasContactName = it.contact?.localId?.isNotEmpty() ?: false
                        // customerContactData must be present; a null here throws
                        // NullPointerException inside collect.
                        val contactData = it.customerContactData!!
                        contactName.value = contactData.userName
                        photoUri.value = contactData.avatarUrl
                        // An empty user name gives empty avatar text. Otherwise the avatar shows the
                        // uppercased first letter, so "zed" gives "Z".
                        avatarDrawable.value = TextDrawableFactory.createTextDrawable(
                            theme,
                            contactData.userName.take(1)
                                .uppercase(),
                            TextDrawableFactory.Params(
                                backgroundColorAttrId = R.attr.colorOnSurface3,
                                textColorAttrId = com.ixrerex.dv.R.attr.colorOnSurface,
                                viewSizeDP = 48F,
                                textSizeDP = 24F
                            )
                        )
                        // CONTENT is set only after name, photo and avatar are written.
                        loadingState.value = ContentState.CONTENT
                    }
                }

                // Reads the stored contact by id without any permission check and leaves
                // hasContactName unchanged.
                false -> jobs.launch("getContactInfo", viewModelScope) {
                    loadingState.value = ContentState.LOADING
                    contactRepository.getContact(paymentData.contactId)
                        .catchByViewModel(
                            dispatchers,
                            liveData = loadingState
                        ).collect {
                            contactName.value = it.userName
                            // This path takes imageUri, whereas the permission path takes
                            // avatarUrl.
                            photoUri.value = it.imageUri
                            avatarDrawable.value = TextDrawableFactory.createTextDrawable(
                                theme,
                                it.userName.take(1)
                                    .uppercase(),
                                TextDrawableFactory.Params(
                                    backgroundColorAttrId = R.attr.colorOnSurface3,
                                    textColorAttrId = com.ixrerex.dv.R.attr.colorOnSurface,
                                    viewSizeDP = 48F,
                                    textSizeDP = 24F
                                )
                            )
                            loadingState.value = ContentState.CONTENT
                        }
                }

                // Null starts no load and leaves loadingState as it was.
                null -> {}
            }
        }

        // Rebuilds the result state whenever the payment status, payment data, contact name or
        // theme changes; paymentResult is unwrapped with !!, so a null status reaching this block
        // throws.
        combine4(
            paymentStatus,
            paymentDataState,
            contactName,
            themeLiveData
        ) { paymentResult,
            paymentDataState,
            contactName,
            theme ->
            uiState.value = PaymentResultState(
                isSuccess(paymentResult!!),
                PaymentResultFactory.create(
                    contactName,
                    paymentResult,
                    theme,
                    amountFormatter,
                    // The phone number is only offered when the contact can be saved locally
                    if (!hasContactName && hasPermission.value == true) {
                        // takeIf yields the number only when READ_CONTACTS and WRITE_CONTACTS are
                        // both granted right now; with hasPermission true, no local id and
                        // WRITE_CONTACTS denied, the argument is null.
                        paymentDataState.contactId.phoneNumber.takeIf {
                            ContextCompat.checkSelfPermission(
                                contextProvider.context,
                                Manifest.permission.READ_CONTACTS
                            ) == 0 &&
                                    ContextCompat.checkSelfPermission(
                                        contextProvider.context,
                                        Manifest.permission.WRITE_CONTACTS
                                    ) == 0
                        }
                    } else null
                )
            )
        }

        // The event value is ignored; the theme alone feeds the insufficient-funds dialog, and
        // success is always false.
        insufficientFundsEvent.combine2(themeLiveData) { _, theme ->
            uiState.value = PaymentResultState(
                false,
                PaymentResultFactory.createInsufficientFunds(theme)
            )
        }
    }
}
