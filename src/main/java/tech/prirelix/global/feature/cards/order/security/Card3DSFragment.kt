/*
 * Shows the 3D Secure step of a card order and hands a required membership plan order from the
 * fragment arguments to the view model. onCreate fills the injected dependencies from the
 * application component, then calls the base onCreate. onViewCreated binds the layout, hooks up
 * the password field and the toolbar, posts the order and starts observing order events. The order
 * is read lazily, so a missing argument only fails when onViewCreated first reads it.
 */
package tech.prirelix.global.feature.cards.order.security

import compat.util.Concat
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.screen.Screen
import app.cards.security.Card3DSConfirmLambda
import app.cards.security.Card3DSFragmentArgs
import app.cards.security.Card3DSViewModel
import app.cards.security.PasswordEditorActionListener
import app.databinding6.LoginBinding
import app.lifecycle.MainApplication
import app.order.navigation.ScreenComponent
import app.ui.base.BaseBindingFragment
import app.wrap.SavedStateHolder
import java.io.Serializable
import java.util.Objects
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import util.ObjectUtils

class Card3DSFragment : BaseBindingFragment<Card3DSViewModel, LoginBinding>(
        Card3DSViewModel::class.java,
        R.layout.card_3ds_fragment
) {
    override val screen: Screen
        get() = Screen.CARD_ORDER_3DS

    /**
     * Unlike the success screens, this argument is required: a bundle without the key, or one
     * holding null under it, throws IllegalArgumentException instead of yielding null.
     */
    private val membershipPlanOrder: MembershipPlanOrder by lazy {
        val bundle = requireArguments()
        // The class loader is set on the bundle before any lookup, so that a custom parcelable
        // value stored in it can be rebuilt when it is read.
        if (!bundle.apply { classLoader = Card3DSFragmentArgs::class.java.classLoader }.containsKey("membershipPlanOrder")) {
            throw IllegalArgumentException("Required argument \"membershipPlanOrder\" is missing and does not have an android:defaultValue")
        }
        // This check depends only on the MembershipPlanOrder class, so it gives the same outcome
        // on every call.
        if (!Parcelable::class.java.isAssignableFrom(MembershipPlanOrder::class.java) &&
                !Serializable::class.java.isAssignableFrom(MembershipPlanOrder::class.java)) {
            throw UnsupportedOperationException(Concat.concat(MembershipPlanOrder::class.java.name,
                    " must implement Parcelable or Serializable or must be an Enum."))
        }
        bundle.get("membershipPlanOrder") as MembershipPlanOrder?
                ?: throw IllegalArgumentException("Argument \"membershipPlanOrder\" is marked as non-null but was passed a null value.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the screen's component and injects its dependencies
        val appComponent = MainApplication.appComponent()
        Objects.requireNonNull(appComponent)
        val component = ScreenComponent(SavedStateHolder(this), appComponent, null)
        val eventTracker = component.appComponent.eventTracker()
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method")
        listenerRegistry = eventTracker
        viewModelFactory = component.createViewModelFactory()
        val componentFactory = component.appComponent.componentFactory()
        Objects.requireNonNull(componentFactory, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = componentFactory

        // The dependencies are assigned before super.onCreate, so they are already in place when
        // the base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.passwordInput.setOnEditorActionListener(PasswordEditorActionListener(this))

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // This line is the first read of the lazy property, so a missing or null argument throws
        // here, after the binding is set up.
        viewModel.planOrder.postValue(membershipPlanOrder)

        observeData(viewModel.orderEvents, Card3DSConfirmLambda(this))
    }
}
