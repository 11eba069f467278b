/*
 * Loads one cashback transaction by reference and turns it into display-ready LiveData fields for
 * a details screen. loadTransactionDetails sets the state to LOADING and collects the service's
 * flow. It stores each emitted transaction and switches to CONTENT, while failures are routed
 * through catchByViewModel with the error listener and screenState. The stored transaction and the
 * inherited themeLiveData are handed to combine2 together, so the block can resolve
 * theme-dependent strings and colours.
 */
package cashback.details

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.di.component2.CashbackService
import app.icons.getCategoryColor
import app.icons.getCategoryIcon
import app.icons.getCategoryLabel
import app.icons.toLatLng
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.util.ThemeUtils
import cashback.model.CashbackTransaction
import cashback.model.categoryId
import cashback.model.logoUri
import cashback.model.merchantName
import cashback.model.type
import com.google.android.gms.maps.model.LatLng
import app.livedata.SingleLiveEvent
import format.AmountFormatter
import format.DateFormatter
import graphics.ColorAlphaUtils
import state.ContentState
import tech.prirelix.global.R
import txn.category.AddressFormatter

class CashbackDetailsViewModel(
    private val detailsRepository: ErrorListener,
    private val transactionRepository: CashbackService,
    private val amountFormatter: AmountFormatter,
    private val dateFormatter: DateFormatter,
) : BaseViewModel() {

    /**
     * This field is private, and only loadTransactionDetails writes it. Every public display field
     * below is derived from it in init.
     */
    private val transactionDetails: MutableLiveData<CashbackTransaction> = MutableLiveData()
    val screenState: MutableLiveData<ContentState> = MutableLiveData()
    val location: MutableLiveData<LatLng?> = MutableLiveData()
    val title: MutableLiveData<String> = MutableLiveData()
    val statusColor: MutableLiveData<String> = MutableLiveData()
    val imageUri: MutableLiveData<Uri?> = MutableLiveData()
    val statusIcon: MutableLiveData<Int> = MutableLiveData()
    val amountText: MutableLiveData<String> = MutableLiveData()
    val cashbackLabel: MutableLiveData<String> = MutableLiveData()
    val merchantName: MutableLiveData<String?> = MutableLiveData()
    val dateText: MutableLiveData<String> = MutableLiveData()
    val addressText: MutableLiveData<String?> = MutableLiveData()
    val isRefunded: MutableLiveData<Boolean> = MutableLiveData()
    val statusBackground: MutableLiveData<Int> = MutableLiveData()
    val statusTint: MutableLiveData<Int> = MutableLiveData()
    val faqNavigationEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    init {
        // Each run overwrites every display field from the given transaction and theme, so no
        // field keeps a value left over from an earlier transaction.
        combine2(
            transactionDetails,
            themeLiveData,
        ) { transaction, theme ->
            title.value = transaction.merchant.name
            // The category label resource is resolved through the theme, so statusColor receives
            // label text.
            val colorRes = transaction.merchant.categoryId.getCategoryLabel()
            statusColor.value = ThemeUtils.getThemeString(theme, colorRes)
            imageUri.value = transaction.merchant.logoUri
            val iconRes = transaction.merchant.categoryId.getCategoryIcon()
            statusIcon.value = iconRes
            val resolvedColor = ThemeUtils.getThemeColorFromTheme(theme, transaction.merchant.categoryId.getCategoryColor())
            statusBackground.value = resolvedColor
            // The tint reuses the resolved category colour, passed through withAlpha with 40,
            // while the background gets the colour unchanged.
            statusTint.value = ColorAlphaUtils.withAlpha(resolvedColor, 40)
            amountText.value = amountFormatter
                .formatAmountWithScale(transaction.transactionAmount)
            dateText.value = dateFormatter
                .formatDateTime(transaction.transactionDate)
            merchantName.value = transaction.merchant.merchantName
            // The cashback amount is formatted the same way as the transaction amount and then
            // inserted into a themed string template.
            cashbackLabel.value = ThemeUtils.getFormattedThemeString(
                theme,
                R.string.cashback_label_cashbackAmount,
                amountFormatter.formatAmountWithScale(transaction.cashbackAmount),
            )
            // status code 4 marks a refunded transaction
            isRefunded.value = transaction.type == 4
            // Address and coordinates are optional. If the merchant has no location, or the
            // location lacks that part, the field is set to null rather than left unchanged.
            addressText.value = transaction.merchant.location?.address?.let(AddressFormatter::format)
            location.value = transaction.merchant.location?.coordinates?.toLatLng()
        }
    }

    /**
     * This must run in a coroutine and suspends while the flow is collected. Each emission
     * replaces the stored transaction and re-marks the screen as CONTENT.
     */
    suspend fun loadTransactionDetails(transactionRefNo: String) {
        screenState.value = ContentState.LOADING
        transactionRepository.getCashbackOption(transactionRefNo)
            .catchByViewModel(detailsRepository, screenState)
            .collect {
                transactionDetails.value = it
                screenState.value = ContentState.CONTENT
            }
    }
}
