package profile.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import app.binding4.ActivityScreenBinding
import app.fragment.hideKeyboard
import app.ui.base.BaseBindingFragment
import app.ui.base.BaseFragment2
import app.ui.base.BaseViewModel
import app.ui.util.applyWindowInsets
import tech.prirelix.global.R

/**
 * Shared shell for profile sections with a toolbar, step label, title and activity bar. Subclasses
 * give the content layout and the texts.
 */
abstract class BaseProfileSectionFragment<VM : BaseViewModel, B : ViewDataBinding>(
    modelClass: Class<VM>,
    @LayoutRes private val contentLayoutId: Int
) : BaseBindingFragment<VM, ActivityScreenBinding>(
    modelClass,
    R.layout.profile_base_me_section_fragment
) {
    companion object {
        const val NO_VALUE = 0

    }

    lateinit var binding2: B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ActivityScreenBinding>(
            inflater,
            layoutRes,
            container,
            false
        )
        // Set before onViewCreated, which uses binding through the base class.
        _binding = binding
        // The section content is inflated into the shared scroll container
        binding2 = DataBindingUtil.inflate(inflater, contentLayoutId, binding.contentScroll, true)
        return binding.root
    }

    @StringRes
    abstract fun getSubtitleRes(): Int?

    @StringRes
    abstract fun getTitleRes(): Int?

    abstract fun getActivityTotal(): Int

    abstract fun getActivityProgress(): Int

    override fun onStop() {
        super.onStop()
        // Hides the keyboard when the screen stops, so it does not linger.
        hideKeyboard()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            this.stepLabelText.run {
                // A null title hides the step label.
                getTitleRes()?.let {
                    visibility = View.VISIBLE

                    text = getString(it)
                } ?: kotlin.run {
                    visibility = View.GONE
                }
            }

            // A null subtitle leaves titleText as the layout sets it.
            getSubtitleRes()?.let {
                titleText.text = getString(it)
            }

            activityBar.run {
                setActivityTotal(getActivityTotal())
                setActivityProgress(getActivityProgress())
            }
        }

        view.applyWindowInsets(BaseFragment2.InsetsListener)
    }

}
