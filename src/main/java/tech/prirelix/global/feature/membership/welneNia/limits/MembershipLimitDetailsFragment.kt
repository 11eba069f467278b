/*
 * Shows the details of one membership limit, identified by a limitCode string argument. onCreate
 * takes the event tracker and navigator factory from the application component and the view model
 * factory from ComponentBuilder, before super.onCreate. onViewCreated binds the layout and
 * registers navigators for customize and promo events. Last, it puts the parsed limit code into
 * the view model's state, so the observers are in place before any events follow from it. A
 * missing or null argument fails with IllegalArgumentException on first read.
 */
package tech.prirelix.global.feature.membership.welneNia.limits

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.databinding4.PlanDetailBindingBase
import component.ComponentBuilder
import java.util.Objects
import membership.limits.MembershipLimitDetailsArgs
import membership.limits.MembershipLimitDetailsViewModel
import membership.limits.PromoCardNavigator
import membership.limits.ToCustomizeNavigator
import tech.prirelix.global.R

/**
 * Screen showing details for given limit code.
 */
class MembershipLimitDetailsFragment : BaseBindingFragment<MembershipLimitDetailsViewModel, PlanDetailBindingBase>(
    MembershipLimitDetailsViewModel::class.java,
    R.layout.membership_limit_details_fragment
) {

    override val screen = Screen.ME_SECTION_LIMIT_DETAILS

    // Reads the required, non-null "limitCode" argument
    private val limitCodeLazy =
        lazy {
            val bundle = requireArguments()
            // Sets the bundle's class loader to the one that loaded MembershipLimitDetailsArgs
            // before any value is read.
            bundle.classLoader = MembershipLimitDetailsArgs::class.java.classLoader
            // A key that is present but holds null passes this check and is caught by the null
            // check below.
            if (!bundle.containsKey("limitCode")) {
                throw IllegalArgumentException("Required argument \"limitCode\" is missing and does not have an android:defaultValue")
            }
            bundle.getString("limitCode")
                ?: throw IllegalArgumentException("Argument \"limitCode\" is marked as non-null but was passed a null value.")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.appComponent
        Objects.requireNonNull(appComponent)
        val builder = ComponentBuilder(appComponent)
        listenerRegistry = Objects.requireNonNull(
            appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = builder.build()
        navigatorFactory = Objects.requireNonNull(
            appComponent.navigatorFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        // Customize events go to ToCustomizeNavigator and navigate events to PromoCardNavigator,
        // both with this fragment.
        observeData(viewModel.toCustomizeEvent, ToCustomizeNavigator(this))
        observeData(viewModel.navigateEvent, PromoCardNavigator(this))
        // Reading .value runs the parsing here, so a bad argument throws during onViewCreated
        // rather than onCreate.
        viewModel.limitCodeState.value = limitCodeLazy.value
    }

    companion object {
        const val defaultValue = 0
    }
}
