/*
 * Shows the required-documents screen: it fills localized texts, wires the footer links and
 * continue button to the view model, and reacts to its events. On view creation it first stores
 * the applicant and agreement, which the continue handler needs. Picking a document in the adapter
 * is forwarded to the parent verification fragment's view model, while close and terms events are
 * consumed once each.
 */
package ui.requiredocuments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.camera.photo.MultiEventObserver
import container.ContainerFragment
import com.ixrevan.sns.core.data.model.Document
import host.ActivityCallback
import common.getLocalizedString
import common.findAgreement
import common.makeLinks as setOnLinkClickListener
import common.fromHtml as toSpanned
import documents.RequireDocumentsAdapter
import tech.prirelix.global.R
import terms.TermsAndConditionsBottomSheet
import ui.list.BaseListAdapter
import event.EventWrapper
import verification.VerificationFragment

class RequireDocumentsFragment : ContainerFragment<RequireDocumentsViewModel>() {

  /**
   * The factory gets this fragment as saved-state owner and its arguments as default args.
   */
  override val viewModel by viewModels<RequireDocumentsViewModel> { ViewModelFactory(this, serviceContainer(), arguments) }
  /**
   * The adapter is built on the first read of adapter.
   */
  private val adapterLazy = lazy {
    // If the parent is not a VerificationFragment, the tap is dropped.
    RequireDocumentsAdapter { document -> (parentFragment as? VerificationFragment)?.viewModel?.documentResult?.value = EventWrapper(document) }
  }

  override val adapter: BaseListAdapter<Document, *> get() = adapterLazy.value

  /**
   * Looked up on each read, so it is null before the view exists or after it is destroyed.
   */
  override val recyclerView: RecyclerView? get() = view?.findViewById(R.id.sns_list)

  override fun provideViewModel(): RequireDocumentsViewModel = viewModel

  override val layoutId: Int = R.layout.sns_fragment_require_documents

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The applicant comes with the screen's arguments; the agreement is the one the SDK holds for it.
    viewModel.applicant.value = arguments?.getParcelable("ARGS_APPLICANT")
    // An agreement found through the context wins; the applicant's own agreement is used only when
    // none is found.
    viewModel.agreement.value = requireContext().findAgreement() ?: viewModel.applicant.value?.agreement

    val title = this.view?.findViewById<TextView>(R.id.sns_title)
    title?.text = context?.getLocalizedString(R.string.sns_status_INITIAL_title)?.toSpanned(requireContext())

    val subtitle = this.view?.findViewById<TextView>(R.id.sns_subtitle)
    subtitle?.text = context?.getLocalizedString(R.string.sns_status_INITIAL_subtitle)?.toSpanned(requireContext())

    val footer = this.view?.findViewById<TextView>(R.id.sns_footer)
    footer?.text = context?.getLocalizedString(R.string.sns_status_INITIAL_footerHtml)?.toSpanned(requireContext())

    val requestBtn = this.view?.findViewById<Button>(R.id.sns_primary_button)
    requestBtn?.text = context?.getLocalizedString(R.string.sns_status_INITIAL_action_continue)

    // Each tapped link value, such as the gtc or pp keys, goes to onTermsLinksClicked.
    footer?.setOnLinkClickListener { value -> viewModel.onTermsLinksClicked(value, requireContext()) }
    this.view?.findViewById<Button>(R.id.sns_primary_button)?.setOnClickListener {
      viewModel.onContinueClicked()
    }

    viewModel.loading.observe(viewLifecycleOwner, MultiEventObserver(this, 1))
    viewModel.closeEvent.observe(viewLifecycleOwner, Observer {
      // The host closes only when getContentIfNotHandled returns non-null; a host that is not an
      // ActivityCallback ignores the event.
      if (it?.getContentIfNotHandled() != null) {
        (activity as? ActivityCallback)?.close()
      }
    })

    viewModel.termsUrlEvent.observe(viewLifecycleOwner, Observer {
      if (it != null) {
        val content = it.getContentIfNotHandled()
        if (content != null) {
          // No second sheet is added while one with this tag is already present, for example after
          // a quick double tap.
          if (parentFragmentManager.findFragmentByTag("TermsAndConditionsBottomSheet") == null) {
            parentFragmentManager.beginTransaction().apply {
              // The sheet replaces whatever occupies sns_container and gets its text under
              // ARGS_DATA.
              replace(R.id.sns_container, TermsAndConditionsBottomSheet().apply {
                val bundle = Bundle()
                bundle.putString("ARGS_DATA", content)
                arguments = bundle
              },
                "TermsAndConditionsBottomSheet")
              // Back pops this transaction, restoring the previous container content.
              addToBackStack(null)
              commit()
            }
          }
        }
      }
    })
  }

  companion object {
    const val initialIndex = 0
  }
}
