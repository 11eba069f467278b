/*
 * Shows the membership limits list under a MotionLayout header and sends navigation events to
 * their handlers. onCreate takes the event tracker and navigator factory from the application
 * component and gets the view model factory from ComponentBuilder. It also creates the
 * AmountFormatter, all before super.onCreate. onViewCreated binds the view model and attaches the
 * transition listener. It then wraps the lazily built UsageLimitsAdapter in a HeaderFooterAdapter
 * whose header is backed by the view model. The adapter reads helper, so helper must be set in
 * onCreate before the view is created.
 */
package tech.prirelix.global.feature.membership.welneNia

import membership.limits.list.UsageLimitsAdapter
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.databinding4.AbstractLimitsBinding
import component.ComponentBuilder
import format.AmountFormatter
import app.membership.limits.WelneNiaHeaderAdapter
import java.util.Objects
import welneNia.LimitsTransitionListener
import welneNia.WelneNiaViewModel
import welneNia.NavigateToLimitDetails
import welneNia.NavigateToM2MFragment
import welneNia.NavigateToPromoCardGraph
import app.camera.photo.FeatureEventObserver
import app.recyclerview.adapters.HeaderFooterAdapter
import tech.prirelix.global.R

/**
 * Fragment for showing the user's membership limits
 */
class WelneNiaFragment : BaseBindingFragment<WelneNiaViewModel, AbstractLimitsBinding>(
    WelneNiaViewModel::class.java,
    R.layout.membership_limits_fragment
) {

    override val screen = Screen.ME_SECTION_LIMITS_SCREEN

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException, which
     * would also happen if adapterLazy were read first.
     */
    lateinit var helper: AmountFormatter

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.appComponent
        Objects.requireNonNull(appComponent)
        val builder = ComponentBuilder(appComponent)
        listenerRegistry = Objects.requireNonNull(
            appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Unlike the about-us screens, the view model factory comes from the builder rather than a
        // hand-made map.
        viewModelFactory = builder.build()
        navigatorFactory = Objects.requireNonNull(
            appComponent.navigatorFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        helper = AmountFormatter()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        // The listener gets this fragment so it can react to the header motion transitions.
        binding.motionLayout.setTransitionListener(
            LimitsTransitionListener(fragment = this@WelneNiaFragment)
        )
        // Limits data goes to FeatureEventObserver with this fragment, using the view lifecycle so
        // observation stops when the view is destroyed.
        viewModel.limitsLiveData.observe(viewLifecycleOwner, FeatureEventObserver(this@WelneNiaFragment, 12))
        // The limits adapter sits inside a header/footer wrapper. The header at position 0 is
        // drawn from the view model, so the list rows follow it.
        binding.limitsList.adapter = HeaderFooterAdapter(adapter = adapterLazy.value).apply {
            setHeader(
                position = 0,
                header = WelneNiaHeaderAdapter(headerItem = viewModel)
            )
        }
        observeData(viewModel.navigateToM2MEvent, NavigateToM2MFragment(this))
        observeData(viewModel.navigateToLimitDetailsEvent, NavigateToLimitDetails(this))
        observeData(viewModel.navigateToPromoEvent, NavigateToPromoCardGraph(this))
    }

    /**
     * Providing the UsageLimitsAdapter with necessary arguments to display limits
     */
    val adapterLazy = lazy {
        UsageLimitsAdapter(
            viewModel = viewModel,
            amountFormatter = helper
        )
    }

    companion object {
        const val defaultValue = 0
    }
}
