/*
 * Declares operations for starting, updating and removing selections keyed by Long ids, for
 * setting active handles and anchors, and for registering listeners.
 */
package app.selection

import q1.h_2

interface SelectionRegistry {

    fun startSelection(
        questionnaire: h_2, id: Long, mode: AdjustmentMode
    )

    fun updateSelection(
        questionnaire: h_2, id: Long, offset: Long, handlesCrossed: Boolean, mode: AdjustmentMode
    ): Boolean

    fun setActiveHandle(selectionReferenced: Long)

    fun setAnchor(selectionReferenced: Long)

    fun withSelectionListener(listener: SelectionListener): SelectionListener

    fun setSelectionListener(listener: SelectionListener)
    fun clearSelections()
    fun removeSelection(id: Long)
    /**
     * isSelected answers membership queries through this map.
     */
    fun getSelectionMap(): Map<Long, Selection>

    fun lastSelectionId(): Long
}
