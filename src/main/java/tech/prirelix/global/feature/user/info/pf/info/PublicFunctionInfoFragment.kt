/*
 * Dialog that shows information for the public function step. onCreate injects the navigator, view
 * model factory and trackers before the base class's onCreate runs. onViewCreated casts the base's
 * nullable binding, gives it the view lifecycle, and wires the toolbar. Navigation clicks go to
 * NavigationClickListener, and menu item clicks go to this fragment itself.
 */
package tech.prirelix.global.feature.user.info.pf.info

import android.os.Bundle
import android.view.View
import base.BaseDialogFragment
import bindings.PublicFunctionInfoBinding
import core.Injector
import di.AppComponent
import java.util.Objects
import navigation.NavigationClickListener
import publicfunctioninfo.PublicFunctionInfoViewModel
import app.analytics.screen.Screen as ScreenType
import tech.prirelix.global.R
import usercomponent.UserComponentFactory

class PublicFunctionInfoFragment :
    BaseDialogFragment<PublicFunctionInfoViewModel, PublicFunctionInfoBinding>(
        viewModelClazz = PublicFunctionInfoViewModel::class.java,
        layout = R.layout.onb_tax_public_function_info_dialog
    ) {

    private companion object {
        const val DEFAULT_INDEX = 0
    }

    override val screen = ScreenType.ONBOARDING_PUBLIC_FUNCTION_INFO

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the dependencies provided by the app component
        val appComponent = Injector.appComponent()
        // Builds the user component whose app component and view model factory supply the fields
        // assigned below.
        val userComponent = UserComponentFactory.create(appComponent, AppComponent::class.java, appComponent, null)
        // requireNonNull throws NullPointerException with this message if the component returns
        // null.
        navigator = Objects.requireNonNull(userComponent.appComponent.navigator(), "Cannot return null from a non-@Nullable component method")
        viewModelFactory = userComponent.viewModelFactory()
        screenTracker = Objects.requireNonNull(userComponent.appComponent.screenTracker(), "Cannot return null from a non-@Nullable component method")
        actionTracker = Objects.requireNonNull(userComponent.appComponent.actionTracker(), "Cannot return null from a non-@Nullable component method")

        // The base class's onCreate runs only after the injected fields are set.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws NullPointerException if the base class has not set _binding by now. The
        // cast gives typed access to the toolbar.
        val binding = _binding!! as PublicFunctionInfoBinding
        binding.lifecycleOwner = viewLifecycleOwner

        // The listener receives this fragment so the navigation icon click can act on the dialog.
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this@PublicFunctionInfoFragment))
        // Passing this compiles only because this class, through BaseDialogFragment, implements
        // the toolbar's menu item click listener interface.
        binding.toolbar.setOnMenuItemClickListener(this)
    }
}
