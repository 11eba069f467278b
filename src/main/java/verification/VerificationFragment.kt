/*
 * Hosts the verification flow and turns view model navigation events into child fragment screens.
 * The view model is built lazily from a factory that is given this fragment, the service container
 * and the fragment's arguments. Each unhandled navigation step replaces the content of
 * sns_container with that step's fragment. The fragment gets the applicant and the document list
 * as arguments, and the swap is pushed onto the child back stack. A CLOSE step instead asks the
 * hosting activity to close.
 */
package verification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui2.ActionObservingFragment
import host.ActivityCallback
import app.camera.photo.TaggedObserver
import ui.requiredocuments.RequireDocumentsFragment
import reviewed.ImageFragment
import reviewing.ReviewingDocumentsFragment
import submitting.SubmittingDocumentsFragment
import tech.prirelix.global.R

class VerificationFragment : ActionObservingFragment<VerificationFlowViewModel>() {

    /**
     * The factory lambda runs only on the first access to viewModel, so arguments must already be
     * set by then.
     */
    override val viewModel: VerificationFlowViewModel by viewModels {
        VerificationFlowViewModelFactory(this, serviceContainer(), arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.stepEvents.observe(viewLifecycleOwner, TaggedObserver(this, 4))

        // Both observers are tied to the view lifecycle, so they detach when the view is destroyed
        // and re-attach when it is created again.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { step ->
                // Show the screen for the current verification step
                with(childFragmentManager.beginTransaction()) {
                    // Each screen branch calls replace with the same container and a distinct tag.
                    // Only these four steps fall through to the back stack and commit below.
                    when(step.type){
                        // The documents are copied into a new ArrayList because
                        // putParcelableArrayList takes only an ArrayList.
                        VerificationStep.REQUIRE_DOCUMENTS -> replace(
                            R.id.sns_container,
                            RequireDocumentsFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable(
                                        ARGS_APPLICANT, step.applicant
                                    )

                                    putParcelableArrayList(
                                        ARGS_DOCUMENTS, ArrayList(step.documents)
                                    )
                                }
                            },
                            REQUIRE_DOCUMENT
                        )
                        VerificationStep.SUBMITTING_DOCUMENTS -> replace(
                            R.id.sns_container,
                            SubmittingDocumentsFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable(
                                        ARGS_APPLICANT, step.applicant
                                    )

                                    putParcelableArrayList(
                                        ARGS_DOCUMENTS, ArrayList(step.documents)
                                    )
                                }
                            },
                            SUBMITTING_DOCUMENT
                        )
                        VerificationStep.REVIEWING_DOCUMENTS -> replace(
                            R.id.sns_container,
                            ReviewingDocumentsFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable(
                                        ARGS_APPLICANT, step.applicant
                                    )

                                    putParcelableArrayList(
                                        ARGS_DOCUMENTS, ArrayList(step.documents)
                                    )
                                }
                            },
                            REVIEWING_DOCUMENT
                        )
                        // This step shows an ImageFragment, but it is tagged with
                        // REVIEWED_DOCUMENT.
                        VerificationStep.REVIEWED_DOCUMENTS -> replace(
                            R.id.sns_container,
                            ImageFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable(
                                        ARGS_APPLICANT, step.applicant
                                    )

                                    putParcelableArrayList(
                                        ARGS_DOCUMENTS, ArrayList(step.documents)
                                    )
                                }
                            },
                            REVIEWED_DOCUMENT
                        )
                        // CLOSE and unmatched steps add no fragment. The empty transaction below
                        // is then neither added to the back stack nor committed.
                        VerificationStep.CLOSE -> {
                            // If the activity does not implement ActivityCallback, this does
                            // nothing and the flow stays on screen.
                            closeHost()
                            return@let
                        }
                        else -> return@let
                    }
                    // The unnamed back stack entry lets a back press restore the previous step's
                    // fragment, not leave the flow.
                    addToBackStack(null)
                    commit()
                }
            }
        }
    }

    /**
     * The cast is safe, so a host activity without the callback is silently ignored.
     */
    override fun closeHost() {
        (activity as? ActivityCallback)?.onClose()
    }

    /**
     * This layout must contain sns_container, the view that every step transaction replaces into.
     */
    override val layoutId: Int = R.layout.sns_fragment_verification

}

/**
 * These are the bundle keys under which every step fragment receives the applicant and the
 * document list.
 */
private const val ARGS_APPLICANT = "ARGS_APPLICANT"
private const val ARGS_DOCUMENTS = "ARGS_DOCUMENTS"

/**
 * These are the tags given to replace, so the current step fragment can be found with
 * findFragmentByTag.
 */
private const val REQUIRE_DOCUMENT = "RequireDocumentsFragment"
private const val SUBMITTING_DOCUMENT = "SubmittingDocumentsFragment"
private const val REVIEWING_DOCUMENT = "ReviewingDocumentsFragment"
private const val REVIEWED_DOCUMENT = "ReviewedDocumentsFragment"
