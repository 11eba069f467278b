/*
 * Lays out a horizontal picker whose children shrink and fade with their distance from the centre
 * of the width, recomputed after each layout pass and each horizontal scroll. After a scroll, when
 * selectionListener is set, the child with the largest scale counts as selected and its Int tag is
 * written as a BigDecimal into PayContactFragment's viewModel.enteredAmount. The fragment is
 * reached by casting the listener to CashbackBalanceBinding. Setting ignoreTouches blocks user
 * scrolling through canScrollHorizontally.
 */
package tech.prirelix.global.presentation.ui.widget.amountpicker

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.min
import listener.CashbackBalanceBinding
import tech.prirelix.global.feature.selraVel.pay.PayContactFragment

open class PickerLayoutManager : LinearLayoutManager {

    /**
     * Has no methods; setting one only switches on selection tracking in scrollHorizontallyBy,
     * which casts it to reach the fragment.
     */
    interface SelectionListener

    private var scaleDownBy = 0.66f
    private var scaleDownDistance = 0.9f
    var selectionListener: SelectionListener? = null
    private var alphaDownBy = 0.66f
    private var alphaDownDistance = 0.7f
    private var alphaEnabled = true

    /** While true the user cannot scroll the picker; it moves only when the code scrolls it. */
    var ignoreTouches = false

    /** Share of half the width over which children shrink; 0.9 by default. */
    var normalDistanceScaling: Float
        get() = scaleDownDistance
        set(value) {
            scaleDownDistance = value
        }

    /** How much a child shrinks at the end of that distance; 0.66 by default. */
    var selectedDistanceScaling: Float
        get() = scaleDownBy
        set(value) {
            scaleDownBy = value
        }

    /** Share of half the width over which children fade; 0.7 by default. */
    var normalAlpha: Float
        get() = alphaDownDistance
        set(value) {
            alphaDownDistance = value
        }

    /** How much a child fades at the end of that distance; 0.66 by default. */
    var selectedAlpha: Float
        get() = alphaDownBy
        set(value) {
            alphaDownBy = value
        }

    override fun canScrollHorizontally(): Boolean = !ignoreTouches && super.canScrollHorizontally()

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )


    /**
     * Example: width 1000 gives a centre of 500 and a 450 px scale range, so a child centred at
     * 275 is 225 px away and gets scale 1 - 0.66 * 225 / 450 = 0.67, and alpha over a 350 px range
     * is about 0.58; from 450 px out the scale stays at 0.34.
     */
    private fun applyScaleAndAlpha() {
        val childRectCenterY = width / 2f
        val scaleDownDistanceInPx = scaleDownDistance * childRectCenterY

        for (i in 0 until childCount) {
            val elementView = getChildAt(i) ?: return
            // Despite the Y in the names, these are the decorated left and right edges, so
            // distances are measured along x.
            val childStartYPos =
                getDecoratedLeft(elementView).toFloat()
            val childEndYPos = getDecoratedRight(elementView).toFloat()
            val childCenterY = (childEndYPos + childStartYPos) / 2f
            val distanceFromCenter = childRectCenterY - childCenterY
            val absDistance = min(scaleDownDistanceInPx, abs(distanceFromCenter))
            val scale = ((-scaleDownBy * absDistance) / scaleDownDistanceInPx) + 1f
            elementView.scaleX = scale
            elementView.scaleY = scale
            if (alphaEnabled) {
                val alphaDownDistanceInPx = alphaDownDistance * childRectCenterY
                val alphaAbsDistance = min(alphaDownDistanceInPx, abs(distanceFromCenter))
                elementView.alpha =
                    -alphaDownBy * alphaAbsDistance / alphaDownDistanceInPx + 1.0f
            }
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // Vertical orientation consumes no scroll and skips both scaling and selection.
        if (orientation != RecyclerView.HORIZONTAL) {
            return 0
        }
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        // Scaling must follow the scroll so that the selection loop below reads the new scales.
        applyScaleAndAlpha()

        if (selectionListener != null) {
            var i = 0
            var bigScale = 0.0f
            var selectedView = 0
            // The strict comparison keeps the first child when scales tie.
            while (i < childCount) {
                if (bigScale < getChildAt(i)!!.scaleY) {
                    bigScale = getChildAt(i)!!.scaleY
                    selectedView = i
                }
                i++
            }
            val selected = getChildAt(selectedView)!!
            // The largest child is the centred one; its tag holds the amount
            val fragment = (selectionListener as CashbackBalanceBinding).fragment as PayContactFragment
            fragment.viewModel.enteredAmount.value =
                BigDecimal.valueOf((selected.tag as Int).toLong())

        }

        return scrolled
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Applying scale and alpha after layout gives the children their sizes before any scroll
        // happens.
        super.onLayoutChildren(recycler, state)
        applyScaleAndAlpha()
    }
}
