/*
 * Holds measuring state for one layout config, including a host, tracked items and references, an
 * enabled flag and a last timestamp, and turns dimension values into ints.
 */
package app.layout

import androidx.biometric.b0_2
import app.geometry.LayoutConfig
import app.geometry.LayoutHost
import app.geometry.LayoutItem
import app.reference.LayoutReference

class ViewMeasureState(
    val config: LayoutConfig
) : MeasureStateBase() {
    var lastTimestamp: Long = b0_2.b(0, 0, 0, 0, 15)
    var host: LayoutHost? = null
    val items: MutableList<Any> = ArrayList()
    var enabled: Boolean = true
    /**
     * The LinkedHashSet keeps references in insertion order and ignores duplicates.
     */
    val references: MutableSet<LayoutReference> = LinkedHashSet()

    /**
     * LayoutItem values are resolved through config; a Float is truncated toward zero, so 2.9f
     * gives 2 and -2.9f gives -2; null or any other type gives 0.
     */
    override fun resolveValue(value: Any?): Int = when (value) {
        is LayoutItem -> config.resolveDimension(value.value)
        is Float -> value.toInt()
        is Int -> value
        else -> 0
    }
}
