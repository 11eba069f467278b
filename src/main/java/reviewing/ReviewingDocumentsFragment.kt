/*
 * Shows the pending-review screen. The view model comes from ReviewingDocumentsViewModelFactory,
 * which is given the fragment's arguments, and ReviewDocumentsAdapterFactory builds the adapter
 * lazily. onViewCreated fills the title, subtitle and footer from localized strings passed through
 * LinkFormatter.
 */
package reviewing

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import container.ContainerFragment
import documents.ReviewDocumentsAdapter
import tech.prirelix.global.R
import links.LinkFormatter

internal class ReviewingDocumentsFragment : ContainerFragment<ReviewingDocumentsViewModel>() {

    override val viewModel: ReviewingDocumentsViewModel by viewModels(
        factoryProducer = {
            ReviewingDocumentsViewModelFactory(this, arguments)
        }
    )

    override val adapter: ReviewDocumentsAdapter by lazy(
        ReviewDocumentsAdapterFactory
    )

    /**
     * Looked up again on every access, so it is null whenever the fragment has no view.
     */
    override val recyclerView: RecyclerView?
        get() = view?.findViewById(R.id.sns_list)

    override val layoutId = R.layout.sns_fragment_reviewing_documents

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.findViewById<TextView>(R.id.sns_title)?.text =
            LinkFormatter.format(getLocalizedString(R.string.sns_status_PENDING_title), requireContext())
        this.view?.findViewById<TextView>(R.id.sns_subtitle)?.text =
            LinkFormatter.format(getLocalizedString(R.string.sns_status_PENDING_subtitle), requireContext())
        this.view?.findViewById<TextView>(R.id.sns_footer)?.text =
            LinkFormatter.format(getLocalizedString(R.string.sns_status_PENDING_footerHtml), requireContext())

        // Clicks on links in the footer pass their url to the view model's onLinkClicked.
        this.view?.findViewById<TextView>(R.id.sns_footer)?.let { textView ->
            LinkFormatter.bindLinks(textView) { url ->
                viewModel.onLinkClicked(url)
            }
        }
    }

    /**
     * A stateless function object handed to lazy, so the adapter is built on first use; each
     * invoke returns a new adapter.
     */
    object ReviewDocumentsAdapterFactory : () -> ReviewDocumentsAdapter {
        override fun invoke(): ReviewDocumentsAdapter {
            return ReviewDocumentsAdapter()
        }
    }
}
