package tormero.rate

import androidx.lifecycle.g0_2
import app.di.component2.OrderRepository
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel

class RateViewModel(repository: OrderRepository, tracker: ErrorListener) : BaseViewModel() {

    val comment: g0_2<String> = g0_2<String>()
    val rating: g0_2<Int> = g0_2<Int>()
    val ratingStars: RatingStars
    val submitEnabled: g0_2<Boolean> = g0_2<Boolean>()
    val submitEvent: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()

    val repository: OrderRepository
    val tracker: ErrorListener

    init {
        this.repository = repository
        this.tracker = tracker
        // Rating 0 disables submit. Any other value, including null, enables it and is copied into
        // rating.
        this.ratingStars = RatingStarsImpl { i ->
            submitEnabled.m(i != 0)
            rating.m(i)
        }
    }
}
