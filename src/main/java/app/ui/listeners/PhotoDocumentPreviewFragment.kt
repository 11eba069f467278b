/*
 * Abstract preview screen for a captured document photo, which links the view model's LiveData
 * streams to views, dialogs and capture flows in onViewCreated. A pick request either starts a
 * picker activity with request code 1 or hands off to a ScanHost activity. A failed scan can fall
 * back to the picker through the callback classes. Results with code 1 come back to
 * onActivityResult, which passes them to onPhotoResult. The warning panel is a bottom sheet. Its
 * behavior is kept in the behavior field and read through getBottomSheet by this class, its expand
 * callback and the peek height runnables.
 */
package app.ui.listeners

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.camera.photo.ActionClickListener
import app.camera.photo.ViewStateObserver
import callbacks.WarningStateObserver
import cybelor.DispatchingClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixrevan.camera.selfie.with.document.presentation.SNSSelfieWithDocumentPickerActivity
import com.ixrevan.sns.camera.photo.presentation.SNSPhotoDocumentPickerActivity
import com.ixrevan.sns.core.common.SNSSession
import com.ixrevan.sns.core.widget.SNSRotationImageView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.applicant.Applicant
import app.applicant.DocumentSide
import app.applicant.DocumentType
import app.applicant.PhotoItem
import event.EventWrapper
import app.ui.observers.ActionObserver
import app.ui.observers.EventObserver
import app.ui.listeners.ButtonVisibilityObserver
import app.ui.observers.ScreenObserver
import scan.ScanHost
import screen.BaseScreenFragment
import tech.prirelix.global.R

abstract class PhotoDocumentPreviewFragment<VM : PhotoDocumentViewModel> : BaseScreenFragment<VM>() {

    companion object {
        const val defaultFlag: Int = 0

        /**
         * Reads text through the service locator's resourceStrings, not through getLocalizedText
         * as the instance methods do.
         */
        fun getResourceText(fragment: PhotoDocumentPreviewFragment<*>, resId: Int): CharSequence {
            return fragment.getServiceLocator().resourceStrings.getString(resId)
        }

        /**
         * Returns early when the fragment is not added, since requireContext would throw. The
         * request code 1 is what onActivityResult matches to route the picked photo back. A null
         * side is put as a null extra, while onlyIdDoc is left out entirely when null.
         */
        fun launchPhotoPicker(fragment: PhotoDocumentPreviewFragment<*>, request: PhotoDocumentViewModel.PickerRequest) {
            if (!fragment.isAdded()) {
                return
            }
            val context: Context = fragment.requireContext()
            val session: SNSSession = fragment.getSession()
            val applicant: Applicant = request.applicant
            val type: DocumentType = request.document.type
            val side: DocumentSide? = request.side
            val galleryAvailable: Boolean = request.galleryAvailable
            val onlyIdDoc: String? = request.onlyIdDoc
            val intent: Intent = Intent(context, SNSPhotoDocumentPickerActivity::class.java)
            intent.putExtra("sns_extra_session", session)
            intent.putExtra("EXTRA_APPLICANT", applicant)
            intent.putExtra("EXTRA_DOCUMENT_TYPE", type.value)
            intent.putExtra("EXTRA_DOCUMENT_SIDE", if (side == null) null else side.value)
            intent.putExtra("EXTRA_GALLERY_AVAILABLE", galleryAvailable)
            if (onlyIdDoc != null) {
                intent.putExtra("EXTRA_ONLY_ID_DOC", onlyIdDoc)
            }
            fragment.startActivityForResult(intent, 1)
        }

        /**
         * Guards on a null context instead of isAdded, and sends neither a side nor an onlyIdDoc
         * extra; the result comes back under the same request code 1 as the photo picker.
         */
        fun launchSelfiePicker(fragment: PhotoDocumentPreviewFragment<*>, request: PhotoDocumentViewModel.PickerRequest) {
            val context: Context? = fragment.getContext()
            if (context == null) {
                return
            }
            val session: SNSSession = fragment.getSession()
            val applicant: Applicant = request.applicant
            val type: DocumentType = request.document.type
            val galleryAvailable: Boolean = request.galleryAvailable
            val intent: Intent = Intent(context, SNSSelfieWithDocumentPickerActivity::class.java)
            intent.putExtra("sns_extra_session", session)
            intent.putExtra("EXTRA_APPLICANT", applicant)
            intent.putExtra("EXTRA_DOCUMENT_TYPE", type.value)
            intent.putExtra("EXTRA_GALLERY_AVAILABLE", galleryAvailable)
            fragment.startActivityForResult(intent, 1)
        }
    }

