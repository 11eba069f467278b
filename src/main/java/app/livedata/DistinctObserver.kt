/*
 * Forwards a value to the callback only when it differs from the last one forwarded, comparing
 * arrays by content and other values by equals.
 */
package app.livedata

class DistinctObserver<T>(private val callback: (T) -> Unit) {
    private var lastValue: T? = null

    fun update(value: T) {
        with(value) {
            // A null value is dropped when the remembered value is also null, including before
            // anything has been forwarded.
            if (lastValue != null && this is Array<*>) {
                if (!contentEquals(lastValue as Array<*>)) {
                    lastValue = value
                    callback(this)
                }
            } else if (lastValue != this) {
                lastValue = this
                callback(this)
            }
        }
    }
}
