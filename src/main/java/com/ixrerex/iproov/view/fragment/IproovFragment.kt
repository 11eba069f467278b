/*
 * Builds the shared face-check screen: a root RelativeLayout holding an inflated content layout
 * (title, description, consent text, start button, spinner, help animation) and, on top, a
 * rotation help overlay. onCreateView creates and binds the views, and onViewCreated then sets the
 * intro text, animation, colours and overlay before applying the current orientation. That order
 * matters because applyCustomizations assigns helpLayout, which handleOrientation and
 * displayRotated read. Presenter callbacks then drive the screen's state: start, connect,
 * progress, error dialog with retry or cancel, and retry hints. Subclasses supply showRetryScreen
 * and may override startIproov.
 */
package com.ixrerex.iproov.view.fragment

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrerex.analytics.IxrerexAnalytics.add
import com.ixrerex.analytics.IxrerexAnalytics.getSessionId
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.analytics.Screen
import com.ixrerex.analytics.UserAction
import com.ixrerex.commons.log.Log
import com.ixrerex.iproov.R
import com.ixrerex.iproov.presentation.IproovPresenter
import com.ixrerex.iproov.view.interactors.IproovView
import com.ixrerex.sdk.exception.IxrerexError
import com.ixrerex.sdk.exception.IxrerexErrorDialog
import com.ixrerex.sdk.face.FaceLandscape
import com.ixrerex.sdk.models.CredentialsModel
import com.ixrerex.sdk.view.fragment.BaseFragment
import com.ixrerex.sdk.view.fragment.IBaseFragmentCallback
import ixrerex.iproov.IproovViewHelper
import textutil.HtmlText

/**
 * Basic Fragment for iProov, containing general handling of views
 */