    /**
     * Null until onViewCreated finds the warning view. Everything that goes through getBottomSheet
     * needs it set first.
     */
    var behavior: BottomSheetBehavior<ViewGroup>? = null
    override val layoutRes: Int
        get() = R.layout.sns_fragment_preview_photo_document

    /**
     * Returns the stored behavior or throws NullPointerException when it has not been set yet.
     */
    fun getBottomSheet(): BottomSheetBehavior<ViewGroup> {
        val behavior: BottomSheetBehavior<ViewGroup>? = behavior
        return if (behavior != null) behavior else null!!
    }

    /**
     * Like the other view getters here, it looks the view up on each call and returns null before
     * the view exists or after it is destroyed.
     */
    fun getPrimaryButton(): Button? {
        val view: View? = view
        return if ((view == null)) null else view.findViewById<View>(R.id.sns_primary_button) as Button?
    }

    fun getSecondaryButton(): Button? {
        val view: View? = view
        return if ((view == null)) null else view.findViewById<View>(R.id.sns_secondary_button) as Button?
    }

    fun getPhotoView(): SNSRotationImageView? {
        val view: View? = view
        return if ((view == null)) null else view.findViewById<View>(R.id.sns_photo) as SNSRotationImageView?
    }

    /**
     * Open so subclasses can give their own title text.
     */
    open fun getPreviewTitle(): CharSequence {
        return getLocalizedText(R.string.sns_preview_photo_title)
    }

    fun getIdDocView(): TextView? {
        val view: View? = view
        return if ((view == null)) null else view.findViewById<View>(R.id.sns_iddoc) as TextView?
    }

    fun getSubtitleView(): TextView? {
        val view: View? = view
        return if ((view == null)) null else view.findViewById<View>(R.id.sns_subtitle) as TextView?
    }

    fun getTitleView(): TextView? {
        val view: View? = view
        return if ((view == null)) null else view.findViewById<View>(R.id.sns_title) as TextView?
    }

    fun getWarningView(): ViewGroup? {
        val view: View? = view
        return if ((view == null)) null else view.findViewById<View>(R.id.sns_warning) as ViewGroup?
    }

    /**
     * Only request code 1 is handled. A missing intent or DOCUMENT_RESULT extra, as after a
     * cancel, passes null on to onPhotoResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            val photoTaken: PhotoItem? = if (data == null) null else data.getParcelableExtra("DOCUMENT_RESULT")
            getViewModel().onPhotoResult(photoTaken)
        }
    }

    /**
     * Hideable is set first because the hidden state is only taken when the sheet is hideable; the
     * id document label is hidden with the sheet.
     */
    fun hideWarningSheet() {
        getBottomSheet().isHideable = true
        getBottomSheet().state = BottomSheetBehavior.STATE_HIDDEN
        val idDocView: TextView? = getIdDocView()
        if (idDocView != null) {
            idDocView.setVisibility(View.GONE)
        }
    }

