/*
 * A fragment that shows the layout bound to TinWaitingViewModel, sends the view model's navigation
 * events to TinWaitingNavigateLambda, and draws its content under the system bars. onCreate fills
 * analyticsTracker, viewModelFactory and errorHandler before it calls the base class.
 * onViewCreated wires the binding and the observer only after the base view setup has run. The
 * toolbar icon leaves through goBack.
 */
package tech.prirelix.global.feature.user.documents.waiting

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.databinding2.IdentityScreenBinding
import pa0.TinWaitingNavigateLambda
import pa0.TinWaitingViewModel
import app.fragment.setLightStatusBar
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.ui.util.applyWindowInsets
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight
import app.ui.util.systemBarsTop
import app.ui.util.applyBottomInset
import java.util.Objects
import androidx.core.view.WindowInsetsCompat
import tech.prirelix.global.R
import user.address.edit.ViewModelComponentFactory

class TinWaitingFragment : BaseBindingFragment<TinWaitingViewModel, IdentityScreenBinding>(
    TinWaitingViewModel::class.java,
    R.layout.onb_tax_waiting_fragment
) {

    override val screen = Screen.USER_INFO_WAIT_TIN_READY

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Data binding needs a lifecycle owner to follow LiveData in layout expressions. Using the
        // view's lifecycle rather than the fragment's stops updates from reaching a destroyed
        // view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        observeData(
            viewModel.navigationEvents,
            TinWaitingNavigateLambda(this)
        )

        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the screen's DI component and fills the base fragment's dependencies
        val coreComponent = MainApplication.coreComponent()
        val component = ViewModelComponentFactory.create(coreComponent, coreComponent, null)
        // requireNonNull throws a NullPointerException with this message if the component returns
        // null, so the failure shows up here at creation.
        analyticsTracker = Objects.requireNonNull(
            component.coreComponent.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.coreComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        // The fields are set before this call, so they are already in place for anything the base
        // class's onCreate does with them.
        super.onCreate(savedInstanceState)
    }

    override fun applyInsets(view: View) {
        // The side and top padding come from the system bars. The bottom padding stays 0, and the
        // bottom inset goes to contentLayout instead. Returning CONSUMED marks the insets as used
        // here.
        view.applyWindowInsets { v, insets ->
            v.setPadding(
                insets.systemBarsLeft,
                insets.systemBarsTop,
                insets.systemBarsRight,
                0
            )
            binding.contentLayout.applyBottomInset(insets.systemBarsBottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    /** The toolbar's navigation icon leaves the screen the way the back key does. */
    private fun onNavigationClick(view: View) {
        goBack()
    }

    override fun updateSystemBars() {
        requireActivity().window.setLightStatusBar()
    }
}
