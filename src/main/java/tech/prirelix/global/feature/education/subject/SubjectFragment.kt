/*
 * Shows one subject's articles in a RecyclerView with a header row and lets the user open an
 * article or a quiz. onCreate injects dependencies from a new EducationComponent. onViewCreated
 * then attaches the adapter, registers observers for the article list and the two navigation
 * streams, and finally passes the required subjectId argument to the view model. Window insets are
 * split: the side and bottom insets become padding, while the top inset sets the height of a
 * separator view.
 */
package tech.prirelix.global.feature.education.subject

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.recyclerview.adapters.HeaderFooterAdapter
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.binding5.QuizContentBaseBinding
import app.ui.decoration.ListDividerDecoration
import educationdi.EducationComponent
import java.util.Objects
import education.subject.ui.ArticleClickHandler
import education.subject.ui.ArticleListAdapter
import education.subject.ui.ArticleListObserver
import education.subject.ui.QuizClickHandler
import education.subject.ui.SubjectFragmentArgs
import education.subject.ui.SubjectHeaderItem
import education.subject.ui.SubjectViewModel
import app.fragment.setDarkStatusBar
import tech.prirelix.global.R
import app.ui.util.applyWindowInsets
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight
import app.ui.util.systemBarsTop

class SubjectFragment : BaseBindingFragment<SubjectViewModel, QuizContentBaseBinding>(
    SubjectViewModel::class.java,
    R.layout.education_subject_fragment
) {
    override val screen = Screen.EDUCATION_SUBJECT_SCREEN

    /**
     * Both adapters are lazy fields of the fragment, not of its view, so the same instances are
     * reattached when the view is recreated; they are first built in onViewCreated.
     */
    val subjectAdapter by lazy { ArticleListAdapter(requireContext(), viewModel) }
    private val listAdapter by lazy {
        HeaderFooterAdapter(subjectAdapter).apply {
            // The article adapter is wrapped so that a SubjectHeaderItem, given this fragment and
            // the view model, is set as its header with the argument 0.
            setHeader(0, SubjectHeaderItem(this@SubjectFragment, viewModel))
        }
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
        binding.recyclerView.adapter = listAdapter

        binding.backBtn.setOnClickListener { goBack() }

        binding.recyclerView.addItemDecoration(ListDividerDecoration(requireContext()))

        observeData(viewModel.articles, ArticleListObserver(this))
        observeData(viewModel.articleNavigation, ArticleClickHandler(this))
        observeData(viewModel.quizNavigation, QuizClickHandler(this))

        val arguments = requireArguments()
        // A missing subjectId key or a null value throws IllegalArgumentException from
        // onViewCreated, after the adapter and the observers are already attached.
        if (!arguments.apply { classLoader = SubjectFragmentArgs::class.java.classLoader }.containsKey("subjectId")) {
            throw IllegalArgumentException("Required argument \"subjectId\" is missing and does not have an android:defaultValue")
        }
        val subjectId = arguments.getString("subjectId")
            ?: throw IllegalArgumentException("Argument \"subjectId\" is marked as non-null but was passed a null value.")
        viewModel.subjectId.setValue(SubjectFragmentArgs(subjectId).subjectId)
    }

    override fun applyInsets(view: View) {
        // For example, with insets of 24 px left, 0 right, 48 px bottom and 63 px top, the view
        // gets padding (24, 0, 0, 48) and the separator becomes 63 px tall, so the content starts
        // below the status bar.
        view.applyWindowInsets { v, insets ->
            v.setPadding(
                insets.systemBarsLeft,
                0,
                insets.systemBarsRight,
                insets.systemBarsBottom
            )

            val separator = binding.separator
            val layoutParams = separator.layoutParams
            layoutParams.height = insets.systemBarsTop
            separator.layoutParams = layoutParams

            // Returning CONSUMED stops these insets from being passed on to the view's children.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun updateSystemBars() {
        requireActivity().window.setDarkStatusBar()
    }
}
