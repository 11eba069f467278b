package viewext

import android.view.View
import androidx.core.view.updatePadding

/** Sets one side's padding, keeping the other three. */
fun View.updatePaddingLeft(left: Int) = updatePadding(left = left)

fun View.updatePaddingRight(right: Int) = updatePadding(right = right)

fun View.updatePaddingTop(top: Int) = updatePadding(top = top)

fun View.updatePaddingBottom(bottom: Int) = updatePadding(bottom = bottom)
