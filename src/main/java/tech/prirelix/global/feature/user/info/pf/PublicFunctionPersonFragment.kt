/*
 * Shows the onboarding step for details of a person with a public function. onCreate injects
 * dependencies from a user component first and only then calls the base class's onCreate.
 * onViewCreated binds the view model, using the view lifecycle as owner. It then routes two view
 * model streams to observers that hold this fragment: loadIdentityApi goes to
 * PublicFunctionPersonObserver and closeEvent to PublicFunctionPersonCloseObserver.
 */
package tech.prirelix.global.feature.user.info.pf

import android.os.Bundle
import android.view.View
import base.BaseFragment
import bindings.PublicFunctionPersonBinding
import core.Injector
import di.AppComponent
import java.util.Objects
import publicfunction.PublicFunctionPersonCloseObserver
import publicfunction.PublicFunctionPersonObserver
import publicfunction.PublicFunctionPersonViewModel
import app.analytics.screen.Screen as ScreenType
import tech.prirelix.global.R
import usercomponent.UserComponentFactory

class PublicFunctionPersonFragment :
    BaseFragment<PublicFunctionPersonViewModel, PublicFunctionPersonBinding>(
        viewModelClazz = PublicFunctionPersonViewModel::class.java,
        layout = R.layout.onb_tax_public_function_person_fragment
    ) {

    override val titleRes = R.string.onboarding_title_pepPersonDetails
    override val screen = ScreenType.ONBOARDING_PUBLIC_FUNCTION_PERSON

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the dependencies provided by the app component
        val appComponent = Injector.appComponent()
        // Builds the user-scoped component that every injected field below is read from.
        val userComponent = UserComponentFactory.create(appComponent, AppComponent::class.java, appComponent, null)
        // requireNonNull throws NullPointerException with this message when the component returns
        // null, so a missing navigator is caught here.
        navigator = Objects.requireNonNull(userComponent.appComponent.navigator(), "Cannot return null from a non-@Nullable component method")
        viewModelFactory = userComponent.viewModelFactory()
        screenTracker = Objects.requireNonNull(userComponent.appComponent.screenTracker(), "Cannot return null from a non-@Nullable component method")
        actionTracker = Objects.requireNonNull(userComponent.appComponent.actionTracker(), "Cannot return null from a non-@Nullable component method")

        // Injection has to come first so the base class's onCreate finds the fields already
        // assigned.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Ties LiveData observed by the layout to the view's lifecycle, so updates stop once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        observe(viewModel.loadIdentityApi, PublicFunctionPersonObserver(this@PublicFunctionPersonFragment))
        // The close observer receives this fragment so it can act on it when closeEvent emits.
        observe(viewModel.closeEvent, PublicFunctionPersonCloseObserver(this@PublicFunctionPersonFragment))
    }
}
