/*
 * Turns each drag along one orientation into DragEvents sent on a channel. DragLambda opens a
 * coroutine scope and passes it through DragScopeLambda, which repeats per gesture, and
 * DragLoopLambda, which enters the pointer-event scope, to DragDispatchLambda. DragDispatchLambda
 * waits for a down past touch slop, follows the drag, then sends one stop or cancel event.
 */
package drag

import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitDownAndSlop
import androidx.compose.foundation.gestures.awaitDrag
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

/**
 * The channel receives every DragStopped and DragCancelled event, and reverseDirection flips the
 * sign of the stop velocity.
 */
class DragLambda(private val enabled : Boolean,
                 private val onDragStart : State<(PointerInputChange) -> Boolean>,
                 private val canDrag : State<() -> Boolean>,
                 private val orientation : Orientation,
                 private val channel : Channel<DragEvent>,
                 private val reverseDirection : Boolean) {
    suspend operator fun invoke(owner : PointerInputScope) {
        // When disabled, this returns at once, so no gesture is tracked and nothing is sent.
        if (! enabled) return
        coroutineScope {
            // The scope opened here is passed down so that a cancelled drag can check whether the
            // whole loop is still active.
            DragScopeLambda(owner, onDragStart, canDrag, orientation, channel, reverseDirection)(this)
        }
    }

    class DragScopeLambda(private val label : PointerInputScope,
                          private val dragScope : State<(PointerInputChange) -> Boolean>,
                          private val enabled : State<() -> Boolean>,
                          private val orientation : Orientation,
                          private val channel : Channel<DragEvent>,
                          private val reverseDirection : Boolean) {
        suspend operator fun invoke(scope : CoroutineScope) {
            // forEachGesture runs the block once per gesture and starts over after each one ends.
            label.forEachGesture {
                DragLoopLambda(dragScope, enabled, orientation, channel, reverseDirection, scope)(this)
            }
        }
    }

    class DragLoopLambda(private val label : State<(PointerInputChange) -> Boolean>,
                         private val dragScope : State<() -> Boolean>,
                         private val orientation : Orientation,
                         private val channel : Channel<DragEvent>,
                         private val reverseDirection : Boolean,
                         private val parentScope : CoroutineScope) {
        suspend operator fun invoke(owner : PointerInputScope) {
            owner.awaitPointerEventScope {
                // invoke is an extension on AwaitPointerEventScope declared as a member, so it
                // needs both receivers, and with supplies this one. The arguments are positional:
                // here dragScope gets the onDragStart State and label gets the canDrag State, and
                // the two differ in type.
                with(DragDispatchLambda(channel, orientation, label, reverseDirection, dragScope, parentScope)) {
                    invoke()
                }
            }
        }
    }

    class DragDispatchLambda(
        private val channel : Channel<DragEvent>,
        private val orientation : Orientation,
        private val dragScope : State<(PointerInputChange) -> Boolean>,
        private val reverseDirection : Boolean,
        private val label : State<() -> Boolean>,
        private val parentScope : CoroutineScope) {
        suspend operator fun AwaitPointerEventScope.invoke() {
            // A new tracker for each gesture keeps velocity samples from earlier drags out of this
            // one.
            val velocityTracker = VelocityTracker()
            // A null result means no drag started, and the gesture then ends without an event.
            val down = awaitDownAndSlop(dragScope, label, velocityTracker, orientation) ?: return
            val dragged = try {
                awaitDrag(down, velocityTracker, channel, reverseDirection, orientation)
            }
            catch (cancellation : CancellationException) {
                // The drag is cancelled either way; the exception only propagates once the scope is no longer active
                channel.trySend(DragEvent.DragCancelled)
                // Returning instead lets forEachGesture go on to the next gesture.
                if (! parentScope.isActive) throw cancellation
                return
            }
            catch (throwable : Throwable) {
                // Any other failure still reports the drag as cancelled before the error goes up.
                channel.trySend(DragEvent.DragCancelled)
                throw throwable
            }
            val event = if (dragged) {
                // Only the axis of the orientation counts: on a vertical drag, a velocity of (120,
                // -300) gives -300, which is sent as 300 when reverseDirection is true.
                val velocity = velocityTracker.calculateVelocity().let { if (orientation == Orientation.Vertical) it.y else it.x }
                DragEvent.DragStopped(velocity * (if (reverseDirection) - 1 else 1))
            } else DragEvent.DragCancelled
            // trySend does not suspend, and its result is not checked.
            channel.trySend(event)
        }
    }
}
