/*
 * A compound view that inflates its icon-list binding into itself and, through setModel, hands a
 * RatingStars model to that binding.
 */
package tech.prirelix.global.feature.tormero.rate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import databinding.IconListBinding
import tormero.rate.RatingStars

class RateView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    val binding: IconListBinding = IconListBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setModel(model: RatingStars) {
        binding.apply {
            // The owner is looked up only while it is unset. If the view is not yet attached the
            // lookup can give null, and the next setModel call tries again.
            if (lifecycleOwner == null) {
                lifecycleOwner = findViewTreeLifecycleOwner()
            }
            setViewModel(model)
        }
    }
}
