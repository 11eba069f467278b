/*
 * Builds the FAQ landing screen from two bound layouts, an outer one and a topics layout placed
 * inside it, both bound to one FaqViewModel. Topic clicks in the adapter go to the view model's
 * onTopicClicked. The view model's topic items and navigation events come back through observers.
 * onCreate registers the fragment with FaqNavigator before the base class creation runs.
 */
package tech.prirelix.global.feature.faq.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.screen.Screen
import app.ui.base.BaseBindingFragment
import app.camera.photo.FragmentClickListener
import ui.binding.ChatBinding
import ui.binding.TopicsBinding
import app.component3.FaqNavigator
import faq.landing.topics.FaqTopicsAdapter
import faq.landing.topics.FaqTransitionListener
import faq.landing.topics.FaqViewModel
import faq.landing.topics.NavigateLambda
import faq.landing.topics.TopicsSubmitLambda
import tech.prirelix.global.R

class FaqFragment : BaseBindingFragment<FaqViewModel, ChatBinding>(
    FaqViewModel::class.java, R.layout.faq_landing_fragment
) {

    val topicsAdapter: FaqTopicsAdapter by lazy {
        // Created on first access in onCreateView. requireContext throws if the fragment is not
        // attached at that point.
        FaqTopicsAdapter(requireContext(), viewModel::onTopicClicked)
    }

    /**
     * Replaced each time the view is recreated. Reading it before the first onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentBinding: TopicsBinding

    override val screen: Screen
        get() = Screen.ME_SECTION_FAQ

    override fun onCreate(savedInstanceState: Bundle?) {
        FaqNavigator.get().showLanding(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        val root = binding.root

        // The landing content is inflated into the content container of the main layout
        contentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.faq_landing_content,
            binding.contentState,
            true
        )

        // Each binding needs its own view model and lifecycle owner. Without the owner, LiveData
        // expressions in that layout would not update.
        contentBinding.run {
            setViewModel(this@FaqFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        binding.run {
            setViewModel(this@FaqFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener(FragmentClickListener(this@FaqFragment, 15))
            // The recycler belongs to the content layout, so it is reached through contentBinding
            // even inside the outer binding's block.
            contentBinding.topicsRecycler.adapter = topicsAdapter
            motionLayout.addTransitionListener(FaqTransitionListener(this@FaqFragment))
        }

        // These observers are registered on every onCreateView, so a recreated view subscribes
        // again.
        observeData(viewModel.topicItems, TopicsSubmitLambda(this))
        observeData(viewModel.navigationEvents, NavigateLambda(this))
        return root
    }

}
