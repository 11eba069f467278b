/*
 * Lets the user customize one membership limit, given a limit code and plan type from the
 * navigation arguments. onCreate gets the tracker, the builder-made view model factory and the
 * navigator factory, and creates the AmountFormatter before super.onCreate. onViewCreated binds
 * the layout and registers three observers: sub-config lists, customize events and code input. It
 * then attaches the adapter and pushes the two arguments into the view model. Because the
 * arguments are written after the observers, the observers are already listening for whatever the
 * view model emits in response.
 */
package tech.prirelix.global.feature.membership.welneNia.limits

import membership.limits.list.MembershipSubConfigAdapter
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.databinding4.ListBinding
import component.ComponentBuilder
import format.AmountFormatter
import java.util.Objects
import membership.limits.CustomizeLimitFragmentArgs
import membership.limits.CustomizeLimitViewModel
import membership.limits.NotifyDataObserver
import membership.limits.ShowConfigObserver
import membership.limits.SubmitListObserver
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

/**
 * Screen for customizing the limit given by its limit code and [MembershipPlanType].
 */
class CustomizeLimitFragment : BaseBindingFragment<CustomizeLimitViewModel, ListBinding>(
    CustomizeLimitViewModel::class.java,
    R.layout.membership_limit_customize_fragment
) {

    override val screen = Screen.ME_SECTION_LIMIT_DETAILS

    /**
     * Provided the limit code for which the customization is needed
     */
    private val limitCodeLazy by lazy {
        CustomizeLimitFragmentArgs.fromBundle(requireArguments()).limitCode
    }

    /**
     * Membership plan passed in the arguments
     */
    private val planTypeLazy by lazy {
        CustomizeLimitFragmentArgs.fromBundle(requireArguments()).plan
    }

    /**
     * Creating [MembershipSubConfigAdapter] by providing the [CustomizeLimitViewModel]
     */
    val adapterLazy by lazy {
        MembershipSubConfigAdapter(
            viewModel = viewModel,
            amountFormatter = helper
        )
    }

    lateinit var helper: AmountFormatter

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
        helper = AmountFormatter()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        // Sub-config lists are handed to SubmitListObserver with this fragment, and the other two
        // events to their own observers.
        observeData(viewModel.subConfigs, SubmitListObserver(this))
        observeData(viewModel.toCustomizeEvent, ShowConfigObserver(this))
        observeData(viewModel.codeInput, NotifyDataObserver(this))

        // Through property delegation this assigns the adapter instance itself, not the Lazy
        // wrapper.
        binding.itemList.adapter = adapterLazy
        // The limit code and plan are written on every view creation, so a rebuilt view sets the
        // same values again.
        viewModel.limitCodeRequest.value = limitCodeLazy
        viewModel.planState.value = planTypeLazy
    }

    companion object {
        const val defaultValue = 0
    }
}
