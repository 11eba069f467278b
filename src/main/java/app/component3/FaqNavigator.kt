/*
 * Declares the calls that open the FAQ landing, question list, single question and search screens.
 * The companion builds one navigator lazily on first access from the application component, and
 * fails with a NullPointerException if that component is null; getNavigator and get both return
 * that same instance.
 */
package app.component3

import app.lifecycle.MainApplication
import java.util.Objects
import tech.prirelix.global.feature.faq.landing.FaqFragment
import tech.prirelix.global.feature.faq.question.FaqQuestionFragment
import tech.prirelix.global.feature.faq.questionslist.FaqQuestionsListFragment
import tech.prirelix.global.feature.faq.search.FaqSearchFragment

interface FaqNavigator {

    fun showLanding(landing: FaqFragment)

    fun showQuestionsList(fragment: FaqQuestionsListFragment)

    fun showQuestion(question: FaqQuestionFragment)

    fun showSearch(searchFragment: FaqSearchFragment)

    companion object {

        private val navigator: Lazy<FaqNavigator> = lazy {
            val component = MainApplication.component()
            Objects.requireNonNull(component)
            FaqNavigatorImpl(component, null)
        }

        fun getNavigator() = navigator.value

        /** The form the FAQ screens call. */
        fun get() = navigator.value
    }
}
