/*
 * Forwards each Dashboard to the wrapped callback; a null callback makes every call a no-op.
 */
package app.util.callback

import app.dashboard.Dashboard

class SafeCallback(
    val callback: ((Dashboard) -> Unit)?
) : ((Dashboard) -> Unit) {
    override operator fun invoke(dashboard: Dashboard) {
        callback?.invoke(dashboard)
    }
}
