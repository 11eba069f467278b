/*
 * Wraps an optional Dashboard callback and calls it only when it is non-null.
 */
package app.util.callback

import app.dashboard.Dashboard

class NullableCallback(
    val callback: ((Dashboard) -> Unit)?
) : ((Dashboard) -> Unit) {
    override operator fun invoke(dashboard: Dashboard) {
        callback?.invoke(dashboard)
    }
}