abstract class IproovFragment<P : IproovPresenter, C : IBaseFragmentCallback<*>> : BaseFragment<P, C>(),
    IproovView {

    /**
     * Outermost view returned from onCreateView; it holds contentLayout and, once
     * applyCustomizations has run, the help overlay stacked above it.
     */
    lateinit var rootLayout: RelativeLayout

    /**
     * Inflated from fragment_iproov; every view field below except helpLayout is looked up inside
     * it.
     */
    lateinit var contentLayout: ConstraintLayout
    lateinit var animationLayout: MotionLayout
    lateinit var startButton: Button
    lateinit var progressBar: ProgressBar
    lateinit var consentText: AppCompatTextView
    lateinit var descriptionText: AppCompatTextView
    lateinit var titleText: AppCompatTextView

    /**
     * Assigned only in applyCustomizations, so reading it before onViewCreated has run throws
     * because it is lateinit.
     */
    lateinit var helpLayout: LinearLayout

    /**
     * Created in onCreateView; the safe calls make every animation step a no-op before that.
     */
    var helper: IproovViewHelper? = null
    /**
     * Keeps the last error dialog shown so onDestroyView can dismiss it along with the view.
     */
    var alertDialog: AlertDialog? = null

    override fun getCredentialsModel(): CredentialsModel = callback.credentials

    /**
     * Apply customizations of ProgressBar and Help
     */
    fun applyCustomizations() {
        // Null when there is no presenter; each lookup below then falls back to a black background
        // with white text, image and spinner.
        val customizations = presenter?.getCustomizations(context)

        val helpBackgroundColor = customizations?.get(R.attr.iproov_helpBackground) ?: Color.BLACK
        val helpColor = customizations?.get(R.attr.iproov_helpText) ?: Color.WHITE
        val helpImageColor = customizations?.get(R.attr.iproov_helpImage) ?: Color.WHITE

        // Apply colors to consent, title, and description
        consentText.setLinkTextColor(helpColor)
        consentText.setTextColor(helpColor)
        descriptionText.setTextColor(helpColor)
        titleText.setTextColor(helpColor)

        contentLayout.setBackgroundColor(helpBackgroundColor)

        // SRC_IN keeps the drawable's own shape and alpha but replaces its colours with the tint.
        val mode = PorterDuff.Mode.SRC_IN

        // Color of progress bar
        progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
            customizations?.get(R.attr.iproov_livenessTintColor) ?: Color.WHITE,
            mode
        )

        helper?.applyColors(resources, helpImageColor, helpBackgroundColor)

        // Builds the overlay shown when a phone is not in portrait; only its layout is kept and
        // attached to rootLayout.
        val faceLandscape = FaceLandscape(context)
        faceLandscape.setContentDescription(getString(R.string.face_helpview_landscape_description))
        faceLandscape.setImageColor(helpColor)
        faceLandscape.setSeperatorColor(helpColor)
        faceLandscape.setTitle(HtmlText.fromHtml(getString(R.string.face_helpview_landscape_header), Html.FROM_HTML_MODE_LEGACY), helpColor)
        faceLandscape.setInstruction(getString(R.string.face_helpview_landscape_description), helpColor)

        helpLayout = faceLandscape.layout
        // Starts hidden; handleOrientation and displayRotated switch it on and off.
        helpLayout.visibility = View.INVISIBLE
        helpLayout.setBackgroundColor(helpBackgroundColor)
        helpLayout.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // Added after contentLayout, so it is drawn above it and covers the whole root. A second
        // call to this method would add another overlay and lose the reference to the first.
        rootLayout.addView(helpLayout)
    }

    /**
     * Hide progress bar
     */
    fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    /**
     * Show progress bar
     */
    fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Stops the animation behind the overlay and shows the overlay so it covers the content.
     */
    override fun displayRotated() {
        helper?.stopAnimation()
        helpLayout.visibility = View.VISIBLE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Tablets count as portrait, so on a phone any orientation other than portrait shows the
        // overlay, while a tablet never shows it from here.
        handleOrientation(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT || rotationManager.isTablet)
    }

    override fun onConnecting() {}

    /**
     * Once connected, the help animation and spinner are no longer needed.
     */
    override fun onConnected() {
        helper?.stopAnimation()
        hideProgress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent's result is ignored; this fragment returns its own rootLayout.
        super.onCreateView(inflater, container, savedInstanceState)
        rootLayout = RelativeLayout(context)
        rootLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        contentLayout = inflater.inflate(R.layout.fragment_iproov, container, false) as ConstraintLayout
        animationLayout = contentLayout.findViewById(R.id.iproov_help_animation)
        startButton = contentLayout.findViewById(R.id.btn_start)
        progressBar = contentLayout.findViewById(R.id.progress_circular)
        consentText = contentLayout.findViewById(R.id.tv_consent)
        consentText.setOnClickListener {
            presenter?.consentClicked()
        }
        descriptionText = contentLayout.findViewById(R.id.tv_description)
        titleText = contentLayout.findViewById(R.id.tv_title)

        // Default description text until we know which test was selected
        descriptionText.visibility = View.VISIBLE
        descriptionText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

        // Hidden title text, as default view shows no error
        titleText.visibility = View.INVISIBLE

        startButton.setOnClickListener {
            // Disabling the button blocks a second start until onShowRetry or a return to portrait
            // in handleOrientation enables it again.
            it.isEnabled = false
            showProgress()

            startIproov()
        }

        rootLayout.addView(contentLayout)

        // Must exist before onViewCreated, which passes animationLayout to it.
        helper = IproovViewHelper(context)

        setActionbarTitle(R.string.face_helpview_upfront_title)

        return rootLayout
    }

    override fun onDestroyView() {
        alertDialog?.dismiss()
        helper?.stopAnimation()
        super.onDestroyView()
    }

    override fun onError(throwable: Throwable) {
        // If the fragment is detached, activity is null and no dialog is shown.
        activity?.runOnUiThread {
            // Callers must pass a IxrerexError; any other Throwable makes this cast throw inside the
            // UI-thread block.
            val ixrerexError = throwable as IxrerexError
            // Retry and Cancel buttons come from the two inner actions, both carrying the same
            // error for analytics.
            alertDialog = IxrerexErrorDialog.getAlertDialogBuilder(context, ixrerexError, RetryErrorAction(ixrerexError),
                CancelErrorAction(ixrerexError)).show()
        }
    }

    override fun onProgress(progress: Int, message: String) {
        helper?.stopAnimation()
    }

    /**
     * Turns the intro screen into a retry screen: the button becomes "try again", the title shows
     * and the consent text is hidden.
     */
    override fun onShowRetry(messageId: Int) {
        startButton.isEnabled = true
        startButton.text = context?.resources?.getString(R.string.ixrerex_button_try_again)

        // Display title and adjust description
        titleText.visibility = View.VISIBLE
        descriptionText.visibility = View.VISIBLE
        consentText.visibility = View.GONE

        // Zero means no specific message. For example, onUserCancelled passes 0 and gets two
        // bullet lines about angle and light, left-aligned. Any other id is shown as a single
        // centred string.
        if (messageId == 0) {
            val text = "• ${resources.getString(R.string.iproov__failure_generic_angle)}" +
                    "\n• ${resources.getString(R.string.iproov__failure_generic_light)}"
            // Left align both bullet points
            descriptionText.text = text
            descriptionText.gravity = Gravity.START
        } else {
            descriptionText.text = resources.getString(messageId)
            descriptionText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        }

        showRetryScreen()

        Log.i(TAG, "onShowRetry: message")

        // Restarts the help animation that connecting or progress had stopped.
        helper?.startAnimation()
    }

    override fun onSuccess() {}

    override fun onUserCancelled() {
        // Show the generic retry hints
        onShowRetry(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show message depending on whether GPA is used
        descriptionText.text = if (presenter?.isGpa() == true) {
            context?.resources?.getString(R.string.iproov_intro_gpa)
        } else {
            context?.resources?.getString(R.string.iproov_intro_la)
        }

        // The GPA flag chosen for the intro text also selects the animation variant.
        helper?.setupAnimation(animationLayout, presenter?.isGpa() == true)
        // Must run before handleOrientation, which reads helpLayout.
        applyCustomizations()
        handleOrientation(rotationManager.isScreenPortrait || rotationManager.isTablet)
    }

    override fun showUserConsent(consentSpanned: Spanned) {
        // An empty consent hides the view. Otherwise an analytics alert is logged, and
        // LinkMovementMethod makes links in the spanned text tappable.
        if (consentSpanned.isNotEmpty()) {
            add(MobileEvents.customAlert(getSessionId(), "bipa", null))
            consentText.text = consentSpanned
            consentText.movementMethod = LinkMovementMethod.getInstance()
            consentText.visibility = View.VISIBLE
        } else {
            consentText.visibility = View.GONE
        }
    }

    open fun startIproov() {
        // Pressing start while the consent text is visible is logged as the user accepting it.
        if (consentText.visibility == View.VISIBLE) {
            add(
                MobileEvents.userAction(
                    getSessionId(),
                    Screen.HELP,
                    UserAction.ACCEPT
                )
            )
        }
        presenter?.startIproov()
    }

    /**
     * Portrait restarts the animation, hides the overlay and spinner and re-enables the start
     * button, which also undoes a start that was in progress. Any other value stops the animation,
     * logs a rotation page view and shows the overlay.
     */
    fun handleOrientation(portrait: Boolean) {
        if (portrait) {
            helper?.startAnimation()
            helpLayout.visibility = View.INVISIBLE
            hideProgress()
            startButton.isEnabled = true
        } else {
            helper?.stopAnimation()

            val info = MetaInfo()
            info.put("additionalData", "DeviceRotation")
            add(MobileEvents.pageView(getSessionId(), Screen.HELP, info))
            helpLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Called when a retry is shown to the user
     */
    abstract fun showRetryScreen()

    /**
     * Interaction for "Cancel" of error view
     */
    inner class CancelErrorAction(val error: IxrerexError?) : IxrerexErrorDialog.ErrorInterface {

        // Hands the error to the presenter's cancel, then logs the cancel with the error code
        // (null if there is no error).
        override fun getAction() {
            presenter?.cancel(error)
            add(MobileEvents.userAction(getSessionId(), Screen.ERROR, UserAction.CANCEL, error?.errorCode))
        }

        override fun getCaption(): Int = R.string.ixrerex_button_cancel
    }

    /**
     * Interaction for "Retry" of error view
     */
    inner class RetryErrorAction(val error: IxrerexError?) : IxrerexErrorDialog.ErrorInterface {

        /**
         * Shows the spinner while the presenter retries, then logs the retry with the error code.
         */
        override fun getAction() {
            presenter?.retry()
            showProgress()
            add(MobileEvents.userAction(getSessionId(), Screen.ERROR, UserAction.RETRY, error?.errorCode))
        }

        override fun getCaption(): Int = R.string.ixrerex_button_retry
    }

    companion object {
        /**
         * Tag used for this fragment's log lines.
         */
        const val TAG = "IproovPresenter"
    }
}
