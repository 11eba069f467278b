/*
 * Runs the face-capture step on top of the generic iproov fragment and keeps reporting data and a
 * loading overlay in step with it. When the view is created, when capture starts and when the user
 * retries, it loads the stored ReportingModel, sets the drop-off to the face scan and writes the
 * model back. When the view is destroyed or the user cancels, addReporting adds the face duration,
 * and faceReported makes sure this happens once per view. Progress updates get a LoadingView from
 * the host callback, which then asks this fragment, as LoadingCallback, for its title, description
 * and button. The current error is kept across recreation through the saved-state bundle, and a
 * finished scan moves on to UploadFragment.
 */
package com.ixrerex.nv.iproov.view.fragment

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrerex.analytics.IxrerexAnalytics
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.analytics.Screen
import com.ixrerex.analytics.UserAction
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.core.data.document.ScanSide
import com.ixrerex.core.mvp.presenter.RequiresPresenter
import com.ixrerex.iproov.view.fragment.IproovFragment
import com.ixrerex.nv.R
import com.ixrerex.nv.iproov.presentation.NVIproovPresenter
import com.ixrerex.nv.models.ReportingModel
import com.ixrerex.nv.view.fragment.IJalratorActivityCallback
import com.ixrerex.nv.view.fragment.IJalratorFragmentCallback
import com.ixrerex.nv.view.fragment.LoadingView
import com.ixrerex.nv.view.fragment.LoadingView.LoadingCallback
import com.ixrerex.nv.view.fragment.LoadingView.ViewState
import com.ixrerex.nv.view.fragment.UploadFragment
import com.ixrerex.persistence.DataAccess
import com.ixrerex.sdk.exception.IxrerexError

