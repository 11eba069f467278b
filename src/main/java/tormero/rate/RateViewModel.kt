/*
 * Holds the rating screen's state: the typed comment, the chosen star count, the per-star icons
 * and whether submit is enabled, plus a one-shot submitEvent. The star picker reports each
 * selection through the callback given at construction, which keeps rating and submitEnabled in
 * step.
 */
package tormero.rate

import androidx.lifecycle.MutableLiveData
import app.di.component2.OrderRepository
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel

class RateViewModel(repository: OrderRepository, tracker: ErrorListener) : BaseViewModel() {

    val comment: MutableLiveData<String> = MutableLiveData<String>()
    val rating: MutableLiveData<Int> = MutableLiveData<Int>()
    val ratingStars: RatingStars
    val submitEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val submitEvent: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()

    val repository: OrderRepository
    val tracker: ErrorListener

    init {
        this.repository = repository
        this.tracker = tracker
        // Submit is enabled for any count other than 0, so clearing the stars, for example by
        // tapping the selected star again, disables it.
        this.ratingStars = RatingStarsImpl { i ->
            submitEnabled.setValue(i != 0)
            rating.setValue(i)
        }
    }
}
