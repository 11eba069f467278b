/*
 * Shows the result screen after a quiz: it reads quizId and testId from the arguments and writes
 * them into QuizCompletionViewModel. onCreate gets listenerRegistry, viewModelFactory and
 * navigatorFactory from an EducationComponent before calling super. onViewCreated binds the
 * layout, observes the collect-witts event and then seeds the two values.
 */
package tech.prirelix.global.feature.education.quiz.completion

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.ui.base.BaseBindingFragment
import app.binding5.ResultBinding
import educationdi.EducationComponent
import app.lifecycle.MainApplication
import app.quiz.completion.NavigateToCloseFlow
import app.quiz.completion.QuizCompletionFragmentArgs
import app.quiz.completion.QuizCompletionViewModel
import java.util.Objects
import tech.prirelix.global.R

class QuizCompletionFragment :
    BaseBindingFragment<QuizCompletionViewModel, ResultBinding>(QuizCompletionViewModel::class.java, R.layout.education_quiz_completion_fragment) {

    /**
     * Overrides the base class flag with true for this screen.
     */
    override fun isQuizCompletion() = true

    /**
     * Validates both quizId and testId, throwing IllegalArgumentException if either key is missing
     * or null, but returns only quizId.
     */
    private val quizId by lazy {
        val bundle = requireArguments()
        if (!bundle.apply { classLoader = QuizCompletionFragmentArgs::class.java.classLoader }.containsKey("quizId")) {
            throw IllegalArgumentException("Required argument \"quizId\" is missing and does not have an android:defaultValue")
        }
        val quizId = bundle.getString("quizId")
            ?: throw IllegalArgumentException("Argument \"quizId\" is marked as non-null but was passed a null value.")
        if (!bundle.containsKey("testId")) {
            throw IllegalArgumentException("Required argument \"testId\" is missing and does not have an android:defaultValue")
        }
        if (bundle.getString("testId") == null) {
            throw IllegalArgumentException("Argument \"testId\" is marked as non-null but was passed a null value.")
        }
        quizId
    }
    /**
     * Runs the same four checks as quizId and returns testId, so each lazy fails on the same bad
     * bundle.
     */
    private val testId by lazy {
        val bundle = requireArguments()
        if (!bundle.apply { classLoader = QuizCompletionFragmentArgs::class.java.classLoader }.containsKey("quizId")) {
            throw IllegalArgumentException("Required argument \"quizId\" is missing and does not have an android:defaultValue")
        }
        if (bundle.getString("quizId") == null) {
            throw IllegalArgumentException("Argument \"quizId\" is marked as non-null but was passed a null value.")
        }
        if (!bundle.containsKey("testId")) {
            throw IllegalArgumentException("Required argument \"testId\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("testId")
            ?: throw IllegalArgumentException("Argument \"testId\" is marked as non-null but was passed a null value.")
    }
    override val screen: Screen = Screen.EDUCATION_QUIZ_COMPLETION

    override fun onCreate(savedInstanceState: Bundle?) {
        val details = MainApplication.component
        Objects.requireNonNull(details)
        val component = EducationComponent(details, null)
        val eventTracker = component.details.provideClock()
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method")
        listenerRegistry = eventTracker
        viewModelFactory = component.viewModelFactory()
        val componentFactory = component.details.detailsState
        Objects.requireNonNull(componentFactory, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = componentFactory
        // The injected fields must be set before super.onCreate, which runs the base class setup.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The event observer is registered before the identifiers are written into the view model.
        observeData(viewModel.collectWittsEvent, NavigateToCloseFlow(this))
        viewModel.apply {
            // Within apply, the bare names refer to the view model's properties, so the fragment's
            // lazies are reached through this@QuizCompletionFragment. Reading them here triggers
            // their argument validation.
            this.quizId.setValue(this@QuizCompletionFragment.quizId)
            // The testId argument is stored in the view model's testTitle property.
            this.testTitle.setValue(this@QuizCompletionFragment.testId)
        }
    }

}
