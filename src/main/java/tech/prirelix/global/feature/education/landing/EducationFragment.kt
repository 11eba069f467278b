/*
 * Shows the education landing dashboard and turns the view model's navigation events into handler
 * calls. onCreate gets listenerRegistry, viewModelFactory and navigatorFactory from an
 * EducationComponent built on the application component, before calling super. onViewCreated binds
 * the layout, sets a toolbar navigation listener and subscribes to six view-model events.
 */
package tech.prirelix.global.feature.education.landing

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.ui.base.BaseBindingFragment
import app.camera.photo.ActionClickListener
import app.binding5.DashboardBinding
import educationdi.EducationComponent
import app.lansadex.EducationViewModel
import app.lansadex.OpenChallengesLambda
import app.lansadex.OpenLeaderboardLambda
import app.lansadex.OpenNewsLambda
import app.lansadex.OpenQuizzesLambda
import app.lansadex.OpenSubjectListLambda
import app.lansadex.OpenTrophiesLambda
import app.lifecycle.MainApplication
import java.util.Objects
import tech.prirelix.global.R

class EducationFragment : BaseBindingFragment<EducationViewModel, DashboardBinding>(EducationViewModel::class.java, R.layout.education_landing_fragment) {
    override val screen = Screen.EDUCATION_LANDING_SCREEN

    override fun onCreate(savedInstanceState: Bundle?) {
        val details = MainApplication.component
        // Throws NullPointerException if the application component is null at this point.
        Objects.requireNonNull(details)
        val component = EducationComponent(details, null)
        val eventTracker = component.details.provideClock()
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method")
        listenerRegistry = eventTracker
        viewModelFactory = component.viewModelFactory()
        val componentFactory = component.details.detailsState
        Objects.requireNonNull(componentFactory, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = componentFactory
        // super.onCreate is called last so the injected fields are already in place when the base
        // class runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Data-binding observations follow the view lifecycle, so they stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this, 15))
        // Inside apply, this is the view model, so each handler is given this@EducationFragment
        // explicitly. Each event gets its own lambda object.
        viewModel.apply {
            observeData(trophiesEvent, OpenTrophiesLambda(this@EducationFragment))
            observeData(leaderboardEvent, OpenLeaderboardLambda(this@EducationFragment))
            observeData(subjectListEvent, OpenSubjectListLambda(this@EducationFragment))
            observeData(newsEvent, OpenNewsLambda(this@EducationFragment))
            observeData(quizzesEvent, OpenQuizzesLambda(this@EducationFragment))
            observeData(challengesEvent, OpenChallengesLambda(this@EducationFragment))
        }
    }

}
