/*
 * Base for profile section screens that share one outer layout holding a toolbar, step label,
 * title and activity bar. onCreateView inflates that outer layout and then the subclass's own
 * layout inside it, so both bindings exist before onViewCreated fills the header. The header
 * values come from the abstract title, subtitle and activity members that each subclass supplies,
 * along with its view model and binding types. Leaving a section hides the keyboard.
 */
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
import app.biometric2.MessageDisplay
import app.fragment.hideKeyboard
import app.ui.base.BaseBindingFragment
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.util.applyWindowInsets
import tech.prirelix.global.R

abstract class BaseProfileSectionFragment<VM : BaseViewModel, B : ViewDataBinding>(
    viewModelClass: Class<VM>,
    @LayoutRes private val layoutId: Int
) : BaseBindingFragment<VM, B>(
    viewModelClass,
    layoutId
) {
    companion object {
        const val NO_VALUE = 0

    }

    /**
     * Set in onCreateView; because it is lateinit, reading it earlier throws.
     */
    lateinit var binding2: ActivityScreenBinding

    /** The sections show their dialogs and messages through the screen's navigator. */
    val messageHost: MessageDisplay
        get() = navigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ActivityScreenBinding>(
            inflater,
            R.layout.profile_base_me_section_fragment,
            container,
            false
        )
        binding2 = binding
        // The section content is inflated into the shared scroll container
        this.binding = DataBindingUtil.inflate(inflater, layoutId, binding.contentFl, true)
        return binding.root
    }

    /**
     * Both resource IDs are read in onViewCreated, so subclasses must be able to supply them by
     * then.
     */
    @get:StringRes
    abstract val subtitleRes: Int?

    @get:StringRes
    abstract val titleRes: Int?

    abstract val activityTotal: Int

    abstract val activityProgress: Int

    /**
     * Hides the keyboard each time the section stops, after the base class has run its own onStop.
     */
    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding2.run {
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            // The step label shows the titleRes text, or is set to GONE when titleRes is null.
            // subtitleRes goes into titleTv below; when it is null, the text from the layout is
            // left in place.
            this.stepLabelTv.run {
                titleRes?.let {
                    visibility = View.VISIBLE

                    text = getString(it)
                } ?: kotlin.run {
                    visibility = View.GONE
                }
            }

            subtitleRes?.let {
                titleTv.text = getString(it)
            }

            // The total and the progress are both taken from the subclass's abstract values, with
            // the total set first.
            activityBar.run {
                setActivityTotal(activityTotal)
                setActivityProgress(activityProgress)
            }
        }

        // Insets are applied to the outer root view returned by onCreateView, through the shared
        // BaseFragment listener.
        view.applyWindowInsets(BaseFragment.InsetsListener)
    }

}
