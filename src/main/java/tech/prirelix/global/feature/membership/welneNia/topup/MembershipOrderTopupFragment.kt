/*
 * Shows an order top-up screen for one membership sub-configuration passed as a navigation
 * argument. onCreate injects the event tracker, view model factory and navigator factory from a
 * membership component before the base class runs. onViewCreated binds the view model and
 * subscribes to its content and navigation streams. Only after that does it push the argument into
 * viewModel.subConfig. Back events pop the stack, while top-up and sub-config events go to lambda
 * objects that are given this fragment.
 */
package tech.prirelix.global.feature.membership.welneNia.topup

import app.analytics.screen.Screen
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseBindingFragment
import app.databinding4.OptionsBaseBinding
import injection.Injector
import membershipdi.DaggerMembershipComponent
import membership.topup.MembershipOrderTopupFragmentArgs
import membership.topup.MembershipOrderTopupViewModel
import membership.topup.NavigateToTopUpLambda
import membership.topup.ObserveSubConfigLambda
import app.fragment.navigateSafely
import java.io.Serializable
import java.util.Objects
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig

class MembershipOrderTopupFragment : BaseBindingFragment<MembershipOrderTopupViewModel, OptionsBaseBinding>(
    layoutRes = R.layout.membership_order_topup_fragment,
    viewModelClass = MembershipOrderTopupViewModel::class.java) {

    override val screen: Screen = Screen.CARD_ORDER_TOPUP

    // Reads the required "subconfig" navigation argument
    private val subconfig by lazy {
        val bundle = requireArguments()
        // Sets the class loader so a Parcelable stored in the bundle can be rebuilt with the app's
        // classes.
        bundle.classLoader = MembershipOrderTopupFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("subconfig")) {
            throw IllegalArgumentException("Required argument \"subconfig\" is missing and does not have an android:defaultValue")
        }
        // Both checks test the class itself and not the stored value, so every call gives the same
        // result; they throw only when MembershipSubConfig implements neither interface.
        if (!Parcelable::class.java.isAssignableFrom(MembershipSubConfig::class.java) &&
            !Serializable::class.java.isAssignableFrom(MembershipSubConfig::class.java)
        ) {
            throw UnsupportedOperationException(
                MembershipSubConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The key is known to exist here, so a null can only come from a stored null value, which
        // the elvis turns into an IllegalArgumentException.
        val config = bundle.get("subconfig") as MembershipSubConfig?
        config ?: throw IllegalArgumentException("Argument \"subconfig\" is marked as non-null but was passed a null value.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the feature component and injects the fragment's dependencies
        val coreComponent = Injector.coreComponent()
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
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@MembershipOrderTopupFragment.viewModel
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        }

        // Whenever the content state emits, pending binding changes are applied at once instead of
        // on the next frame.
        observeData(viewModel.contentState) { binding.executePendingBindings() }
        observeData(viewModel.navigateBackEvent) { findNavController().popBackStack() }
        observeData(viewModel.navigateToTopUpEvent, NavigateToTopUpLambda(this))
        observeData(viewModel.topupSubConfigEvent, ObserveSubConfigLambda(this))

        // Runs after all four subscriptions, so anything the view model emits in reply to the new
        // value reaches them; it runs again each time the view is recreated.
        viewModel.subConfig.value = subconfig
    }


}
