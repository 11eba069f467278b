/*
 * Lists the FAQ questions of one FaqType, named by the "faqType" string argument. The argument is
 * parsed into the enum and placed in the view model's faqType. The view model's questions fill the
 * adapter, and question clicks go to onQuestionClicked. Navigation events are observed back into
 * the fragment. onCreate registers the fragment with FaqNavigator before base creation.
 */
package tech.prirelix.global.feature.faq.questionslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.screen.Screen
import app.ui.base.BaseBindingFragment
import ui.binding.ArticlesListBinding
import app.component3.FaqNavigator
import app.faq2.FaqQuestionsAdapter
import app.faq2.FaqQuestionsListFragmentArgs
import app.faq2.FaqQuestionsListViewModel
import app.faq2.NavigateToQuestionLambda
import app.faq2.SubmitListLambda
import app.ui.listeners.PreviewClickListener
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.faq.FaqType

class FaqQuestionsListFragment :
    BaseBindingFragment<FaqQuestionsListViewModel, ArticlesListBinding>(
        FaqQuestionsListViewModel::class.java, R.layout.faq_questions_list_fragment
    ) {

    // Reads the required "faqType" argument from the fragment arguments
    private val faqType by lazy {
        val bundle = requireArguments()
        // The class loader is set before the lookup, and containsKey separates a missing key from
        // a stored null.
        if (!bundle.apply { classLoader = FaqQuestionsListFragmentArgs::class.java.classLoader }.containsKey("faqType")) {
            throw IllegalArgumentException("Required argument \"faqType\" is missing and does not have an android:defaultValue")
        }
        val string = bundle.getString("faqType")
            ?: throw IllegalArgumentException("Argument \"faqType\" is marked as non-null but was passed a null value.")
        // valueOf needs the exact constant name, so a string that differs only in letter case
        // throws IllegalArgumentException.
        FaqType.valueOf(string)
    }

    val questionsAdapter: FaqQuestionsAdapter by lazy {
        FaqQuestionsAdapter(requireContext(), viewModel::onQuestionClicked)
    }

    override val screen: Screen
        get() = Screen.ME_SECTION_FAQ

    override fun onCreate(savedInstanceState: Bundle?) {
        FaqNavigator.get().showQuestionsList(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        val root = binding.root

        binding.run {
            // Inside run, the unqualified viewModel is the binding's property, and the right side
            // names the fragment's view model explicitly.
            viewModel = this@FaqQuestionsListFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener(PreviewClickListener(this@FaqQuestionsListFragment, 12))
            // This first read of faqType runs the lazy parse, so a missing or unknown type throws
            // while the view is created.
            this@FaqQuestionsListFragment.viewModel.faqType.setValue(faqType)
            recycler.adapter = questionsAdapter
        }

        // The observers are added again each time the view is recreated, tied to the base class's
        // observeData.
        observeData(viewModel.navigation, NavigateToQuestionLambda(this))
        observeData(viewModel.questions, SubmitListLambda(this))
        return root
    }

}
