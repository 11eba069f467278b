/*
 * Runs a full-screen photo capture screen whose views and CameraViewModel come from subclasses.
 * Clicks go to the view model. The activity then reacts to the view model's LiveData: it opens the
 * camera, takes pictures, passes the captured bytes on for processing and swaps the frame
 * processor. When a photo event arrives, it returns that photo to the caller and finishes. The
 * camera permission is checked on every start, and a denial either closes the screen or shows a
 * dialog. Any dialog is kept in alertDialog and dismissed in onStop.
 */
package app.camera.photo

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import base.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.size.SizeSelectors
import com.ixrevan.sns.core.widget.SNSToolbarView
import tech.prirelix.global.R
import app.service.DefaultLogger
import links.LinkFormatter
import utils.ToolbarInsetsListener
import utils.ViewInsetsListener

/**
 * Subclasses supply every view, and any of them may be null, so each use below goes through a safe
 * call.
 */
abstract class CameraPhotoActivity<VM : CameraViewModel> : BaseActivity<VM>() {

    abstract val headerView: View?
    abstract val footerView: View?
    abstract val cameraView: CameraView?
    abstract val bottomSheet: View?
    abstract val sheetContainer: ViewGroup?
    abstract val expandedTitle: TextView?
    abstract val collapsedTitle: TextView?
    abstract val subtitleView: TextView?
    abstract val peekAnchorView: View?
    abstract val toolbar: SNSToolbarView?

    var alertDialog: AlertDialog? = null
    /**
     * This one frame processor is attached when an action event arrives and removed again on a
     * navigation event.
     */
    val cameraListener = VideoFrameHandler(this@CameraPhotoActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lays content out behind the status bar. The translucent flag is cleared because Android
        // ignores statusBarColor while that flag is set.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        val attrs = window.attributes
        attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.attributes = attrs
        window.statusBarColor = Color.TRANSPARENT

        // Runs before the observers below, so the camera is tied to this activity's lifecycle
        // before any state can ask it to open or shoot.
        configureCameraView()

        toolbar?.let { LinkFormatter.applyWindowInsets(it, ToolbarInsetsListener(it, false)) }
        peekAnchorView?.let { LinkFormatter.applyWindowInsets(it, ViewInsetsListener(it, false)) }
        bottomSheet?.let { LinkFormatter.applyWindowInsets(it, ViewInsetsListener(it, true)) }

        toolbar?.setOnCloseButtonClickListener { viewModel.onCloseButtonClick() }
        footerView?.setOnClickListener { viewModel.onCaptureButtonClick() }
        toolbar?.setOnOptionButtonClickListener { viewModel.onFlashButtonClick() }

        // PhotoPreview closes the camera so no more frames arrive. Capture, Preview and
        // CaptureError cause no change here.
        viewModel.cameraState.observe(this, Observer {
            when (it) {
                CameraState.PhotoPreview -> {
                    cameraView?.close()
                }
                CameraState.Capture,
                CameraState.Preview -> Unit
                is CameraState.Error -> {
                    // The old dialog is dismissed first, so repeated errors never stack dialogs or
                    // lose the reference to one that is still shown.
                    alertDialog?.dismiss()
                    alertDialog = MaterialAlertDialogBuilder(this, 0)
                        .setMessage(getLocalizedString(R.string.sns_photo_error))
                        .setNegativeButton(getLocalizedString(R.string.sns_alert_action_close), null)
                        .create()
                    alertDialog?.show()
                }
                is CameraState.CaptureError -> {
                }
            }
        })

        // Only true opens the camera; false and null are ignored.
        viewModel.isCameraStarting.observe(this, Observer<Boolean> {
            if (it != true) {
                return@Observer
            }

            cameraView?.open()
        })

        viewModel.isCaptureDone.observe(this, Observer<Boolean> {
            if (it != true) {
                return@Observer
            }

            // The captured bytes come back through CameraPictureListener, which passes them to
            // viewModel.onPictureTaken.
            cameraView?.takePicture()
        })

        viewModel.pictureResult.observe(this, Observer<ByteArray?> {
            if (it == null) {
                return@Observer
            }

            viewModel.processPhoto(it)
        })

        toolbar?.setOptionButtonDrawable(DefaultLogger.iconResolver().getIcon(this, "iconTorchOff"))

        viewModel.actionEvents.observe(this, Observer { event ->
            if (event?.getContentIfNotHandled() != null) {
                // Clearing before adding keeps cameraListener from being attached twice when
                // several action events arrive.
                cameraView?.clearFrameProcessors()
                cameraView?.addFrameProcessor(cameraListener)
            }
        })

        viewModel.navigationEvents.observe(this, Observer { event ->
            if (event?.getContentIfNotHandled() != null) {
                cameraView?.clearFrameProcessors()
            }
        })

        viewModel.errorEvents.observe(this, Observer { event ->
            if (event?.getContentIfNotHandled() != null) {
                cameraView?.let { view -> view.takePicture() }
            }
        })

        viewModel.photoEvents.observe(this, Observer { event ->
            val item = event?.getContentIfNotHandled() ?: return@Observer
            val data = Intent()
            // The extra is set only when the item has both an image and a preview. Otherwise the
            // caller still gets RESULT_OK, with an empty intent.
            if (item.image != null && item.preview != null) {
                data.putExtra("DOCUMENT_RESULT", item)
            }
            setResult(RESULT_OK, data)
            finish()
        })

        viewModel.viewState.observe(this, FeatureEventObserver(this, 0))

        // The progress header follows the loading flag, and the torch follows the flash mode.
        viewModel.isLoading.observe(this, MultiEventObserver(this, 0))
        viewModel.flashMode.observe(this, Observer { mode -> cameraView?.flash = mode })
    }