    /**
     * Every observer is bound to the view lifecycle owner, so none outlives the view and each is
     * added again when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().buttonVisibility.observe(getViewLifecycleOwner(), EventObserver(this, 2))
        getViewModel().actions.observe(getViewLifecycleOwner(), ActionObserver(this, 2))
        getViewModel().showDoubleSidePrompt.observe(getViewLifecycleOwner(), object : Observer<Any?> {
            override fun onChanged(event: Any?) {
                val wrapper: EventWrapper<*>? = event as EventWrapper<*>?
                if (wrapper != null) {
                    // The dialog opens only when getContentIfNotHandled yields content; a null
                    // result stops here.
                    if (wrapper.getContentIfNotHandled() == null) {
                        return
                    }
                    // Checked before requireContext, which throws for a fragment that is not
                    // attached.
                    if (!this@PhotoDocumentPreviewFragment.isAdded()) {
                        return
                    }
                    // The yes and no buttons pass true or false to onDoubleSideAnswer through the
                    // two listener classes.
                    MaterialAlertDialogBuilder(this@PhotoDocumentPreviewFragment.requireContext(), 0)
                        .setMessage(getResourceText(this@PhotoDocumentPreviewFragment, R.string.sns_prompt_doubleSide_text))
                        .setPositiveButton(getResourceText(this@PhotoDocumentPreviewFragment, R.string.sns_prompt_doubleSide_action_yes), DoubleSideYesListener(this@PhotoDocumentPreviewFragment))
                        .setNegativeButton(getResourceText(this@PhotoDocumentPreviewFragment, R.string.sns_prompt_doubleSide_action_no), DoubleSideNoListener(this@PhotoDocumentPreviewFragment))
                        .show()
                }
            }
        })
        getViewModel().pickPhoto.observe(getViewLifecycleOwner(), object : Observer<Any?> {
            override fun onChanged(event: Any?) {
                val wrapper: EventWrapper<*>? = event as EventWrapper<*>?
                if (wrapper != null) {
                    val request: PhotoDocumentViewModel.PickerRequest? = wrapper.getContentIfNotHandled() as PhotoDocumentViewModel.PickerRequest?
                    if (request != null) {
                        // Clears the old photo before a new capture starts.
                        getPhotoView()?.setImageResource(android.R.color.transparent)
                        // When usePicker is false and the host activity is not a ScanHost, the
                        // request does nothing.
                        if (request.usePicker) {
                            launchPhotoPicker(this@PhotoDocumentPreviewFragment, request)
                        } else {
                            var hostActivity: FragmentActivity? = this@PhotoDocumentPreviewFragment.getActivity()
                            if (hostActivity !is ScanHost) {
                                hostActivity = null
                            }
                            val scanActivity: ScanHost? = hostActivity as ScanHost?
                            if (scanActivity != null) {
                                // A Back side maps to scan_backSide, and any other side, null
                                // included, to scan_frontSide. The onScanned callback opens the
                                // photo picker with the same request.
                                scanActivity.startScan(request.document.type.value, if (request.side === DocumentSide.Back) "scan_backSide" else "scan_frontSide", request.onlyIdDoc, onScanned = PickPhotoCallback(this@PhotoDocumentPreviewFragment, request))
                            }
                        }
                    }
                }
            }
        })
        // Same routing as pickPhoto but with the selfie picker and the photoSelfie scan, and the
        // current photo is not cleared.
        getViewModel().pickSelfie.observe(getViewLifecycleOwner(), object : Observer<Any?> {
            override fun onChanged(event: Any?) {
                val wrapper: EventWrapper<*>? = event as EventWrapper<*>?
                if (wrapper != null) {
                    val request: PhotoDocumentViewModel.PickerRequest? = wrapper.getContentIfNotHandled() as PhotoDocumentViewModel.PickerRequest?
                    if (request != null) {
                        if (request.usePicker) {
                            launchSelfiePicker(this@PhotoDocumentPreviewFragment, request)
                        } else {
                            var hostActivity: FragmentActivity? = this@PhotoDocumentPreviewFragment.getActivity()
                            if (hostActivity !is ScanHost) {
                                hostActivity = null
                            }
                            val scanActivity: ScanHost? = hostActivity as ScanHost?
                            if (scanActivity != null) {
                                scanActivity.startScan(request.document.type.value, "photoSelfie", request.onlyIdDoc, onScanned = PickSelfieCallback(this@PhotoDocumentPreviewFragment, request))
                            }
                        }
                    }
                }
            }
        })
        getViewModel().imageResult.observe(getViewLifecycleOwner(), ScreenObserver(this, 2))
        // Both rotate buttons may be missing from the layout, and the safe calls then skip them;
        // their visibility follows rotationState.
        val rotateCW: ImageButton? = view.findViewById<View>(R.id.sns_rotate_cw) as ImageButton?
        val rotateCCW: ImageButton? = view.findViewById<View>(R.id.sns_rotate_ccw) as ImageButton?
        rotateCW?.setOnClickListener(ActionClickListener(this, 4))
        rotateCCW?.setOnClickListener(DispatchingClickListener(this, 4))
        getViewModel().rotationState.observe(getViewLifecycleOwner(), ButtonVisibilityObserver(rotateCW, rotateCCW))
        // The id document label starts hidden, as hideWarningSheet also leaves it.
        val idDocView: TextView? = getIdDocView()
        if (idDocView != null) {
            idDocView.setVisibility(View.GONE)
        }
        getViewModel().viewState.observe(getViewLifecycleOwner(), ViewStateObserver(this, 4))
        val warningGroup: ViewGroup? = getWarningView()
        // The powered-by label sits inside the warning panel, so it is looked up only when that
        // panel exists.
        val poweredByView: TextView? = if (warningGroup == null) null else warningGroup.findViewById<View>(R.id.sns_powered) as TextView?
        if (poweredByView != null) {
            poweredByView.setText(getLocalizedText(R.string.sns_general_poweredBy))
        }
        val warning: ViewGroup? = getWarningView()
        if (warning != null) {
            // BottomSheetBehavior.from throws IllegalArgumentException unless the warning view's
            // layout params carry a BottomSheetBehavior, as a CoordinatorLayout child's do.
            val sheetBehavior: BottomSheetBehavior<ViewGroup> = BottomSheetBehavior.from(warning)
            // The callback turns off dragging once the sheet reaches the expanded state.
            val callback = BottomSheetExpandCallback(this as PhotoDocumentPreviewFragment<PhotoDocumentViewModel>)
            // Registers the callback only once
            sheetBehavior.addBottomSheetCallback(callback)
            // Must be stored before hideWarningSheet, which reads it through getBottomSheet and
            // would otherwise throw; the sheet then starts hidden.
            behavior = sheetBehavior
            hideWarningSheet()
        }
        // Registered after the behavior is stored, so warning updates that reach the sheet find it
        // set up.
        getViewModel().photoWarning.observe(getViewLifecycleOwner(), WarningStateObserver(this, 4))
    }

    /**
     * Handles the double side dialog's negative button.
     */
    class DoubleSideNoListener(val fragment: PhotoDocumentPreviewFragment<*>) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            fragment.getViewModel().onDoubleSideAnswer(false)
        }
    }

    /**
     * Handles the double side dialog's positive button.
     */
    class DoubleSideYesListener(val fragment: PhotoDocumentPreviewFragment<*>) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            fragment.getViewModel().onDoubleSideAnswer(true)
        }
    }

    /**
     * Given to ScanHost.startScan as onScanned; it opens the photo picker activity with the same
     * request.
     */
    class PickPhotoCallback(val fragment: PhotoDocumentPreviewFragment<*>, val request: PhotoDocumentViewModel.PickerRequest) : Function0<Unit> {
        override fun invoke() {
            launchPhotoPicker(fragment, request)
        }
    }

    /**
     * Given to ScanHost.startScan as onScanned for selfies; it opens the selfie picker with the
     * same request.
     */
    class PickSelfieCallback(val fragment: PhotoDocumentPreviewFragment<*>, val request: PhotoDocumentViewModel.PickerRequest) : Function0<Unit> {
        override fun invoke() {
            launchSelfiePicker(fragment, request)
        }
    }
}
