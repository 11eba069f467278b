package app.pager.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Takes up leftover fling motion on the enabled axes, so the parent only gets the other axes. With
 * only horizontal set, a leftover Velocity(300, -500) is consumed as (300, 0) and (0, -500) goes
 * on.
 */
class AxisLockFlingBehavior(val horizontal: Boolean, val vertical: Boolean) :
    NestedScrollConnection {

    /**
     * Keeps only the components of the locked axes.
     *
     * @return An [Offset] with every other axis set to zero
     */
    fun Offset.lockAxis(): Offset {
        val x = if (horizontal) this.x else 0f
        val y = if (vertical) this.y else 0f
        return Offset(x, y)
    }

    /**
     * Keeps only the components of the locked axes.
     *
     * @return A [Velocity] with every other axis set to zero
     */
    private fun Velocity.lockAxis(): Velocity {
        val x = if (horizontal) this.x else 0f
        val y = if (vertical) this.y else 0f
        return Velocity(x, y)
    }

    /**
     * Consumes nothing before the child flings.
     */
    override suspend fun onPreFling(available: Velocity): Velocity = Velocity.Zero

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return available.lockAxis()
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Drag leftovers are not consumed and reach the parent. Only fling-driven leftovers are
        // taken up.
        return if (source == NestedScrollSource.Fling) {
            available.lockAxis()
        } else Offset.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }
}
