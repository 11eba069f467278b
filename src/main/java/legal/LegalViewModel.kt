package legal

import app.di.component2.StoreProvider
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent

/**
 * A view-model that exposes the legal links for the UI to open.
 */
class LegalViewModel(val repository: ErrorListener,
                     val linkProvider: StoreProvider) : BaseViewModel() {

    /**
     * Carries the URL for the UI to open, one per click.
     */
    val result = SingleLiveEvent<String>()

}
