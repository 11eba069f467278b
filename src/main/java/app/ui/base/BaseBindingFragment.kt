/*
 * Fragment base that inflates layoutRes with data binding in onCreateView and holds the binding
 * only while the view exists. The typed binding property is valid between onCreateView and
 * onDestroyView; the view model handling comes from ViewModelFragment.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<VM : BaseViewModel, B : ViewDataBinding>(
    viewModelClass: Class<VM>,
    val layoutRes: Int
) : ViewModelFragment<VM>(viewModelClass) {
    /**
     * Nullable storage so the binding can be dropped when the view is destroyed while the fragment
     * itself lives on, for example on the back stack.
     */
    private var bindingRef: B? = null

    var binding: B
        get() = bindingRef!!
        set(value) {
            bindingRef = value
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate<B>(inflater, layoutRes, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingRef = null
    }
}
