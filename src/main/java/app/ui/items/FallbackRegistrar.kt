package app.ui.items

import adapter.delegate.b_2

/**
 * Attaches a FallbackItemBinder that keeps a reference to the holder it is given.
 */
object FallbackRegistrar : (b_2<Item>) -> Unit {
    override fun invoke(holder: b_2<Item>) {
        holder.a(FallbackItemBinder(holder))
    }
}
