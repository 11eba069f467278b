/*
 * Shows the success screen that follows a top-up, for the sub-configuration passed as a navigation
 * argument. onCreate injects the tracker and factories from a membership component and only then
 * calls the base onCreate. onViewCreated binds the view model and subscribes to dismiss, top-up
 * and apply events. Dismiss pops the back stack, and the other two events go to lambda objects
 * that are given this fragment. Last, the argument is written into viewModel.subConfig.
 */
package tech.prirelix.global.feature.membership.welneNia.topup

import app.analytics.screen.Screen
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseBindingFragment
import app.databinding4.MembershipTopupSuccessFragmentBinding
import injection.Injector
import membershipdi.DaggerMembershipComponent
import membership.topup.TopupSuccessFragmentArgs
import membership.topup.TopupSuccessViewModel
import membership.topup.NavigateToApplySuccessLambda
import membership.topup.NavigateToTopUpFromSuccessLambda
import app.fragment.navigateSafely
import java.io.Serializable
import java.util.Objects
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig

class TopupSuccessFragment : BaseBindingFragment<TopupSuccessViewModel, MembershipTopupSuccessFragmentBinding>(
    layoutRes = R.layout.membership_topup_success_fragment,
    viewModelClass = TopupSuccessViewModel::class.java) {

    override val screen: Screen = Screen.CARD_MEMBERSHIP_TOPUP_SUCCESS

    // Reads the required "subconfig" navigation argument
    private val subconfig by lazy {
        val bundle = requireArguments()
        // Lets the bundle unmarshal the stored Parcelable with the app's class loader.
        bundle.classLoader = TopupSuccessFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("subconfig")) {
            throw IllegalArgumentException("Required argument \"subconfig\" is missing and does not have an android:defaultValue")
        }
        // The check depends only on MembershipSubConfig's type, not on the value in the bundle.
        if (!Parcelable::class.java.isAssignableFrom(MembershipSubConfig::class.java) &&
            !Serializable::class.java.isAssignableFrom(MembershipSubConfig::class.java)
        ) {
            throw UnsupportedOperationException(
                MembershipSubConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The key's presence was checked above, so null here means a null was stored, and that is
        // rejected.
        val config = bundle.get("subconfig") as MembershipSubConfig?
        config ?: throw IllegalArgumentException("Argument \"subconfig\" is marked as non-null but was passed a null value.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the feature component and injects the fragment's dependencies
        val coreComponent = Injector.coreComponent()
        // Stops with NullPointerException if the core component is absent.
        Objects.requireNonNull(coreComponent)
        val component = DaggerMembershipComponent(coreComponent)
        eventTracker = Objects.requireNonNull(
            component.coreComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.coreComponent.navigatorFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Called after the injected fields are assigned, so the base class sees them set.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@TopupSuccessFragment.viewModel
        }

        // The dismiss event needs no payload; it only pops the back stack.
        observeData(viewModel.dismissEvent) { findNavController().popBackStack() }
        observeData(viewModel.navigateToTopUpEvent, NavigateToTopUpFromSuccessLambda(this))
        observeData(viewModel.navigateToApplyEvent, NavigateToApplySuccessLambda(this))

        // The subconfig argument is fed to subConfig, after all observers are attached.
        viewModel.subConfig.value = subconfig
    }


}
