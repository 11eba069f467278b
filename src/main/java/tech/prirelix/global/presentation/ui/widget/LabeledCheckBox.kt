/*
 * A checkbox whose label aligns with the top when the text wraps onto several lines and is centred
 * vertically otherwise, rechecked on every layout pass.
 */
package tech.prirelix.global.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatCheckBox
import tech.prirelix.global.R

class LabeledCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs, R.attr.checkboxStyle) {
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        gravity = if (lineCount > 1) Gravity.TOP else Gravity.CENTER_VERTICAL
    }
}
