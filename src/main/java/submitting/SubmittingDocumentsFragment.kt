/*
 * Documents-list screen shown while documents are being submitted. It is built on
 * ContainerFragment, which receives from it the view model, the list adapter, the RecyclerView and
 * the layout. onViewCreated fills the title, subtitle and footer with localized strings passed
 * through LinkFormatter, and sends footer link taps to the view model. It also labels the primary
 * button and gives it a TaggedClickListener. Taps on list items raise a document event only for
 * documents that are already submitted.
 */
package submitting

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.camera.photo.TaggedClickListener
import com.ixrevan.sns.core.data.model.Document
import container.ContainerFragment
import documents.DocumentsAdapter
import event.EventWrapper
import tech.prirelix.global.R
import links.LinkFormatter
import ui.list.BaseListAdapter

class SubmittingDocumentsFragment : ContainerFragment<SubmittingDocumentsViewModel>() {

  /**
   * The model is built by a saved-state factory that takes the fragment's arguments as its
   * defaults.
   */
  override val viewModel: SubmittingDocumentsViewModel by viewModels {
    SubmittingDocumentsViewModelFactory(this, arguments)
  }

  // Publishes an event for documents that are already submitted.
  private val documentsAdapter by lazy {
    DocumentsAdapter { document: Document ->
      val model = provideViewModel()
      // Taps on documents that are not yet submitted do nothing. Each qualifying tap wraps the
      // document in a new EventWrapper.
      if (document.isSubmitted) {
        model.documentEvent.setValue(EventWrapper(document))
      }
    }
  }

  override val adapter: BaseListAdapter<Document, *> get() = documentsAdapter

  /**
   * Returns null before the fragment's view exists, because the lookup goes through that view.
   */
  override val recyclerView: RecyclerView? get() = view?.run { findViewById(R.id.sns_list) }

  override fun provideViewModel() = viewModel

  override val layoutId = R.layout.sns_fragment_submitting_documents

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view?.findViewById<TextView>(R.id.sns_title)?.text =
      LinkFormatter.format(getLocalizedString(R.string.sns_status_INCOMPLETE_title), requireContext())

    view?.findViewById<TextView>(R.id.sns_subtitle)?.text =
      LinkFormatter.format(getLocalizedString(R.string.sns_status_INCOMPLETE_subtitle), requireContext())

    view?.findViewById<TextView>(R.id.sns_footer)?.text =
      LinkFormatter.format(getLocalizedString(R.string.sns_status_INCOMPLETE_footerHtml), requireContext())

    view?.findViewById<Button>(R.id.sns_primary_button)?.text =
      getLocalizedString(R.string.sns_status_INITIAL_action_continue)

    // Links are bound only after the footer text above has been set.
    view?.findViewById<TextView>(R.id.sns_footer)?.let { footer ->
      LinkFormatter.bindLinks(footer) { url ->
        viewModel.onLinkClicked(url)
      }
    }

    // The click listener is built with this fragment and the value 2.
    view?.findViewById<Button>(R.id.sns_primary_button)
      ?.setOnClickListener(TaggedClickListener(this, 2))
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
