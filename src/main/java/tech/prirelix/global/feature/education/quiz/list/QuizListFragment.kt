/*
 * Shows a searchable list of quizzes, optionally narrowed by a subjectId argument, with two lists
 * bound to one CardStackViewModel. onCreate takes injected objects from a new EducationComponent
 * and creates the AmountFormatter before the base fragment is created. onViewCreated attaches the
 * filter and item adapters, a search text watcher and four event observers, then pushes subjectId
 * into the view model. The lazy adapters rely on this order: filterAdapter needs the formatter
 * from onCreate and the activity theme.
 */
package tech.prirelix.global.feature.education.quiz.list

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.ui.base.BaseBindingFragment
import app.binding5.ListBindingBase
import app.ui.decoration.BottomSpacingDecoration
import app.ui.decoration.LastItemSpacingDecoration
import educationdi.EducationComponent
import app.education.item.EducationItemAdapter
import format.AmountFormatter
import app.lifecycle.MainApplication
import app.observers.ClickDispatcher
import education.quiz.list.CardStackViewModel
import education.quiz.list.NavigateToQuizDetailsAction
import education.quiz.list.NavigateToQuizSummaryAction
import education.quiz.list.QuizListAdapter
import education.quiz.list.QuizListFragmentArgs
import education.quiz.list.SearchTextWatcher
import education.quiz.list.SubmitQuizListAction
import education.quiz.list.SubmitSummaryListAction
import tech.prirelix.global.R
import java.util.Objects

class QuizListFragment :
    BaseBindingFragment<CardStackViewModel, ListBindingBase>(
        viewModelClass = CardStackViewModel::class.java,
        layoutRes = R.layout.education_quizes_list_fragment
    ) {

    override val screen: Screen
        get() = Screen.EDUCATION_QUIZ_LIST

    // Reads the optional "subjectId" navigation argument
    private val subjectId: String? by lazy {
        val bundle = requireArguments()
        // A missing key yields null, and a key holding null yields null too, so both cases reach
        // the view model the same way.
        if (bundle.apply { classLoader = QuizListFragmentArgs::class.java.classLoader }.containsKey("subjectId")) {
            bundle.getString("subjectId")
        } else {
            null
        }
    }

    /**
     * Must be set in onCreate before filterAdapter is first read, or that read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: AmountFormatter

    /**
     * Built on first use in onViewCreated and kept for the fragment's life, so a recreated view
     * gets the same adapter instance.
     */
    val filterAdapter: QuizListAdapter by lazy {
        QuizListAdapter(viewModel, requireActivity().theme, adapter)
    }

    val listAdapter: EducationItemAdapter by lazy {
        EducationItemAdapter(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val component = EducationComponent(appComponent, null)
        listenerRegistry = Objects.requireNonNull(
            component.details.provideClock(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.details.detailsState,
            "Cannot return null from a non-@Nullable component method"
        )
        // Created before super.onCreate, ahead of any view work that reads filterAdapter.
        adapter = AmountFormatter()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            viewModel = this@QuizListFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener(ClickDispatcher(this@QuizListFragment, 7))

            secondListView.apply {
                adapter = filterAdapter
                addItemDecoration(BottomSpacingDecoration(16))
            }

            listView.apply {
                adapter = listAdapter
                addItemDecoration(LastItemSpacingDecoration(12))
            }

            // Each text change goes to SearchTextWatcher, which holds this fragment.
            inputField.addTextChangedListener(
                SearchTextWatcher(
                    this@QuizListFragment
                )
            )

            // Each of the four view model events gets its own action holding this fragment, so the
            // action can act on it when the event arrives.
            observeData(this@QuizListFragment.viewModel.submitQuizEvent, SubmitQuizListAction(this@QuizListFragment))
            observeData(this@QuizListFragment.viewModel.submitSummaryEvent, SubmitSummaryListAction(this@QuizListFragment))
            observeData(this@QuizListFragment.viewModel.quizIdClickedEvent, NavigateToQuizDetailsAction(this@QuizListFragment))
            observeData(this@QuizListFragment.viewModel.quizClickedEvent, NavigateToQuizSummaryAction(this@QuizListFragment))
        }

        // Written last, after adapters and observers are attached; null is passed through when no
        // subject was given.
        viewModel.subjectIdInput.value = subjectId
    }

    companion object {
        const val noIndex: Int = 0
    }
}
