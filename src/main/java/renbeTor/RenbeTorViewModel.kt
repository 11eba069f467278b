/*
 * Keeps a screen's live state (query, title, selected country, loading and validity flags, a
 * length value) and events for a residence result, an explanation and going back. Construction
 * attaches observers, each given this view model, to the query, title and country.
 */
package renbeTor

import androidx.lifecycle.MutableLiveData
import app.camera.photo.MultiEventObserver
import app.kyc2.TaxResidence
import app.ui.base.BaseViewModel
import app.ui.observers.ScreenObserver
import app.livedata.SingleLiveEvent
import questionnaire.TitleObserver
import tech.prirelix.global.domain.entity.country.Country

class RenbeTorViewModel : BaseViewModel() {
    /**
     * Declared var, so the field can be replaced, but the observer attached in init stays on the
     * original instance.
     */
    var query = MutableLiveData<String>()

    val title = MutableLiveData<String>()
    val selectedCountry = MutableLiveData<Country>()

    val resultEvent = SingleLiveEvent<TaxResidence>()
    val explanationEvent = SingleLiveEvent<Unit>()
    val backEvent = SingleLiveEvent<Unit>()

    val isLoading = MutableLiveData<Boolean>()
    val isValid = MutableLiveData<Boolean>()
    val tinLength = MutableLiveData<Int>()

    init {
        // These observers are attached with observeForever and never removed here, so they are not
        // tied to any lifecycle owner.
        query.observeForever(ScreenObserver(this, 11))

        title.observeForever(TitleObserver(this, 7))

        selectedCountry.observeForever(MultiEventObserver(this, 11))
    }
}
