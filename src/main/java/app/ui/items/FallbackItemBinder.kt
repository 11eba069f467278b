package app.ui.items

import app.logging.Logger2
import adapter.delegate.b_2

/**
 * Logs the class of binder.b() on every bind and ignores the payloads.
 */
class FallbackItemBinder(val binder: b_2<Item>) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val delegate = "Unknown delegate for item " + binder.b()::class.java
        Logger2.instance.log(delegate)
    }
}
