package compose.input

import compose.modifier.UiModifier

/**
 * A modifier element that provides a pointer input node.
 */
interface NodeProvider : UiModifier.ElementModifier {
    /**
     * This is the node that receives pointer input for this element.
     */
    val node: PointerInputNode
}
