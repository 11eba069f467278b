/*
 * Hosts the landing review screen. It builds its dependencies by hand from the application
 * component before the base class is created. It then binds the wait layout to
 * LandingReviewDocumentsViewModel and forwards each pageEvent from the view model to navigation.
 */
package app.landing.review

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import module.FragmentModule
import app.fragment.navigateSafely
import app.landing.review.di.LandingReviewComponent
import app.lifecycle.MainApplication
import app.ui.binding.LoadingBinding
import feature.main.dashboard.NotificationPermissionFragment
import tech.prirelix.global.R
import java.util.Objects

internal class LandingReviewFragment :
        NotificationPermissionFragment<LandingReviewDocumentsViewModel, LoadingBinding>(
                LandingReviewDocumentsViewModel::class.java,
                R.layout.landing_page_wait_fragment
        ) {

    override val screen: Screen = Screen.LANDING_PAGE_WAIT

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the dependencies provided by the landing review component
        val appComponent = MainApplication.instance.appComponent()
        // These fields are all assigned before super.onCreate runs, so the base class's creation
        // already sees them.
        Objects.requireNonNull(appComponent)
        val component = LandingReviewComponent(FragmentModule(this), appComponent)
        // A null returned by the component throws a NullPointerException with this message,
        // instead of leaving the field null.
        eventTracker = Objects.requireNonNull(
                component.appComponent.eventTracker(),
                "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        interactionHandler = Objects.requireNonNull(
                component.appComponent.interactionHandler(),
                "Cannot return null from a non-@Nullable component method"
        )

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Using the view's lifecycle owner lets the layout's bindings follow the view model's
        // LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        observeData(viewModel.pageEvent) {
            this.navigateSafely(it)
        }
    }
}
