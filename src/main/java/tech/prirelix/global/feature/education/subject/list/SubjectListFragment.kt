/*
 * Lists education subjects and search results in two RecyclerViews inside a MotionLayout that
 * moves between expanded, collapsed and search states. onCreate injects dependencies, and
 * onViewCreated wires the adapters and observers, sets the swipe transition and requests the
 * expanded state. Focusing or tapping the search input calls toggleSearch. isQuizCompletion
 * reports true while the search state is shown, clearing the input's focus.
 */
package tech.prirelix.global.feature.education.subject.list

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.binding5.SearchLayoutBinding
import app.ui.decoration.BottomSpacingDecoration
import app.ui.decoration.LastItemSpacingDecoration
import educationdi.EducationComponent
import app.education.item.EducationItemAdapter
import java.util.Objects
import app.education.subject.NavigateToSubjectAction
import app.education.subject.SubjectListAdapter
import app.education.subject.SubjectListViewModel
import app.education.subject.SubjectTransitionListener
import app.education.subject.SubmitListAction
import app.education.subject.SubmitSubjectsAction
import tech.prirelix.global.R
import tech.prirelix.global.feature.education.quiz.completion.QuizCompletionFragment

class SubjectListFragment : BaseBindingFragment<SubjectListViewModel, SearchLayoutBinding>(
    SubjectListViewModel::class.java,
    R.layout.education_subject_list_fragment
) {
    override val screen = Screen.EDUCATION_SUBJECT_LIST_SCREEN

    /**
     * In the search state focus is cleared and true is returned; in any other state the result is
     * only whether this fragment is a QuizCompletionFragment.
     */
    override fun isQuizCompletion(): Boolean = if (binding.motionLayout.currentState == R.id.search) {
            binding.searchInput.clearFocus()
            true
        } else {
            (this as Any) is QuizCompletionFragment
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Field injection through the education component
        val component = EducationComponent(MainApplication.component, null)
        listenerRegistry = Objects.requireNonNull(
            component.details.provideClock(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.details.detailsState,
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val subjectsAdapter = SubjectListAdapter(viewModel)
        binding.subjectsRecyclerView.adapter = subjectsAdapter
        binding.subjectsRecyclerView.addItemDecoration(BottomSpacingDecoration(16))
        val resultsAdapter = EducationItemAdapter(viewModel)
        binding.resultsRecyclerView.adapter = resultsAdapter
        binding.resultsRecyclerView.addItemDecoration(LastItemSpacingDecoration(12))

        observeData(viewModel.subjects, SubmitSubjectsAction(subjectsAdapter, this))
        observeData(viewModel.categories, SubmitListAction(resultsAdapter))
        observeData(viewModel.subjectSelected, NavigateToSubjectAction(this))

        binding.toolbar.setNavigationOnClickListener { goBack() }

        // The swipe transition is made active before the expanded state is requested;
        // setTransition replaces whatever transition was active, and toggleSearch later swaps in
        // the search transition.
        binding.motionLayout.setTransition(R.id.swipeTransition)

        binding.motionLayout.transitionToState(R.id.expanded)

        binding.motionLayout.addTransitionListener(SubjectTransitionListener())

        // Only a gain of focus triggers toggleSearch, so losing focus, as after clearFocus in
        // isQuizCompletion, does nothing here.
        binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) toggleSearch()
        }

        // A tap on an input that already has focus causes no focus change, so in that case this
        // click listener is what runs toggleSearch again.
        binding.searchInput.setOnClickListener { toggleSearch() }
    }

    // Moves to the search state, through the search transition unless collapsed
    fun toggleSearch() {
        // transitionToEnd plays whichever transition is active, so setTransition must come first;
        // without it, a swipe transition still active from onViewCreated would be played instead.
        if (binding.motionLayout.currentState != R.id.collapsed) {
            binding.motionLayout.setTransition(R.id.searchTransition)
            binding.motionLayout.transitionToEnd()
        } else {
            binding.motionLayout.transitionToState(R.id.search)
        }
    }
}
