/*
 * Contract for a source that exposes an item count alongside a flow of its items.
 */
package app.common.paging

import app.common.flow.ItemFlow

interface CountedFlowSource<T> {
    val count: Int

    fun items(): ItemFlow<T>
}
