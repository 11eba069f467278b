/*
 * Shows the sent-code screen and, one second after its view is created, fires the view model's
 * completionEvent so observers can move on. Insets from all four system bars go to the container,
 * and the status bar is set to light.
 */
package app.auth.registration

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import app.binding3.ConstraintTextBinding
import app.fragment.setLightStatusBar
import app.ui.base.BaseBindingFragment
import app.ui.util.applyWindowInsets
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight
import app.ui.util.systemBarsTop
import app.view.util.WindowInsetsUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.prirelix.global.R

abstract class BaseOtpSentFragment : BaseBindingFragment<CodeSentViewModel, ConstraintTextBinding>(
    CodeSentViewModel::class.java,
    R.layout.auth_base_otp_sent_fragment
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ties LiveData bound in the layout to the view's lifecycle rather than the fragment's, so
        // updates stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        val vm = viewModel
        // Runs in the view model's scope, so the delay keeps going through view recreation; each
        // new view still starts its own launch.
        vm.viewModelScope.launch {
            delay(1000)
            vm.completionEvent.value = Unit
        }
    }

    override fun applyInsets(view: View) {
        view.applyWindowInsets { _, windowInsets ->
            WindowInsetsUtils.applyLeftInset(binding.container, windowInsets.systemBarsLeft)
            WindowInsetsUtils.applyRightInset(binding.container, windowInsets.systemBarsRight)
            WindowInsetsUtils.applyTopInset(binding.container, windowInsets.systemBarsTop)
            WindowInsetsUtils.applyBottomInset(binding.container, windowInsets.systemBarsBottom)

            // Consuming the insets keeps child views from applying them again.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun updateSystemBars() {
        requireActivity().window.setLightStatusBar()
    }


}
