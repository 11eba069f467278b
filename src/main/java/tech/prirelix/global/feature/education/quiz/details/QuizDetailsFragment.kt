/*
 * Shows the details of one quiz, chosen by the required quizId argument, in a data-bound layout.
 * onCreate builds an EducationComponent from the application component and takes the listener
 * registry, view model factory and navigator factory from it. onViewCreated binds the view model,
 * sends quizSelectedEvent to ToQuizNavigation and then hands quizId to the view model.
 */
package tech.prirelix.global.feature.education.quiz.details

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.ui.base.BaseBindingFragment
import app.binding5.ActionBindingBase
import educationdi.EducationComponent
import app.lifecycle.MainApplication
import app.ui.listeners2.FieldClickListener
import app.quizdetails.QuizDetailsFragmentArgs
import app.quizdetails.QuizDetailsViewModel
import app.quizdetails.ToQuizNavigation
import tech.prirelix.global.R
import java.util.Objects

class QuizDetailsFragment :
    BaseBindingFragment<QuizDetailsViewModel, ActionBindingBase>(
        viewModelClass = QuizDetailsViewModel::class.java,
        layoutRes = R.layout.education_quiz_details_fragment
    ) {

    override val screen: Screen
        get() = Screen.EDUCATION_QUIZ_DETAILS

    // Reads the required "quizId" navigation argument
    private val quizId: String by lazy {
        val bundle = requireArguments()
        // The class loader is set before the lookup so later reads of the bundle use the loader of
        // the args class; a missing key throws IllegalArgumentException.
        if (!bundle.apply { classLoader = QuizDetailsFragmentArgs::class.java.classLoader }.containsKey("quizId")) {
            throw IllegalArgumentException("Required argument \"quizId\" is missing and does not have an android:defaultValue")
        }
        // A key that is present but holds null also throws.
        bundle.getString("quizId")
            ?: throw IllegalArgumentException("Argument \"quizId\" is marked as non-null but was passed a null value.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component
        // Throws NullPointerException if the application component is not yet set.
        Objects.requireNonNull(appComponent)
        val component = EducationComponent(appComponent, null)
        listenerRegistry = Objects.requireNonNull(
            component.details.provideClock(),
            "Cannot return null from a non-@Nullable component method"
        )
        this.viewModelFactory = component.viewModelFactory()

        navigatorFactory = Objects.requireNonNull(
            component.details.detailsState,
            "Cannot return null from a non-@Nullable component method"
        )

        // All injected fields are set before super.onCreate, so they are already in place while
        // the base class runs its onCreate.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            viewModel = this@QuizDetailsFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener(FieldClickListener(this@QuizDetailsFragment, 9))
            observeData(this@QuizDetailsFragment.viewModel.quizSelectedEvent, ToQuizNavigation(this@QuizDetailsFragment))
        }
        // This is the first read of the lazy quizId, so a bad argument throws here, after the
        // observer is attached.
        viewModel.quizIdInput.value = quizId
    }

    companion object {
        const val noIndex: Int = 0
    }
}
