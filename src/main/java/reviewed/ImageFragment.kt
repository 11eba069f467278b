/*
 * Shows the result of a document review on the container screen's list layout. The documents come
 * from the fragment arguments, and the title and subtitle are chosen from them. The base fragment
 * reaches the list through adapter and recyclerView, and a documents adapter is built lazily on
 * first use. recyclerView is looked up again on each read and is null while there is no view.
 */
package reviewed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.core.data.model.Document
import container.ContainerFragment
import container.ContainerViewModel
import documents.DocumentsAdapter
import links.LinkFormatter
import tech.prirelix.global.R
import ui.list.BaseListAdapter

/**
 * The reviewed documents: approved when every document was accepted, else declined with the
 * reviewer's comments of the declined ones.
 */
class ImageFragment : ContainerFragment<ContainerViewModel>() {

    override val viewModel: ContainerViewModel by viewModels()

    private val documentsAdapter by lazy { DocumentsAdapter() }

    override val adapter: BaseListAdapter<Document, *> get() = documentsAdapter

    override val recyclerView: RecyclerView? get() = view?.findViewById(R.id.sns_list)

    override val layoutId: Int = R.layout.sns_fragment_reviewing_documents

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or list gives an empty list, and that counts as approved because none()
        // is true for no documents.
        val documents = arguments?.getParcelableArrayList<Document>("ARGS_DOCUMENTS").orEmpty()
        val approved = documents.none { it.isRejected }
        val title = if (approved) R.string.sns_status_APPROVED_title else R.string.sns_status_REJECTED_title
        view.findViewById<TextView>(R.id.sns_title)?.text = LinkFormatter.format(getLocalizedString(title), requireContext())
        view.findViewById<TextView>(R.id.sns_subtitle)?.text = if (approved) {
            getLocalizedString(R.string.sns_status_APPROVED_subtitle)
        } else {
            // Only rejected documents that carry a moderation comment add a line. For example, two
            // rejected documents where one has the comment "blurry" give the rejected subtitle, a
            // newline and then "blurry".
            val comments = documents.filter { it.isRejected }.mapNotNull { it.review?.moderationComment }
            (listOf(getLocalizedString(R.string.sns_status_REJECTED_subtitle)) + comments).joinToString("\n")
        }
        view.findViewById<TextView>(R.id.sns_footer)?.text = null
    }
}
