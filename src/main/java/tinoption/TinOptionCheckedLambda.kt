package tinoption

import android.widget.RadioGroup
import app.databinding2.TinInputBinding
import app.view.util.WindowInsetsUtils

/**
 * Picking an option closes the keyboard over the TIN input.
 */
class TinOptionCheckedLambda(
    private val binding: TinInputBinding
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        WindowInsetsUtils.hideKeyboard(binding.tinInput)
    }
}
