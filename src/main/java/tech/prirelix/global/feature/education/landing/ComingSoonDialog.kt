/*
 * Shows a "coming soon" message with an icon and a section title whose resource ids come from the
 * fragment arguments. onCreate gets the view model factory and viewModelProviderFactory from an
 * EducationComponent before calling super. onCreateView inflates the layout, fills the icon and
 * message, and attaches a click listener to the retry button. The view model is scoped to the
 * current navigation back stack entry, not to the fragment.
 */
package tech.prirelix.global.feature.education.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModelFragment
import app.camera.photo.ViewClickListener
import app.binding5.EmptyStateBaseBinding
import educationdi.EducationComponent
import app.lansadex.ComingSoonDialogArgs
import app.lansadex.ComingSoonViewModel
import app.lifecycle.MainApplication
import java.util.Objects
import tech.prirelix.global.R

/**
 * A simple [BaseViewModelFragment] subclass.
 */
class ComingSoonDialog : BaseViewModelFragment<ComingSoonViewModel>(ComingSoonViewModel::class.java) {
    /**
     * Returns the "icon" argument, or DEFAULT_RES when that key is absent. The "title" lookup is
     * read and discarded, so it has no effect on the result.
     */
    private val iconRes by lazy {
        val bundle = requireArguments()
        val icon = if (bundle.apply { classLoader = ComingSoonDialogArgs::class.java.classLoader }.containsKey("icon")) bundle.getInt("icon")
        else DEFAULT_RES
        if (bundle.containsKey("title")) {
            bundle.getInt("title")
        }
        icon
    }
    /**
     * Mirror of iconRes: the "icon" lookup is discarded and the result is "title", or DEFAULT_RES
     * when that key is absent.
     */
    private val titleRes by lazy {
        val bundle = requireArguments()
        if (bundle.apply { classLoader = ComingSoonDialogArgs::class.java.classLoader }.containsKey("icon")) {
            bundle.getInt("icon")
        }
        if (bundle.containsKey("title")) bundle.getInt("title")
        else DEFAULT_RES
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val details = MainApplication.component
        Objects.requireNonNull(details)
        val component = EducationComponent(details, null)
        viewModelFactory = component.viewModelFactory()
        val componentFactory = component.details.detailsState
        Objects.requireNonNull(componentFactory, "Cannot return null from a non-@Nullable component method")
        viewModelProviderFactory = componentFactory
        // Both factories are assigned before super.onCreate so they are set when the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the returned root view is attached by the fragment
        // framework.
        val binding = DataBindingUtil.inflate<EmptyStateBaseBinding>(inflater, R.layout.education_coming_soon_dialog, container, false)
        // A tap outside the dialog dismisses it.
        requireDialog().setCanceledOnTouchOutside(true)
        binding.lifecycleOwner = viewLifecycleOwner
        val iconView = binding.iconView
        iconView.setImageDrawable(ContextCompat.getDrawable(iconView.context, iconRes))
        // The title string is resolved first and passed in as the format argument of the "section
        // coming soon" label.
        binding.messageView.text = getString(R.string.education_label_sectionComingSoon, getString(titleRes))
        binding.retryButton.setOnClickListener(ViewClickListener(this, 7))
        return binding.root
    }

    // The view model is kept in the navigation back stack entry's store
    override fun createViewModel(): ComingSoonViewModel =
        ViewModelProvider(NavHostFragment.findNavController(this).currentBackStackEntry!!.viewModelStore, viewModelFactory)
            .get(ComingSoonViewModel::class.java)

    /**
     * Holds DEFAULT_RES, the fallback resource id (0) used by iconRes and titleRes when an
     * argument key is missing.
     */
    companion object {
        private const val DEFAULT_RES = 0
    }

}
