/*
 * Dialog that shows information for the public function person step. onCreate injects dependencies
 * from a user component before calling the base class's onCreate. onViewCreated takes the base's
 * nullable _binding, casts it to this dialog's binding type and gives it the view lifecycle. It
 * then sends toolbar navigation clicks to NavigationClickListener and menu item clicks to this
 * fragment.
 */
package tech.prirelix.global.feature.user.info.pf.info

import android.os.Bundle
import android.view.View
import base.BaseDialogFragment
import bindings.PublicFunctionPersonInfoBinding
import core.Injector
import di.AppComponent
import java.util.Objects
import navigation.NavigationClickListener
import publicfunctioninfo.PublicFunctionPersonInfoViewModel
import app.analytics.screen.Screen as ScreenType
import tech.prirelix.global.R
import usercomponent.UserComponentFactory

class PublicFunctionPersonInfoFragment :
    BaseDialogFragment<PublicFunctionPersonInfoViewModel, PublicFunctionPersonInfoBinding>(
        viewModelClazz = PublicFunctionPersonInfoViewModel::class.java,
        layout = R.layout.onb_tax_public_function_person_info_dialog
    ) {

    private companion object {
        const val DEFAULT_INDEX = 0
    }

    override val screen = ScreenType.ONBOARDING_PUBLIC_FUNCTION_PERSON_INFO

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the dependencies provided by the app component
        val appComponent = Injector.appComponent()
        // Builds the user-scoped component that supplies the navigator, view model factory and
        // trackers below.
        val userComponent = UserComponentFactory.create(appComponent, AppComponent::class.java, appComponent, null)
        // requireNonNull throws NullPointerException with this message when the component yields
        // null, so injection fails immediately.
        navigator = Objects.requireNonNull(userComponent.appComponent.navigator(), "Cannot return null from a non-@Nullable component method")
        viewModelFactory = userComponent.viewModelFactory()
        screenTracker = Objects.requireNonNull(userComponent.appComponent.screenTracker(), "Cannot return null from a non-@Nullable component method")
        actionTracker = Objects.requireNonNull(userComponent.appComponent.actionTracker(), "Cannot return null from a non-@Nullable component method")

        // Called after injection so the base class's onCreate finds every injected field set.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws NullPointerException if the base class has not inflated the binding. The
        // cast is needed to reach toolbar.
        val binding = _binding!! as PublicFunctionPersonInfoBinding
        // Lets LiveData in the dialog's layout update only while its view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this@PublicFunctionPersonInfoFragment))
        // Requires this class, through BaseDialogFragment, to implement the toolbar's menu item
        // click listener interface.
        binding.toolbar.setOnMenuItemClickListener(this)
    }
}
