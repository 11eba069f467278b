// Stand-in for SNSAppActivity, the activity of the identity-check SDK that hosts its screens in
// sns_container, which the registry does not serve (its package is named com.ixrevan.sns here; the
// parts of it that the tree holds are the app's own). It holds the SDK's services for its screens,
// takes the result a screen completes the check with, and closes the flow when a screen asks. Its view
// model is the SDK's own (app.ui.observers.SNSAppViewModel), which opens the flow's screens here.
package com.ixrevan.sns.presentation.screen

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.applicant.SdkResult
import app.kyc.sdk.SumsubSdk
import app.service.ServiceContainer
import app.service.SdkFlow
import app.ui.observers.ChangeObserver
import app.ui.observers.DispatchObserver
import app.ui.observers.SNSAppViewModel
import app.ui.observers.ScreenObserver
import app.ui.observers.StateObserver
import app.ui.observers.ViewModelFactory
import com.ixrevan.sns.core.common.SNSSession
import host.ActivityCallback
import tech.prirelix.global.R

class SNSAppActivity : AppCompatActivity(), ActivityCallback {

    /** Made for the services of the session that SdkFlow starts (ServiceContainer.current). */
    private val hostViewModel: SNSAppViewModel by viewModels {
        ViewModelFactory(this, checkNotNull(ServiceContainer.current), intent.extras, 0)
    }

    private var tagListener: ((IsoDep) -> Unit)? = null

    fun getViewModel(): SNSAppViewModel = hostViewModel

    /** The flow's full-screen progress; this stand-in's plain container has none. */
    fun getProgressView(): com.ixrevan.sns.core.widget.SNSProgressView? = null

    /** Posted on the progress view while it shows; the stand-in has no longer-wait text to show. */
    val progressTimeout: Runnable = Runnable { }

    /** The SDK data the flow keeps in memory while it runs. */
    val dataHolder = DataHolder()

    /** The keys (introKey) of the intro screens this flow has already shown. */
    val shownIntroKeys: MutableSet<String> = mutableSetOf()

    /** Runs when a step's instructions need no intro screen (or it was shown before). */
    var afterIntro: (() -> Unit)? = null

    fun introKey(step: String, scene: String, idDocType: String?): String = "$step|$scene|${idDocType.orEmpty()}"

    /** Shows [fragment] in the flow's container, on the back stack under [tag]. */
    fun showFragment(fragment: androidx.fragment.app.Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.sns_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    class DataHolder {
        /** The server's dictionaries (value lists by key). */
        @JvmField
        var dictionaries: Map<String, String> = emptyMap()
    }

    /** The app closes the flow (SumsubProvider.closeSdk) with the ACTION_CLOSE broadcast. */
    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.getIntExtra(EXTRA_THEME, 0).takeIf { it != 0 }?.let { setTheme(it) }
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.sns_container })
        // The SDK's screens are the app's own (app.service.SdkFlow); it sets up the services that
        // the view model is made with.
        if (savedInstanceState == null) {
            SdkFlow.start(this, intent.getSerializableExtra(EXTRA_SESSION) as SNSSession)
        }
        // A completed check ends the flow with RESULT_OK.
        hostViewModel.result.observe(this) { finish(it is SdkResult.Success) }
        hostViewModel.stringsLiveData.observe(this, ChangeObserver(this, 0))
        hostViewModel.translationsLiveData.observe(this, StateObserver(this, 0))
        hostViewModel.agreementLiveData.observe(this, DispatchObserver(this, 0))
        hostViewModel.instructionsLiveData.observe(this, ScreenObserver(this, 0))
        hostViewModel.screen.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { screen ->
                stepOpen = screen.step
                supportFragmentManager.beginTransaction().replace(R.id.sns_container, screen.fragment, screen.tag).commit()
            }
        }
        ContextCompat.registerReceiver(this, closeReceiver, IntentFilter(SumsubSdk.ACTION_CLOSE), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        unregisterReceiver(closeReceiver)
        if (isFinishing) SumsubSdk.onHostClosed()
        super.onDestroy()
    }

    /** True while a step screen (not the verification screens) is shown. */
    private var stepOpen = false

    /**
     * A step closes when it is sent (or left): the flow goes on from the view model (the next
     * document, or the verification screens). With no step open the flow closes.
     */
    override fun close() {
        if (!stepOpen) return finish()
        stepOpen = false
        hostViewModel.launchInViewModelScope { hostViewModel.moveToNextDocument(true) }
    }

    override fun onClose() = finish()

    override fun onCancelled() {
        setResult(Activity.RESULT_CANCELED)
    }

    override fun finish(success: Boolean) {
        setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun setActive(active: Boolean) {
        if (!active) finish()
    }

    override fun setLoading(loading: Boolean) {
        hostViewModel.loading.value = loading
    }

    override fun showProgress(show: Boolean) = setLoading(show)

    override fun setTagListener(listener: (IsoDep) -> Unit) {
        tagListener = listener
    }

    override fun clearTagListener() {
        tagListener = null
    }

    companion object {
        /** The session (SNSSession) the flow runs with. */
        const val EXTRA_SESSION = "sns_extra_session"

        /** The theme the app asked for (0: the manifest's). */
        const val EXTRA_THEME = "sns_extra_theme"
    }
}
