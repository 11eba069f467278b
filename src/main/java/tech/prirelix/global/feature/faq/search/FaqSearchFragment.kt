/*
 * Shows a searchable FAQ list bound to FaqSearchViewModel. Typed text goes out through
 * FaqSearchQueryListener, and the fragment reacts to three view model streams: faqResults through
 * FaqListObserver, searchQuery through SearchTextObserver and navigationEvents through
 * NavigationObserver. A tapped row reaches navigationEvents through FaqQuestionClickHandler, so
 * opening a question and handling it pass through the same stream.
 */
package tech.prirelix.global.feature.faq.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import app.analytics.screen.Screen as AnalyticsScreen
import app.component3.FaqNavigator
import app.ui.base.BaseBindingFragment
import faqsearch.FaqListObserver
import faqsearch.FaqSearchAdapter
import faqsearch.FaqSearchQueryListener
import faqsearch.FaqSearchViewModel
import faqsearch.NavigationObserver
import faqsearch.SearchTextObserver
import tech.prirelix.global.R
import ui.binding.FaqSearchFragmentBinding as FaqSearchBinding

class FaqSearchFragment : BaseBindingFragment<FaqSearchViewModel, FaqSearchBinding>(
    FaqSearchViewModel::class.java, R.layout.faq_search_fragment
) {

    override val screen: AnalyticsScreen
        get() = AnalyticsScreen.ME_SECTION_FAQ

    /**
     * This is lazy because requireContext() throws until the fragment is attached. The first read
     * in onCreateView builds the adapter, and later views reuse that same instance.
     */
    val searchAdapter: Lazy<FaqSearchAdapter> = lazy {
        FaqSearchAdapter(
            requireContext(), showDividers = true, onItemClick = FaqQuestionClickHandler(
                viewModel
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        FaqNavigator.get().showSearch(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns the root view and the container
        // adds it itself.
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        val view = binding.root
        with(binding) {
            viewModel = this@FaqSearchFragment.viewModel
            // Binding to the view's lifecycle rather than the fragment's stops LiveData updates
            // once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener { navigateUp() }
            recyclerView.adapter = searchAdapter.value
            recyclerView.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    // The !! throws if the divider drawable cannot be loaded.
                    setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_on_bg)!!)
                }
            )
            searchView.setOnQueryTextListener(FaqSearchQueryListener(this@FaqSearchFragment))
        }
        observeData(viewModel.faqResults, FaqListObserver(this))
        observeData(viewModel.navigationEvents, NavigationObserver(this))
        observeData(viewModel.searchQuery, SearchTextObserver(this))
        return view
    }
}
