/*
 * Returns true once a weak reference's referent has been collected, so cleared entries can be
 * detected.
 */
package app.cache

import java.lang.ref.WeakReference

internal object ClearedRefPredicate : Function1<WeakReference<*>, Boolean> {
    override fun invoke(ref: WeakReference<*>): Boolean = ref.get() == null
}
