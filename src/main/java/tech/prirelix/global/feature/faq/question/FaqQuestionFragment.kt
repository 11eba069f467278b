/*
 * Shows one FAQ question, chosen by the "questionId" string argument, together with a list of
 * related questions. onCreateView binds the layout, passes the parsed id to the view model's
 * questionId, and attaches an adapter whose clicks go to onRelatedQuestionClicked. Navigation
 * events and faqList are observed back into the fragment. onCreate registers the fragment with
 * FaqNavigator before base creation, and navigateBack delegates to the base class's navigateUp.
 */
package tech.prirelix.global.feature.faq.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.screen.Screen
import app.ui.base.BaseBindingFragment
import cybelor.DispatchingClickListener
import ui.binding.ArticleBinding
import app.component3.FaqNavigator
import faq.question.FaqQuestionFragmentArgs
import faq.question.FaqQuestionViewModel
import faq.question.FaqTitleTransitionListener
import faq.question.NavigateToQuestionLambda
import faq.question.SubmitFaqListLambda
import app.faq2.FaqQuestionsAdapter
import tech.prirelix.global.R

class FaqQuestionFragment : BaseBindingFragment<FaqQuestionViewModel, ArticleBinding>(
    FaqQuestionViewModel::class.java, R.layout.faq_question_fragment
) {

    // Reads the required "questionId" argument from the fragment arguments
    private val questionIdValue by lazy {
        val bundle = requireArguments()
        // Setting the class loader before containsKey lets a missing key be reported apart from a
        // null value.
        if (!bundle.apply { classLoader = FaqQuestionFragmentArgs::class.java.classLoader }.containsKey("questionId")) {
            throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
        }
        // Bundle.getString also returns null when the stored value is not a String, so such a
        // value is reported as null here.
        bundle.getString("questionId")
            ?: throw IllegalArgumentException("Argument \"questionId\" is marked as non-null but was passed a null value.")
    }

    val relatedAdapter: FaqQuestionsAdapter by lazy {
        FaqQuestionsAdapter(requireContext(), viewModel::onRelatedQuestionClicked)
    }

    override val screen: Screen
        get() = Screen.ME_SECTION_FAQ

    override fun onCreate(savedInstanceState: Bundle?) {
        FaqNavigator.get().showQuestion(this)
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
            setViewModel(this@FaqQuestionFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener(DispatchingClickListener(this@FaqQuestionFragment, 18))
            // Reading questionIdValue forces the lazy parse, so a missing id throws during view
            // creation. Each rebuilt view sets the same id again.
            this@FaqQuestionFragment.viewModel.questionId.setValue(questionIdValue)
            recycler.adapter = relatedAdapter
            // Inside run, this is the ArticleBinding, so this listener receives the binding rather
            // than the fragment.
            motionLayout.addTransitionListener(FaqTitleTransitionListener(this))
        }

        observeData(viewModel.navigationEvents, NavigateToQuestionLambda(this))
        observeData(viewModel.faqList, SubmitFaqListLambda(this))
        return root
    }

    /** The toolbar's back arrow. */
    fun navigateBack() {
        navigateUp()
    }
}
