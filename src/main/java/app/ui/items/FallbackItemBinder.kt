package app.ui.items

import app.logging.Logger
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

/**
 * Logs the class of binder.item on every bind and ignores the payloads.
 */
class FallbackItemBinder(val binder: AdapterDelegateViewHolder<Item>) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val delegate = "Unknown delegate for item " + binder.item::class.java
        Logger.log(delegate)
    }
}
