/*
 * Runs a face-liveness capture step and reports it to the backend. onCreate loads a stored token,
 * URL and server settings before handing control to the base presenter. Success and failure
 * callbacks then start token validation. On a pass, or when attempts run out while a frame exists,
 * onIproovProcessed saves the frame and liveness result and uploads the part. The `state` field
 * records which backend step was last started, so retry() repeats that step; the three inner
 * subscribers get results on the UI thread and move `state` on. SelectionModel, NVScanPartModel
 * and LivenessDataModel are read and written through DataAccess at each step, so later steps load
 * what earlier ones stored.
 */
package com.ixrerex.nv.iproov.presentation

import android.graphics.Bitmap
import com.ixrerex.analytics.IxrerexAnalytics
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.analytics.Screen
import com.ixrerex.analytics.UserAction
import com.ixrerex.commons.camera.CameraUtils
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.enums.ScreenAngle
import com.ixrerex.commons.log.Log
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.mvp.model.InvokeOnUiThread
import com.ixrerex.core.mvp.model.Subscriber
import com.ixrerex.iproov.presentation.IproovPresenter
import com.ixrerex.iproov.presentation.IproovState
import com.ixrerex.nv.api.calls.NVBackend
import com.ixrerex.nv.api.helpers.UploadManager
import com.ixrerex.nv.enums.NVErrorCase
import com.ixrerex.nv.liveness.extraction.LivenessDataModel
import com.ixrerex.nv.liveness.extraction.LivenessType
import com.ixrerex.nv.models.InitiateModel
import com.ixrerex.nv.models.IproovTokenModel
import com.ixrerex.nv.models.IproovValidateModel
import com.ixrerex.nv.models.NVScanPartModel
import com.ixrerex.nv.models.SelectionModel
import com.ixrerex.nv.models.ServerSettingsModel
import com.ixrerex.nv.utils.JalratorLogUtils
import com.ixrerex.persistence.DataAccess
import com.ixrerex.sdk.consent.UserConsent
import com.ixrerex.sdk.exception.IxrerexError
import com.ixrerex.sdk.exception.IxrerexErrorCase
import ixrerex.nv.core.DirectionMapper
import ixrerex.nv.core.IproovTokenCall
import ixrerex.nv.core.IproovValidateCall
import ixrerex.nv.core.ShutdownError
import java.io.File
import java.util.Locale

class NVIproovPresenter : IproovPresenter() {

    companion object {
        private val TAG = "NVIproovPresenter"
        /**
         * Quality passed with the WEBP format when the captured frame is saved in
         * onIproovProcessed.
         */
        private const val WEBP_QUALITY = 75
    }

    /**
     * Assigned only in IproovValidateCallSubscriber.onResult, which is the only caller of
     * onIproovProcessed after that assignment; reading `passed` earlier would throw because the
     * property is lateinit.
     */
    lateinit var iproovValidateModel: IproovValidateModel

    private var ixrerexScanRef: String? = null
    /**
     * Kept between calls so the ADD_PART branch of retry() can resend the same part instance that
     * onIproovProcessed last loaded and edited.
     */
    private var scanPartModel: NVScanPartModel? = null
    private var serverSettingsModel: ServerSettingsModel? = null
    /**
     * Built once, in the first onIproovProcessed that finds a stored SelectionModel, and then
     * reused; while it is null, AddPartSubscriber's `?.` calls on it do nothing.
     */
    private var uploadManager: UploadManager? = null

    override val ocrLoadingFailed: IxrerexErrorCase
        get() = NVErrorCase.OCR_LOADING_FAILED

    /**
     * Missing stored models count as not finished, so this is true only when a SelectionModel with
     * an upload model exists and allPartsScanned() says so.
     */
    override fun allPartsFinished(): Boolean {
        val selectionModel = DataAccess.load(view.context, SelectionModel::class.java)
        return selectionModel != null && selectionModel.uploadModel != null && selectionModel.uploadModel!!.allPartsScanned()
    }

