package bankTransfer.beneficiarySearch.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.PaymentRepository
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import androidx.navigation.NavDirections
import beneficiary.Beneficiary

/**
 * A [BaseViewModel] implementation for searching the beneficiary list.
 *
 * It loads the beneficiaries matching the current query from a [PaymentRepository]
 * and exposes the resulting view state.
 */
class BeneficiaryListSearchViewModel(
  val repository: PaymentRepository,
  val dispatchers: ErrorListener
) : BaseViewModel() {

    /** Currently displayed content state. */
    @JvmField val resultState = MutableLiveData<ContentState>()

    /** Whether the progress indicator is shown. */
    @JvmField val loadingState = MutableLiveData<Boolean>()

    /** Currently active search query string. */
    @JvmField val queryText = MutableLiveData("")

    /** The placeholder message for an empty list. */
    @JvmField val emptyMessage = MutableLiveData<String>()

    /**
     * The last loaded list, set together with resultState, loadCompleteEvent and emptyMessage on
     * each emission.
     */
    @JvmField val beneficiaryList = MutableLiveData<List<Beneficiary>>()

    /** Initiates navigation events. */
    @JvmField val navigationEvents = SingleLiveEvent<NavDirections>()

    /**
     * A one-shot event that carries no data.
     */
    @JvmField val closeEvent = SingleLiveEvent<Unit>()

    /** Emitted after each loaded beneficiary list. */
    @JvmField val loadCompleteEvent = SingleLiveEvent<Unit>()

    /**
     * Every change to queryText or themeLiveData starts a load under the job key
     * "searchBeneficiaries". queryText starts empty, which the loader treats as no query.
     */
    init {
        // reload the beneficiaries whenever the query or the theme changes
        queryText.combine2(themeLiveData) { query, theme ->
            jobs.launch("searchBeneficiaries", viewModelScope) {
                GetBeneficiariesCoroutine(this@BeneficiaryListSearchViewModel, query, theme)
            }
        }
    }
}
