/*
 * Injects dependencies into the four FAQ fragments rather than navigating: each show method hands
 * its fragment to inject. inject sets the fragment's listener registry and navigator factory from
 * the component, and gives it a view model factory whose providers call the component when a view
 * model is requested.
 */
package app.component3

import androidx.lifecycle.ViewModel
import app.di.component.TransactionDetailsView
import app.faq2.FaqQuestionsListViewModel
import app.ui.base.ViewModelFragment
import factory.MapViewModelFactory
import faq.landing.topics.FaqViewModel
import faq.question.FaqQuestionViewModel
import faqsearch.FaqSearchViewModel
import java.util.Objects
import javax.inject.Provider
import tech.prirelix.global.feature.faq.landing.FaqFragment
import tech.prirelix.global.feature.faq.question.FaqQuestionFragment
import tech.prirelix.global.feature.faq.questionslist.FaqQuestionsListFragment
import tech.prirelix.global.feature.faq.search.FaqSearchFragment

/**
 * Gives the FAQ screens their tracker, view model factory and navigator factory from the app
 * component. Nothing is cached: each view model is built again on every get().
 */
class FaqNavigatorImpl(private val component: TransactionDetailsView, module: Any?) : FaqNavigator {

    /**
     * A computed property, so every read builds a new MapViewModelFactory over a new map keyed by
     * view model class, and no two fragments share one.
     */
    private val viewModelFactory: MapViewModelFactory
        get() = MapViewModelFactory(
            mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                FaqViewModel::class.java to Provider {
                    FaqViewModel(component.errorListener(), component.provideNotificationService())
                },
                FaqQuestionsListViewModel::class.java to Provider {
                    FaqQuestionsListViewModel(component.provideOkHttp(), component.errorListener())
                },
                FaqQuestionViewModel::class.java to Provider {
                    FaqQuestionViewModel(component.provideOkHttp(), component.errorListener())
                },
                FaqSearchViewModel::class.java to Provider {
                    FaqSearchViewModel(
                        component.provideOkHttp(),
                        component.provideNotificationService(),
                        component.errorListener()
                    )
                },
            )
        )

    private fun inject(fragment: ViewModelFragment<*>) {
        // requireNonNull turns a null from the component into a NullPointerException here with
        // this message, before the fragment ever uses the value.
        fragment.listenerRegistry = Objects.requireNonNull(component.eventTracker(), "Cannot return null from a non-@Nullable component method")
        // Each call reads the getter above, so this fragment gets its own factory instance.
        fragment.viewModelFactory = viewModelFactory
        fragment.navigatorFactory = Objects.requireNonNull(component.navigatorFactory(), "Cannot return null from a non-@Nullable component method")
    }

    override fun showLanding(landing: FaqFragment) = inject(landing)

    override fun showQuestionsList(fragment: FaqQuestionsListFragment) = inject(fragment)

    override fun showQuestion(question: FaqQuestionFragment) = inject(question)

    override fun showSearch(searchFragment: FaqSearchFragment) = inject(searchFragment)
}