    /**
     * Loads only when a view with a context exists; if settings or the token model are missing, or
     * the token or URL is empty, it reports OCR_LOADING_FAILED and skips super.onCreate. The match
     * for `gpa` ignores case, so "IPROOV_PREMIUM" also sets it true.
     */
    override fun onCreate() {
        val iproov = if (view == null || view.context == null) null else DataAccess.load(view?.context, IproovTokenModel::class.java)
        serverSettingsModel =
            if (view == null || view.context == null) null else DataAccess.load(view?.context, ServerSettingsModel::class.java)
        if (serverSettingsModel == null || iproov == null || iproov.token.isEmpty() || iproov.url.isEmpty()) {
            view?.onError(IxrerexError(NVErrorCase.OCR_LOADING_FAILED))
        } else {
            iproovProvider = serverSettingsModel!!
            token = iproov.token
            url = iproov.url
            gpa = iproov.productType.equals("iproov_premium", ignoreCase = true)
            super.onCreate()
        }
    }

    /**
     * Uses the provider taken from the server settings in onCreate.
     */
    override fun consentClicked() {
        if (view != null) {
            UserConsent.openConsentUrl(view?.context, iproovProvider)
        }
    }

    /**
     * Does nothing without a view and context. It marks consent, builds the uploader, stamps
     * capture metadata on the image, saves the frame to a temp file and stores the liveness record
     * and models. Only then does it start the add-part upload.
     */
    fun onIproovProcessed() {
        val context = view?.context
        if (hasView() && context != null) {
            // Failures while marking consent are swallowed so the capture result is still
            // processed.
            try {
                scanPartModel = DataAccess.load(context, NVScanPartModel::class.java)
                scanPartModel?.isConsented = true
                DataAccess.update(context, NVScanPartModel::class.java, scanPartModel)
            } catch (e: Exception) {
            }

            IxrerexAnalytics.add(MobileEvents.pageView(IxrerexAnalytics.sessionId, Screen.ANALYZE, null))
            val model = DataAccess.load(context, SelectionModel::class.java)
            if (uploadManager == null && model != null) {
                uploadManager = UploadManager(
                    view,
                    model.uploadModel?.activePart?.sideToScan,
                    view?.credentialsModel,
                    model.isVerificationRequired
                )
            }

            // Reloaded from storage so the image edits below work on the copy that now carries
            // isConsented.
            scanPartModel = DataAccess.load(context, NVScanPartModel::class.java)
            val image = scanPartModel?.scannedImage
            image?.setCameraPosition(ImageData.CameraPosition.FRONT)
            image?.setOrientationMode(ScreenAngle.PORTRAIT)
            image?.setFlashMode(false)
            image?.setFocusConfidence(0.0f)
            // A missing frame yields a 0x0 size.
            image?.setImageSize(Size(iproovFrame?.width ?: 0, iproovFrame?.height ?: 0))

            // Debug-only JPEG dump at quality 80 into a subfolder named after the part index; a
            // null index gives the subfolder name "null".
            if (Log.isLogEnabledForLevel(Log.LogLevel.DEBUG) && iproovFrame != null) {
                JalratorLogUtils.dumpImageInSubfolder(
                    iproovFrame,
                    TAG,
                    Bitmap.CompressFormat.JPEG,
                    80,
                    scanPartModel?.partIndex.toString()
                )
            }

            var tempFile: File? = null

            try {
                // Named "tmp_" plus the current epoch milliseconds inside the data directory; if
                // building the file throws, tempFile stays null and no frame is written.
                tempFile = File(Environment.getDataDirectory(context), String.format(Locale.ENGLISH, "tmp_%d", System.currentTimeMillis()))

            } catch (e: Exception) {
                // ignore
            }

            // The frame is written only when it exists and has not been recycled; the session key
            // is passed along to saveBitmap.
            if (iproovFrame != null && !iproovFrame!!.isRecycled && tempFile != null) {
                CameraUtils.saveBitmap(iproovFrame, tempFile, Bitmap.CompressFormat.WEBP, WEBP_QUALITY, view.credentialsModel.sessionKey)
            }

            // The path is null only when the file could not be built; it is set even if the frame
            // itself was not written.
            scanPartModel?.scannedImage?.imagePath = tempFile?.absolutePath
            val livenessData = LivenessDataModel()
            livenessData.type = LivenessType.IPROOV
            livenessData.passed = iproovValidateModel.passed
            // Stored on its own so AddPartSubscriber can load it back and start the liveness
            // upload.
            DataAccess.update(view?.context, LivenessDataModel::class.java, livenessData)

            // Puts this part into the upload model under its side, so allPartsScanned() later
            // counts it.
            model?.uploadModel?.replace(scanPartModel?.sideToScan, scanPartModel)

            DataAccess.update(context, SelectionModel::class.java, model)
            DataAccess.update(context, NVScanPartModel::class.java, scanPartModel)

            // Set before the call so a failed upload makes retry() resend the part rather than
            // restart capture.
            state = IproovState.ADD_PART
            NVBackend.addPartSync(
                context,
                view?.credentialsModel,
                scanPartModel,
                AddPartSubscriber(),
                scanPartModel?.scannedImage?.getImageData(view?.credentialsModel?.sessionKey)
            )
        }
    }

