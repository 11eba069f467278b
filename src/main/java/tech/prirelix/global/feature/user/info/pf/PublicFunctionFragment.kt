/*
 * Shows the public function onboarding step. onCreate takes the navigator, view model factory and
 * trackers from a user component before the base class's onCreate runs. onViewCreated exposes the
 * view model to the layout and sends each loadIdentityApi value to PublicFunctionObserver, which
 * holds this fragment.
 */
package tech.prirelix.global.feature.user.info.pf

import android.os.Bundle
import android.view.View
import base.BaseFragment
import bindings.PublicFunctionBinding
import core.Injector
import di.AppComponent
import java.util.Objects
import publicfunction.PublicFunctionObserver
import publicfunction.PublicFunctionViewModel
import app.analytics.screen.Screen as ScreenType
import tech.prirelix.global.R
import usercomponent.UserComponentFactory

class PublicFunctionFragment :
    BaseFragment<PublicFunctionViewModel, PublicFunctionBinding>(
        viewModelClazz = PublicFunctionViewModel::class.java,
        layout = R.layout.onb_tax_public_function_fragment
    ) {

    override val titleRes = R.string.onboarding_title_pepPerson
    override val screen = ScreenType.ONBOARDING_PUBLIC_FUNCTION

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the dependencies provided by the app component
        val appComponent = Injector.appComponent()
        // Builds the user component whose app component supplies the navigator and both trackers
        // assigned below.
        val userComponent = UserComponentFactory.create(appComponent, AppComponent::class.java, appComponent, null)
        // requireNonNull turns a null from the component into a NullPointerException with this
        // message, so the failure happens at injection time.
        navigator = Objects.requireNonNull(userComponent.appComponent.navigator(), "Cannot return null from a non-@Nullable component method")
        viewModelFactory = userComponent.viewModelFactory()
        screenTracker = Objects.requireNonNull(userComponent.appComponent.screenTracker(), "Cannot return null from a non-@Nullable component method")
        actionTracker = Objects.requireNonNull(userComponent.appComponent.actionTracker(), "Cannot return null from a non-@Nullable component method")

        // Called only after injection, so the base class's onCreate already sees every field set.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes the view model available to the layout's data binding expressions.
        binding.viewModel = viewModel

        // observe is the base class helper, and the observer gets this fragment so it can act on
        // the fragment for each value.
        observe(viewModel.loadIdentityApi, PublicFunctionObserver(this@PublicFunctionFragment))
    }
}
