/*
 * Shows the legal documents onboarding screen. onCreate injects the navigator, view model factory
 * and trackers from a user component, then calls the base class's onCreate. onViewCreated binds
 * the view model with the view lifecycle as owner. It then routes the view model's two term
 * aggregation streams to separate observers, each holding this fragment.
 */
package tech.prirelix.global.feature.user.legal

import android.os.Bundle
import android.view.View
import base.BaseFragment
import bindings.LegalDocsBinding
import core.Injector
import di.AppComponent
import java.util.Objects
import legaldocs.LegalDocsFirstObserver
import legaldocs.LegalDocsSecondObserver
import legaldocs.LegalDocsViewModel
import app.analytics.screen.Screen as ScreenType
import tech.prirelix.global.R
import usercomponent.UserComponentFactory

class LegalDocsFragment :
    BaseFragment<LegalDocsViewModel, LegalDocsBinding>(
        viewModelClazz = LegalDocsViewModel::class.java,
        layout = R.layout.onb_legal_docs_fragment
    ) {

    override val screen = ScreenType.LEGAL_DOCUMENTS

    override val titleRes = R.string.onboarding_title_legalDocs

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the dependencies provided by the app component
        val appComponent = Injector.appComponent()
        // Builds the user component from which every field below is read.
        val userComponent = UserComponentFactory.create(appComponent, AppComponent::class.java, appComponent, null)
        // requireNonNull throws NullPointerException with this message if the navigator comes back
        // null.
        navigator = Objects.requireNonNull(userComponent.appComponent.navigator(), "Cannot return null from a non-@Nullable component method")
        viewModelFactory = userComponent.viewModelFactory()
        screenTracker = Objects.requireNonNull(userComponent.appComponent.screenTracker(), "Cannot return null from a non-@Nullable component method")
        actionTracker = Objects.requireNonNull(userComponent.appComponent.actionTracker(), "Cannot return null from a non-@Nullable component method")

        // Injection comes first so the base class's onCreate finds the fields already assigned.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // LiveData read by the layout is observed only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // termsAggregationFirst and termsAggregationSecond each get their own observer, built
        // around this fragment.
        observe(viewModel.termsAggregationFirst, LegalDocsFirstObserver(this@LegalDocsFragment))
        observe(viewModel.termsAggregationSecond, LegalDocsSecondObserver(this@LegalDocsFragment))
    }
}
