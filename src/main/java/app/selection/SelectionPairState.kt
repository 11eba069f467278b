/*
 * Implements SelectionListener using two supplier lambdas. selectionId is only a constructor
 * parameter, not a stored property.
 */
package app.selection

import q1.h_2
import text2.o_2

class SelectionPairState(
    selectionId: Long,
    val colorsRegistry: () -> h_2,
    val selectionStates: () -> o_2
) : SelectionListener
