/*
 * Shows a quiz completion summary. It reads the quizId and testId strings from the fragment
 * arguments and injects its dependencies from a new EducationComponent in onCreate. In
 * onViewCreated it binds the view model, then pushes quizId into messageLiveData and testId into
 * titleText. Both argument properties are lazy, so the bundle is first read, and a missing or null
 * argument first throws, when onViewCreated reaches them. Each property checks both keys, so a
 * bundle without testId fails even on the quizId read.
 */
package tech.prirelix.global.feature.education.quiz.summary

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.binding5.EducationQuizCompletionSummaryFragmentBinding
import educationdi.EducationComponent
import java.util.Objects
import app.quiz.summary.QuizCompletionSummaryFragmentArgs
import app.quiz.summary.QuizCompletionSummaryViewModel
import tech.prirelix.global.R

class QuizCompletionSummaryFragment : BaseBindingFragment<QuizCompletionSummaryViewModel, EducationQuizCompletionSummaryFragmentBinding>(
    QuizCompletionSummaryViewModel::class.java,
    R.layout.education_quiz_completion_summary_fragment
) {
    override val screen = Screen.EDUCATION_QUIZ_COMPLETION

    // Both arguments are validated before the quiz id is returned
    private val quizIdArg by lazy {
        val arguments = requireArguments()
        // The class loader is set on the bundle itself before the first lookup, and the later
        // calls use the same bundle, so they run with it too.
        if (!arguments.apply { classLoader = QuizCompletionSummaryFragmentArgs::class.java.classLoader }.containsKey("quizId")) {
            throw IllegalArgumentException("Required argument \"quizId\" is missing and does not have an android:defaultValue")
        }
        val quizId = arguments.getString("quizId")
            ?: throw IllegalArgumentException("Argument \"quizId\" is marked as non-null but was passed a null value.")
        // testId is only checked here, not returned, yet a missing key or a null value still
        // throws; for example, a bundle holding only quizId = "q1" fails with the testId message.
        if (!arguments.containsKey("testId")) {
            throw IllegalArgumentException("Required argument \"testId\" is missing and does not have an android:defaultValue")
        }
        if (arguments.getString("testId") == null) {
            throw IllegalArgumentException("Argument \"testId\" is marked as non-null but was passed a null value.")
        }
        quizId
    }

    // Both arguments are validated before the test id is returned
    private val testIdArg by lazy {
        val arguments = requireArguments()
        if (!arguments.apply { classLoader = QuizCompletionSummaryFragmentArgs::class.java.classLoader }.containsKey("quizId")) {
            throw IllegalArgumentException("Required argument \"quizId\" is missing and does not have an android:defaultValue")
        }
        if (arguments.getString("quizId") == null) {
            throw IllegalArgumentException("Argument \"quizId\" is marked as non-null but was passed a null value.")
        }
        if (!arguments.containsKey("testId")) {
            throw IllegalArgumentException("Required argument \"testId\" is missing and does not have an android:defaultValue")
        }
        arguments.getString("testId")
            ?: throw IllegalArgumentException("Argument \"testId\" is marked as non-null but was passed a null value.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Field injection through the education component
        val component = EducationComponent(MainApplication.component, null)
        // Each onCreate builds a new EducationComponent, and requireNonNull turns a null from a
        // provider into a NullPointerException carrying the given message.
        listenerRegistry = Objects.requireNonNull(
            component.details.provideClock(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.details.detailsState,
            "Cannot return null from a non-@Nullable component method"
        )
        // The injected fields are assigned before super.onCreate, so the base class's onCreate
        // already finds them set.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // With the view lifecycle owner, the layout's bound LiveData values refresh while the view
        // exists and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.toolbar.setNavigationOnClickListener { goBack() }

        // This first read of quizIdArg runs the lazy validation, and the result is then cached for
        // the life of this fragment instance.
        viewModel.messageLiveData.setValue(quizIdArg)

        viewModel.titleText.setValue(testIdArg)
    }
}
