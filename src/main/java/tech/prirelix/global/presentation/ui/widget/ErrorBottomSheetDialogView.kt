/*
 * Inflates an image-and-text binding into itself and binds a ToolbarState model to it. The view
 * tree's lifecycle owner is attached on the first call that finds none set.
 */
package tech.prirelix.global.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.ImageTextBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import phone.countrypicker.ToolbarState

class ErrorBottomSheetDialogView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding: ImageTextBinding = ImageTextBinding.inflate(LayoutInflater.from(context), this, true)

    fun setModel(model: ToolbarState) {
        if (binding.lifecycleOwner == null) {
            // Looked up at call time, so it may find nothing before the view is attached; a later
            // call then tries again.
            binding.lifecycleOwner = findViewTreeLifecycleOwner()
        }

        binding.setItem(model)
    }
}
