/*
 * A modifier element that carries a factory instead of behaviour, and resolve swaps it for the
 * chain the factory builds. As a single element, it folds by applying the operation to itself
 * once.
 */
package compose.ui

import androidx.compose.ui.platform.f1_2
import androidx.compose.ui.platform.g1_2
import state.QuestionnaireDef

open class ComposedModifier(
    /**
     * Fills in the debug information of this modifier.
     */
    inspectorInfo: (f1_2) -> Unit,
    val factory: (Modifier, QuestionnaireDef, Int) -> Modifier
) : g1_2(inspectorInfo), Modifier.Element {

    override fun <R> foldIn(initial: R, operation: (Modifier.Element, R) -> R): R = operation(this, initial)
    override fun <R> foldOut(initial: R, operation: (R, Modifier.Element) -> R): R = operation(initial, this)
}