    override fun onIproovError(stringId: Int) {
        // Errors go straight to retry help and do not count toward maxAttempts.
        showRetryHelp(stringId)
    }

    override fun onIproovFailure(stringId: Int) {
        // Each failure counts. Once the count reaches maxAttempts and a frame exists, validation
        // runs anyway so the result can still be processed. For example, with maxAttempts 3,
        // failures one and two show help and the third validates.
        iproovRetryCount++

        if (iproovRetryCount >= maxAttempts && iproovFrame != null) {
            state = IproovState.VALIDATE
            NVBackend.validateIproovToken(view?.context, view?.credentialsModel, IproovValidateCallSubscriber())
        } else {
            showRetryHelp(stringId)
        }
    }

    override fun onIproovSuccess(token: String) {
        // Validation is started before the base class handles the success.
        state = IproovState.VALIDATE
        NVBackend.validateIproovToken(view?.context, view?.credentialsModel, IproovValidateCallSubscriber())

        super.onIproovSuccess(token)
    }

    /**
     * Repeats the step named by `state`. RETRY_HELP switches to TOKEN_REQUEST and asks for a fresh
     * token; states not listed do nothing.
     */
    override fun retry() {
        if (view == null || view.context == null) {
            return
        }

        Log.i(TAG, "retry triggered for state $state")

        when (state) {
            IproovState.TOKEN_REQUEST -> NVBackend.requestIproovTokenSync(
                view.context,
                view.credentialsModel,
                IproovTokenCallSubscriber()
            )
            IproovState.UPFRONT_HELP -> {
                IxrerexAnalytics.add(MobileEvents.userAction(IxrerexAnalytics.sessionId, Screen.HELP, UserAction.CONTINUE))
                startIproov()
            }
            IproovState.RETRY_HELP -> {
                IxrerexAnalytics.add(MobileEvents.userAction(IxrerexAnalytics.sessionId, Screen.HELP, UserAction.RETRY))
                state = IproovState.TOKEN_REQUEST
                NVBackend.requestIproovTokenSync(view.context, view.credentialsModel, IproovTokenCallSubscriber())
            }
            IproovState.VALIDATE -> NVBackend.validateIproovToken(
                view.context,
                view.credentialsModel,
                IproovValidateCallSubscriber()
            )
            IproovState.ADD_PART -> NVBackend.addPartSync(
                view.context,
                view.credentialsModel,
                scanPartModel,
                AddPartSubscriber(),
                scanPartModel?.scannedImage?.getImageData(view?.credentialsModel?.sessionKey)
            )
            else -> {
            }
        }
    }

    override fun start() {
        if (view != null && view.context != null) {
            startIproov()
        }
    }

