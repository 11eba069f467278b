/*
 * Shows an image-and-text block whose icon fades as the height offered to it shrinks. The icon is
 * fully visible above 210dp, fades linearly between 170dp and 210dp, and is hidden at or below
 * 170dp.
 */
package tech.prirelix.global.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.BaseImageTextBinding
import app.ui.util.dpToPx

class EmptyTransactionsView(context: Context, set: AttributeSet?) : ConstraintLayout(context, set, 0) {
    private var initialHeight: Int? = null
    private lateinit var binding: BaseImageTextBinding

    init {
        // Layout previews skip inflation, so binding is set only at runtime.
        if (isInEditMode.not()) {
            LayoutInflater.from(context).let {
                binding = BaseImageTextBinding.inflate(it, this, true)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Uses the size from the parent's spec, not the height that was measured.
        val height = MeasureSpec.getSize(heightMeasureSpec)

        if (initialHeight == null) {
            initialHeight = height
        }

        // Fade the icon out as the available height shrinks towards the minimum
        binding.iconIv.alpha = when {
            height <= minHeightPx -> 0.0f
            // E.g. at density 1 a height of 190 gives 1 - (210 - 190) / 40 = 0.5.
            height in minHeightPx..fadeEndPx -> 1 - 1.0f / fadeRangePx * (fadeEndPx - height)
            else -> 1.0f
        }
    }

    companion object {
        private val minHeightPx = 170.dpToPx
        private val fadeRangePx = 40.dpToPx
        private val fadeEndPx = minHeightPx + fadeRangePx
    }
}
