package app.hero.menu

import androidx.lifecycle.Observer
import app.ui.base.LiveDataObserver

class ObserveViewModelLiveData<T>(private val fragment: PriteFenFragment<*>, private val callback: (T) -> Unit) : (T) -> Unit {
    override fun invoke(value: T) {
        // The fragment clears the request to null before observing; null is no request.
        if (value == null) return
        with(fragment) {
            // Called for its side effect of closing an expanded sheet; the held value is delivered
            // once loadingState turns true.
            isQuizCompletion()
            val loadingState = viewModel.loadingState
            loadingState.observe(
                viewLifecycleOwner,
                LiveDataObserver(Observer(ObserveOnceCallback(fragment, callback, value)), loadingState, 0)
            )
        }
    }
}