    fun showRetryHelp(stringId: Int) {
        // Marks the state so the next retry() fetches a new token instead of repeating the last
        // call.
        state = IproovState.RETRY_HELP
        view?.onShowRetry(stringId)
    }

    override fun cancel(error: IxrerexError?) {
        // A null error cancels nothing. Otherwise the view shuts down with the error code, its
        // localized text and the stored InitiateModel.
        if (view != null && view.context != null && error != null) {
            IxrerexAnalytics.add(MobileEvents.userAction(IxrerexAnalytics.sessionId, Screen.ERROR, UserAction.CANCEL))
            view?.shutdown(ShutdownError(error.errorCode, error.getLocalizedError(view.context), DataAccess.load(view?.context, InitiateModel::class.java)))
        }
    }

    /**
     * Receives the token requested by retry(); an error is mapped through IproovTokenCall before
     * the view sees it.
     */
    inner class IproovTokenCallSubscriber : Subscriber<IproovTokenModel> {

        @InvokeOnUiThread
        override fun onError(error: Throwable) {
            if (hasView()) {
                view?.onError(NVBackend.errorFromThrowable(view?.context, error, IproovTokenCall::class.java))
            }
        }

        @InvokeOnUiThread
        override fun onResult(iproovToken: IproovTokenModel?) {
            // A null token, an empty one, or one equal to the current token ignoring case is
            // dropped without starting capture. Only a new token moves to UPFRONT_HELP and
            // restarts.
            if (iproovToken != null && iproovToken.token.isNotEmpty() && !iproovToken.token.equals(token, ignoreCase = true)) {
                token = iproovToken.token
                url = iproovToken.url
                state = IproovState.UPFRONT_HELP
                startIproov()
            }
        }
    }

    /**
     * Receives the validation verdict and decides between processing the capture and asking the
     * user to retry.
     */
    inner class IproovValidateCallSubscriber : Subscriber<IproovValidateModel> {

        @InvokeOnUiThread
        override fun onError(error: Throwable) {
            if (!hasView()) {
                return
            }

            view?.onError(NVBackend.errorFromThrowable(view?.context, error, IproovValidateCall::class.java))
        }

        @InvokeOnUiThread
        override fun onResult(model: IproovValidateModel) {
            if (!hasView() || view?.context == null) {
                return
            }

            iproovValidateModel = model

            // A failed verdict is still processed when attempts are used up and a frame exists, so
            // the stored liveness record then has passed = false. Otherwise retry help is shown
            // with string id 0.
            if (!model.passed) {
                if (iproovRetryCount >= maxAttempts && iproovFrame != null) {
                    onIproovProcessed()
                } else {
                    showRetryHelp(0)
                }
            } else {
                onIproovProcessed()
            }
        }
    }

    /**
     * Handles the add-part upload; errors are mapped through DirectionMapper.
     */
    inner class AddPartSubscriber : Subscriber<String> {

        @InvokeOnUiThread
        override fun onError(error: Throwable) {
            if (hasView()) {
                view?.onError(NVBackend.errorFromThrowable(view?.context, error, DirectionMapper::class.java))
            }
        }

        @InvokeOnUiThread
        override fun onResult(result: String?) {
            if (!hasView()) {
                return
            }

            val model = DataAccess.load(view?.context, SelectionModel::class.java)
            val livenessModel = DataAccess.load(view?.context, LivenessDataModel::class.java)
            // If either stored model is missing it returns silently, so scanComplete is never
            // sent.
            if (model == null || livenessModel == null) {
                return
            }

            // Liveness upload starts after every added part. Data extraction and the finalize call
            // happen only once all parts are scanned.
            uploadManager?.startLiveness(livenessModel)
            if (model.uploadModel != null && model.uploadModel!!.allPartsScanned()) {
                uploadManager?.extractAndStartData(model, serverSettingsModel)
                NVBackend.finalizeCall(view?.context, view?.credentialsModel, null)
            }

            // Reloads the selection to tell the view whether every part is done.
            view?.scanComplete(allPartsFinished())
        }
    }
}
