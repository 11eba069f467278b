/*
 * Base fragment for passcode screens that binds a subclass's numeric keyboard to its PinView and
 * restyles the PinView from the view model's isError. On true, the items get the error background
 * and the view shakes. On false, the normal background is restored. onResume hides the soft
 * keyboard through FragmentHelper.
 */
package app.passcode2

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.fragment.FragmentHelper
import app.ui.base.BaseBindingFragment
import com.chaos.view.PinView
import tech.prirelix.global.R
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView

abstract class BasePasscodeFragment<VM : BasePasscodeViewModel, B : ViewDataBinding>(
    viewModelClass: Class<VM>,
    layoutResId: Int
) : BaseBindingFragment<VM, B>(viewModelClass, layoutResId) {

    abstract fun getKeyboardView(): NumericKeyboardView
    abstract fun getPinView(): PinView

    override fun onResume() {
        super.onResume()
        activity?.let(FragmentHelper::hideKeyboard)
    }

    override fun onStop() {
        // Clearing the signal before stopping gives the view model's init collector a null, which
        // it skips because it ignores null or empty input.
        viewModel.inputResetSignal.value = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getKeyboardView().bindInput(getPinView(), null)
        observeData(viewModel.isError) { isError ->
            if (isError) {
                getPinView().setItemBackground(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_passcode_item_error)
                )
                getPinView().startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.shake)
                )
            } else {
                getPinView().setItemBackground(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_passcode_item)
                )
            }
        }
    }

}
