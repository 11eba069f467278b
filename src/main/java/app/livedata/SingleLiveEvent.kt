package app.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ui.base.CallbackObserver
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events (navigation, messages, errors): each value set is delivered once,
 * to the first active observer, and not again after a configuration change.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    /** Set by setValue, cleared by the observer that takes the value (see CallbackObserver). */
    @JvmField
    val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, CallbackObserver(this, observer) as Observer<in T>)
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Sends one event with the given value. */
    @MainThread
    fun call(value: T) {
        setValue(value)
    }
}