@RequiresPresenter(NVIproovPresenter::class)
class NVIproovFragment : IproovFragment<NVIproovPresenter, IJalratorFragmentCallback>(),
    IJalratorActivityCallback, LoadingCallback {
    /**
     * Fetched from the host callback in onProgress and null until the first progress update.
     */
    private var loadingView: LoadingView? = null

    /**
     * Decides what the overlay button does: a retryable error gives retry, and anything else gives
     * cancel. A retry clears it, and it is saved and restored under the key "IxrerexError".
     */
    private var error: IxrerexError? = null
    private var currentProgressMessage = ""
    /**
     * Reset to false in onCreateView, so each new view can add the face duration once.
     */
    private var faceReported = false

    /**
     * Both cancel and onDestroyView call this, and the flag stops the second call from adding the
     * same duration again. The flag is set even when no ReportingModel is stored, in which case
     * nothing is written.
     */
    private fun addReporting() {
        if (faceReported) return
        faceReported = true
        val reporting = DataAccess.load(context, ReportingModel::class.java)
        reporting?.apply {
            addFaceMs(duration)
            DataAccess.update(context, ReportingModel::class.java, this)
        }
    }

    /**
     * Hides the overlay only when one exists and is showing. showRetryScreen calls it.
     */
    fun dismissLoading() {
        loadingView?.let {
            if (it.isShowing) {
                loadingView?.show(false, null)
            }
        }
    }

    override fun getActivity(): Activity? {
        return fragmentActivity
    }

    /**
     * In ERROR, the localized text is used only when there is both an error and a context, so a
     * detached fragment gets an empty string rather than a requireContext exception. Any other
     * state, including null, gives "".
     */
    override fun getDescription(state: ViewState?): String {
        return when {
            state == ViewState.WAIT -> {
                currentProgressMessage
            }
            state == ViewState.ERROR && error != null && context != null -> {
                // TODO does this field currentProgressMessage need to be set anywhere?
                // in the current implementation of this fragment, currentProgressMessage is never set
                // and always empty
                error!!.getLocalizedError(requireContext())
            }
            else -> ""
        }
    }

    /**
     * The cancel listener takes the error as it is at this moment, so a later change to the field
     * does not change what gets passed to cancel.
     */
    override fun getRetryButtonOnClickListener(): View.OnClickListener {
        return if (error != null && error!!.isRetryable) RetryClickListener() else CancelClickListener(
            error
        )
    }

    /**
     * Uses the same test as getRetryButtonOnClickListener, so the label always matches the action.
     */
    override fun getRetryButtonTitle(): Int {
        return if (error != null && error!!.isRetryable) R.string.ixrerex_button_retry else R.string.ixrerex_button_cancel
    }

    override fun getRotationManager(): DeviceRotationManager {
        return callback.getRotationManager()
    }

    /**
     * Besides returning the title, the ERROR branch also sets the UI automation id on the
     * callback, so every ERROR title lookup updates it.
     */
    override fun getTitle(state: ViewState?): String {
        return when {
            state == ViewState.WAIT -> {
                getString(R.string.jalrator_scanview_analyzing_biometrics)
            }
            state == ViewState.ERROR -> {
                val title = getString(R.string.jalrator_upload_error)
                callback.setUiAutomationId(R.string.jalrator_automation_error)
                title
            }
            else -> ""
        }
    }

    override fun isRunningTest(): Boolean {
        // Returns false when no callback is attached.
        return callback?.isRunningTest() ?: false
    }

    /**
     * Resets the background to the theme's window colour and hides the overlay before the
     * superclass handles the back press.
     */
    override fun onBackButtonPressed(): Boolean {
        if (fragmentActivity != null && callback != null) {
            callback.hideActionbar(
                false,
                null,
                BackgroundColorRunnable(android.R.attr.windowBackground)
            )
        }
        loadingView?.show(false, null)
        return super.onBackButtonPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        callback.registerActivityCallback(this)

        // Only a value that really is a IxrerexError is restored. The key must match the one written
        // in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.getSerializable("IxrerexError") is IxrerexError) {
            error = savedInstanceState.getSerializable("IxrerexError") as IxrerexError?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sets the drop-off to the face scan as soon as the view exists, so a session left here is
        // counted against this step.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        faceReported = false
        val reporting = DataAccess.load(context, ReportingModel::class.java)
        reporting?.apply {
            setDropOff(Screen.SCAN, ScanSide.FACE)
            DataAccess.update(context, ReportingModel::class.java, this)
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The face duration is added to the reporting model whenever the view goes away, unless
        // cancel already added it before leaving.
        addReporting()
    }

    /**
     * Fetches and shows a new overlay only when none is showing, so repeated updates reuse it. For
     * example, the first update with loadingView null builds and shows one, and later updates skip
     * this block while isShowing is true. The message is not stored here.
     */
    override fun onProgress(progress: Int, message: String) {
        super.onProgress(progress, message)
        if (loadingView == null || !loadingView!!.isShowing) {
            loadingView = callback?.getLoadingView(this, ViewState.WAIT)
            loadingView?.run {
                build(true, false)
                show(
                    true,
                    null,
                    0
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        callback.animateActionbar(true, false, null, null, null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null error is stored too. onCreate then skips it because null is not a IxrerexError.
        outState.putSerializable("IxrerexError", error)
    }

    override fun onStart() {
        super.onStart()
        // The automation string is the scan resource with "face" added to the end.
        callback.setUiAutomationString(
            resources.getString(R.string.jalrator_automation_scan).plus("face")
        )
    }

    /**
     * Whatever the value of userConfirmed, it resets the background and pushes UploadFragment with
     * a fade-out animation.
     */
    override fun scanComplete(userConfirmed: Boolean) {
        callback.hideActionbar(
            false,
            null,
            BackgroundColorRunnable(android.R.attr.windowBackground)
        )
        callback.startFragment(
            UploadFragment(), true, 0, R.animator.nv_fade_out
        )
    }

    /**
     * Reads the theme attribute only when run, so the colour comes from the theme at that time.
     * This needs an attached context.
     */
    inner class BackgroundColorRunnable internal constructor(val attributeId: Int) : Runnable {

        override fun run() {
            val theme = context!!.theme
            val value = TypedValue()
            // With resolveRefs set to true, a reference is followed to its final value, so
            // value.data holds the colour itself.
            theme.resolveAttribute(attributeId, value, true)

            callback.setBackgroundColor(value.data)
        }
    }

    inner class RetryClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            alertDialog?.dismiss()

            // The view is disabled while the retry runs and enabled again at the end.
            v.isEnabled = false

            // The retry is logged with the error code only when there is an error. Clearing it
            // afterwards makes the button lookups act as if there were no error until a new one is
            // set.
            if (error != null) {
                IxrerexAnalytics.add(
                    MobileEvents.userAction(
                        IxrerexAnalytics.getSessionId(), Screen.ERROR, UserAction.RETRY,
                        error?.errorCode
                    )
                )
                error = null
            }
            // The drop-off is set back to the face scan because the user is returning to capture.
            val reporting = DataAccess.load(context, ReportingModel::class.java)
            reporting?.apply {
                setDropOff(Screen.SCAN, ScanSide.FACE)
                DataAccess.update(context, ReportingModel::class.java, this)
            }
            presenter?.retry()
            loadingView?.update(ViewState.WAIT)

            v.isEnabled = true
        }
    }

    /**
     * Keeps the error taken when the listener was created. It hides the fragment's field of the
     * same name, so cancel gets that value.
     */
    inner class CancelClickListener constructor(private val error: IxrerexError?) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Adds the face duration before cancelling, so onDestroyView later does not add it
            // again.
            addReporting()
            presenter?.cancel(error)
        }
    }

    override fun setStatusbarColor(color: Int) {
        super.setStatusBarColor(color)
    }

    override fun showRetryScreen() {
        dismissLoading()
    }

    override fun startIproov() {
        val reporting = DataAccess.load(context, ReportingModel::class.java)
        reporting?.apply {
            setDropOff(Screen.SCAN, ScanSide.FACE)
            DataAccess.update(context, ReportingModel::class.java, this)
        }
        super.startIproov()
    }

    companion object {
        /**
         * Sets args as the fragment arguments. A null args leaves it without arguments.
         */
        fun newInstance(args: Bundle?): NVIproovFragment {
            val frag = NVIproovFragment()
            frag.arguments = args
            return frag
        }
    }
}
