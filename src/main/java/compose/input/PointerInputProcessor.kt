/*
 * Converts each raw pointer event into per-pointer changes and hit-tests them against the layout
 * tree of owner. The hits are merged into a tree of hit nodes whose root lives in measureHelper
 * and is kept across calls, and then that tree's passes are run. snapshotState carries the last
 * state of each pressed pointer from one call to the next, so a change's previous fields come from
 * the prior event. pendingNodes is a scratch list that dispatchPointer fills for one pointer at a
 * time.
 */
package compose.input

import androidx.compose.ui.platform.AndroidComposeView
import compose.node.HitTestList
import compose.node.LayoutNode

/**
 * Turns raw pointer input into pointer changes and dispatches them along the hit paths
 * found in the layout tree of [owner].
 */
class PointerInputProcessor(
    val owner: LayoutNode
) {

    /**
     * Built once from the owner's layout direction, and its root is the hit tree that every call
     * merges into.
     */
    val measureHelper: DirectionMapper = DirectionMapper(owner.layoutDirection)

    /**
     * Maps each PointerId to the stored state of a pointer that was last seen down.
     */
    val snapshotState = TypeMapper()

    /**
     * dispatchPointer fills this with the nodes hit by one pointer, and the merge treats it as a
     * path in which each node is the parent of the next.
     */
    val pendingNodes = HitTestList<PointerInputNode>()

    /**
     * Converts [consumeOldRepresentation] into pointer changes, hit-tests the pointers that need it
     * and dispatches the changes along the hit paths.
     *
     * @return 1 if the event was dispatched, or-ed with 2 if any position change was consumed.
     */
    fun processPointerChanges(
        consumeOldRepresentation: PointerInputEvent,
        parentView: ScreenPositionMapper,
        eventIsConsumed: Boolean
    ): Int {

        // LinkedHashMap keeps the changes in the pointers' event order for the passes below.
        val changesOldRepresentation =
            LinkedHashMap<PointerId, PointerChange>(consumeOldRepresentation.pointers.size)
        val pointers = consumeOldRepresentation.pointers
        for (i in 0 until pointers.size) {
            val pointer = pointers[i]
            // The previous state of a pointer is only known while it stays down.
            val previous = snapshotState.previousPointerInputData[PointerId(pointer.id)]
            // A pointer with no stored state takes its current uptime and position as the previous
            // values and previousPressed false. For example, a first touch at (10, 20) gets a
            // previous position of (10, 20), so it reads as newly pressed with zero movement.
            val previousUptime = if (previous == null) pointer.uptime else previous.uptime
            // Stored positions are in screen coordinates and are mapped back to local ones, so a
            // view that moved on screen between events doesn't show up as pointer motion.
            val previousPosition = if (previous == null) {
                pointer.position
            } else {
                (parentView as AndroidComposeView).screenToLocal(previous.positionOnScreen)
            }
            val previousPressed = if (previous == null) false else previous.down
            changesOldRepresentation[PointerId(pointer.id)] = PointerChange(
                pointer.id,
                pointer.uptime,
                pointer.position,
                pointer.down,
                previousUptime,
                previousPosition,
                previousPressed,
                ConsumptionState(),
                pointer.type,
                pointer.historical,
                pointer.scrollDelta
            )
            // The state is written after this change is built, so the change still sees the prior
            // event. On release the entry is dropped, and the next press of the same id starts
            // fresh.
            if (pointer.down) {
                snapshotState.previousPointerInputData[PointerId(pointer.id)] =
                    TypeMapper.PreviousPointer(pointer.uptime, pointer.positionOnScreen, pointer.down, pointer.type)
            } else {
                snapshotState.previousPointerInputData.remove(PointerId(pointer.id))
            }
        }

        val pointerInputEventData = PointerInputEventData(
            pointerInputEvent = consumeOldRepresentation,
            changes = changesOldRepresentation
        )

        // Without any pointer pressed now or before, every pointer is hit-tested.
        val isIn = (changesOldRepresentation.values.any { it.pressed || it.down }).not()

        // A move of a pointer already down has pressed true, so isIn is false and the pointer is
        // hit-tested only if PointerEventUtils.isHit accepts it. An event with nothing pressed
        // hit-tests every pointer.
        for (pointerInputData in pointerInputEventData.changes.values) {
            if (isIn || PointerEventUtils.isHit(pointerInputData)) {
                // The third argument is whether the pointer's type matches the constant 1
                // according to PointerKind.isSameType.
                owner.dispatchPointer(
                    pointerInputData.position,
                    pendingNodes,
                    PointerKind.isSameType(pointerInputData.type, 1),
                    true
                )

                if (!pendingNodes.isEmpty()) {
                    // Merge the hit nodes into the existing hit path tree as long as the
                    // path matches, then append new nodes for the rest.
                    val pointerId = pointerInputData.id
                    var parent: HitNodeParent = measureHelper.root
                    var merging = true
                    // For example, with an existing path A→B and new hits A, B, C, the nodes A and
                    // B are found and get this pointer id. C is not found, so merging stops and C
                    // is added as a new child of B.
                    for (j in 0 until pendingNodes.size) {
                        val node = pendingNodes.values[j] as PointerInputNode
                        var child: HitNode? = null
                        // Once one level fails to match, merging stays off, so every deeper node
                        // is appended as new.
                        if (merging) {
                            val children = parent.children
                            for (k in 0 until children.size) {
                                // Candidates are compared to the hit node with ==.
                                val candidate = children.content[k] as HitNode
                                if (candidate.node == node) {
                                    child = candidate
                                    break
                                }
                            }
                            if (child != null) {
                                child.isIn = true
                                // The id is added at most once, so repeated events from the same
                                // pointer don't duplicate it in a matched node.
                                if (!child.pointerIds.contains(PointerId(pointerId))) {
                                    child.pointerIds.add(PointerId(pointerId))
                                }
                            } else {
                                merging = false
                            }
                        }
                        if (child == null) {
                            child = HitNode(node)
                            child.pointerIds.add(PointerId(pointerId))
                            parent.children.add(child)
                        }
                        // Descends, so the next hit node is looked up among this node's children.
                        parent = child
                    }
                    // Cleared for the next pointer; when nothing was hit the list is already
                    // empty.
                    pendingNodes.clear()
                }
            }
        }

        // Runs on the root after every pointer has been merged and before the passes that use the
        // changes.
        measureHelper.root.flush()

        // processA runs first, and its result decides whether processB runs at all.
        val anyMovementConsumed =
            measureHelper.root.processA(
                pointerInputEventData.changes,
                measureHelper.helper,
                pointerInputEventData,
                eventIsConsumed
            )

        // When processA returns false, processB and hasChanges are skipped and anyChanges is
        // false.
        val anyChanges = if (anyMovementConsumed) {
            val dispatchChanges = measureHelper.root.processB(
                pointerInputEventData.changes,
                measureHelper.helper,
                pointerInputEventData,
                eventIsConsumed
            )
            // dispatchChanges is computed before this line, so hasChanges runs even when
            // dispatchChanges is already true.
            measureHelper.root.hasChanges(pointerInputEventData) || dispatchChanges
        } else {
            false
        }

        // This checks every change, hit or not, for a true consumed.any.
        val anyPositionChangeConsumed =
            pointerInputEventData.changes.values.any { it.consumed.any }

        // anyChanges alone gives 1, and both flags give 1 or 2 = 3. If processA returned false but
        // some change was consumed, the result is 2.
        return (if (anyChanges) 1 else 0) or (if (anyPositionChangeConsumed) 2 else 0)
    }
}