    override fun onDestroy() {
        // Detaching the lifecycle owner before super drops the camera's hold on this activity.
        cameraView?.setLifecycleOwner(null)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // An empty grantResults, as from a cancelled request, is ignored. If the rationale
            // flag is true the screen just closes; otherwise the dialog offers OK or the app
            // settings.
            PERMISSIONS_REQUEST_ID -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                val shouldShowWarning =
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                if (shouldShowWarning) {
                    finish()
                } else {
                    alertDialog = MaterialAlertDialogBuilder(this, 0)
                        .setMessage(getLocalizedString(R.string.sns_alert_lackOfCameraPermissions))
                        .setPositiveButton(getLocalizedString(R.string.sns_alert_action_ok)) { dialog, _ ->
                            dialog?.dismiss()
                            finish()
                        }
                        .setNegativeButton(getLocalizedString(R.string.sns_alert_action_settings)) { dialog, _ ->
                            dialog?.dismiss()
                            // The screen finishes before settings open, so coming back starts a
                            // fresh activity that checks the permission again.
                            finish()
                            openApplicationSettings()
                        }
                        .setOnCancelListener { finish() }
                        .create()
                    alertDialog?.show()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onStart() {
        super.onStart()
        // Checking on every start also covers a permission revoked while the app was in the
        // background.
        checkPermissions()
    }

    override fun onStop() {
        // Dismissing here stops a shown dialog from leaking the window once the activity stops.
        alertDialog?.dismiss()
        alertDialog = null
        super.onStop()
    }

    private fun checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), PERMISSIONS_REQUEST_ID)
        }
    }

    private fun CameraView.init() {
        setLifecycleOwner(this@CameraPhotoActivity)
        // Keeps only sizes at least 1080 wide and 1920 high, then takes the biggest. For example,
        // from 720x1280, 1080x1920 and 1440x2560 it picks 1440x2560.
        setPictureSize(SizeSelectors.and(SizeSelectors.minWidth(1080), SizeSelectors.minHeight(1920), SizeSelectors.biggest()))
        setExposureCorrection(cameraOptions?.exposureCorrectionMaxValue ?: Float.MAX_VALUE)

        addCameraListener(CameraPictureListener(this@CameraPhotoActivity))
    }

    private fun configureCameraView() {
        cameraView?.init()
    }

    companion object {
        /**
         * Kept apart from the gallery codes 0 and 1, so each activity level handles only its own
         * request.
         */
        private const val PERMISSIONS_REQUEST_ID = 41
    }
}
