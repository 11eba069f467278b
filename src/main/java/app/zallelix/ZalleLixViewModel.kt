/*
 * Drives a terms acceptance screen. Two acceptance flags combine into continueEnabled, and each
 * theme value builds two HTML terms texts. onContinueClicked replaces the records for
 * notificationId with a CRITICAL one, then emits a one-shot navigation to the splash screen.
 * notificationId must hold a value before that call, because it is read with !!.
 */
package app.zallelix

import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.di.component2.RecordRepository
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.livedata.observeChanges
import app.offers.IconKind
import app.presentation.error.ErrorListener
import state.ContentState
import app.ui.base.BaseViewModel
import app.ui.util.ThemeUtils
import tech.prirelix.global.R

class ZalleLixViewModel(
        val repository: RecordRepository,
        val dispatchers: ErrorListener
) : BaseViewModel() {

    val loadingState = MutableLiveData<ContentState>()

    val notificationId = MutableLiveData<String>()

    val virtualTermsReady = MutableLiveData<Boolean>()
    val commonTermsReady = MutableLiveData<Boolean>()

    val continueEnabled = MutableLiveData<Boolean>()

    val virtualTermsText = MutableLiveData<Spanned>()
    val commonTermsText = MutableLiveData<Spanned>()

    val navigationEvents = SingleLiveEvent<NavDirections>()

    init {
        // Continue is only possible once both terms have been accepted
        combine2(virtualTermsReady, commonTermsReady) {
            // For example, virtual true with common false gives false. Only true with true enables
            // continue.
            virtual, common ->
            continueEnabled.value = virtual && common
        }
        // Each theme value passed by observeChanges rebuilds both texts. Each text pairs its own
        // terms label and link with the shared agree-to label.
        themeLiveData.observeChanges {
            it ->
            virtualTermsText.value = ThemeUtils.resolveAttrHtml(it,
                R.string.notification_label_visaVirtual,
                "https://www.cardterms.example/visa-payment-card-terms-conditions-virtual-en",
                R.string.notification_label_agreeTo)
            commonTermsText.value = ThemeUtils.resolveAttrHtml(it,
                R.string.notification_label_visaCommon,
                "https://www.cardterms.example/visa-payment-card-terms-conditions-virtual-en-v2",
                R.string.notification_label_agreeTo)
        }
    }

    /**
     * The order matters: records for this id are cleared first, then one CRITICAL record is saved.
     * Navigation is emitted only after both suspend calls return, so an exception in either one
     * means no navigation event.
     */
    suspend fun onContinueClicked() {
        repository.clearRecords(notificationId.value!!)
        repository.saveRecord(IconKind.CRITICAL, notificationId.value!!)
        navigationEvents.setValue(ActionOnlyNavDirections(R.id.toSplashScreen))
    }

}
