/*
 * Runs the call screen. It starts CallService as a started service when the fragment is created,
 * binds to it while resumed and unbinds on pause. Once bound, it observes the service's call
 * state, stream readiness and local and remote video views, and copies them into the view model
 * and the layout containers. A ParticipantsState fills a pager of permission pages. User choices
 * come back through PermissionCallback and lead to a permission dialog, the app settings or the
 * service's removePermission.
 */
package tech.prirelix.global.feature.call.active

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.ActionOnlyNavDirections
import app.analytics.screen.Screen
import app.fragment.navigateSafely
import app.fragment.setDarkStatusBar
import app.intent.IntentFactory
import app.ui.base.BaseBindingFragment
import app.ui.binding5.AudioCallScreenBinding
import app.ui.util.openAppSettings
import app.ui.util.applyWindowInsets
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight
import call.CallComponent
import call.PermissionAdapter
import call.PermissionCallback
import call.PermissionData
import call.session.Connected
import call.session.Dialing
import call.session.Disconnected
import call.session.ParticipantsState
import call.session.TimedCallState
import callmenu.CallViewModel
import callmenu.DismissPermissionAction
import callmenu.DisableVideoAction
import callmenu.EnableAudioAction
import callmenu.EnableCameraAction
import callmenu.EndCallAction
import callmenu.MuteAudioAction
import callmenu.PeekPageTransformer
import callmenu.ShowErrorDialogAction
import callmenu.SpacingItemDecoration
import callmenu.SwitchCameraAction
import dialog.RequestPermissionDialog
import javax.inject.Inject
import tech.prirelix.global.R
import tech.prirelix.global.feature.call.service.CallService

class CallFragment
    : BaseBindingFragment<CallViewModel, AudioCallScreenBinding>(
    CallViewModel::class.java,
    R.layout.call_fragment
),
    ServiceConnection,
    PermissionCallback {

    @Inject
    lateinit var hostHelper: IntentFactory

    // Null until onServiceConnected and again after onServiceDisconnected, so every use goes
    // through ?. calls.
    var serviceBinder: CallService.CallServiceBinder? = null

    // Built on the first ParticipantsState and reused by every later one, so each new list goes to
    // the same adapter.
    private val pagerAdapterLazy: Lazy<PermissionAdapter> = lazy {
        PermissionAdapter(this)
    }

    override val screen get() = Screen.CHAT_CALL

    companion object {
        internal const val defaultIndex = 0
    }

    // Inset listener that pads the view by the system bar insets on the left, right and bottom,
    // with the top left at 0. For example, a 48 px navigation bar gives 48 px of bottom padding.
    // Returning CONSUMED keeps the insets from reaching child views.
    internal object VisibilityBranch : Function2<View, WindowInsetsCompat, WindowInsetsCompat> {
        override operator fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            with(insets) {
                view.setPadding(
                    systemBarsLeft,
                    0,
                    systemBarsRight,
                    systemBarsBottom
                )
            }
            return WindowInsetsCompat.CONSUMED
        }
    }

    // A missing map or key counts as false and opens the app settings. When the value is true, a
    // dialog already registered under the tag is reused; otherwise a new one is created with the
    // permission in its arguments and shown.
    fun handlePermissionRequest(permission: String) {
        val granted = viewModel.permissionStates.value?.get(permission) ?: false
        if (granted) {
            with(childFragmentManager) {
                val permissionDialog = findFragmentByTag("RequestPermissionDialog.tag")
                        as? RequestPermissionDialog
                        ?: RequestPermissionDialog().also {
                            it.arguments = bundleOf("RequestPermissionDialogFragment.permission" to permission)
                            it.show(this, "RequestPermissionDialog.tag")
                        }
                // Assigned on both the found and the new dialog, so a dialog that already existed
                // under the tag reports to this fragment instance with the current permission.
                permissionDialog.resultCallback = DismissPermissionAction(this@CallFragment, permission)
            }
        } else {
            // With no context attached, nothing happens.
            context?.let {
                it.openAppSettings()
            }
        }
    }

    override fun onPermissionRequested(permission: String) {
        handlePermissionRequest(permission)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate for the same reason as in other base
        // fragments: members are filled before the base creation logic runs.
        CallComponent.get().injectCall(this)
        super.onCreate(savedInstanceState)

        val service = Intent(requireContext(), CallService::class.java)
        requireContext().run {
            // On API 26 and above a background-started service has to be started as a foreground
            // service. Starting it, not just binding to it, keeps it running across the unbind in
            // onPause.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(service)
            else startService(service)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        val root = binding.root

        binding.apply {
            setViewModel(this@CallFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener {
                navigateUp()
            }
            toolbar.setOnMenuItemClickListener {
                // The activity's Boolean result is returned as this listener's "handled" value.
                requireActivity().onOptionsItemSelected(it)
            }
        }

        // Each of the seven view model streams is paired with an action object holding this
        // fragment.
        viewModel.run {
            observeData(retryEvent, MuteAudioAction(this@CallFragment))
            observeData(refreshEvent, EnableAudioAction(this@CallFragment))
            observeData(backEvent, EnableCameraAction(this@CallFragment))
            observeData(closeEvent, DisableVideoAction(this@CallFragment))
            observeData(openEvent, SwitchCameraAction(this@CallFragment))

            observeData(dismissEvent, EndCallAction(this@CallFragment))
            observeData(errorCode, ShowErrorDialogAction(this@CallFragment))
        }

        // Whether a rationale can still be shown for each permission
        val cameraPermissionGranted =
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)
        val microphonePermissionGranted =
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.RECORD_AUDIO)

        // For example, after the user has denied the camera once without choosing "don't ask
        // again", CAMERA maps to true. Before the first request, or after a permanent denial, it
        // maps to false.
        viewModel.permissionRequests.value = mapOf(
            Manifest.permission.CAMERA to cameraPermissionGranted,
            Manifest.permission.RECORD_AUDIO to microphonePermissionGranted
        )
        return root
    }

    override fun onPause() {
        super.onPause()

        // The == true check turns a null binder, service or state into false. So the service is
        // told to disconnect only when the current state is a TimedCallState.
        if (serviceBinder?.service?.callState?.value?.let { it is TimedCallState } == true) {
            serviceBinder?.service?.disconnect(Disconnected)
        }

        // Video views are detached here. When onResume binds again, the observers re-add whatever
        // view the service still holds, because LiveData delivers its latest value to a new
        // observer.
        binding.hintCard.removeAllViews()
        binding.rootLayout.removeAllViews()

        val service = Intent(requireContext(), CallService::class.java)
        // Pairs with the bindService call in onResume.
        requireContext().unbindService(this)
    }

    override fun onResume() {
        super.onResume()
        val service = Intent(requireContext(), CallService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not already running.
        requireContext().bindService(service, this, Context.BIND_AUTO_CREATE)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The cast expects CallService's binder. After it, service is smart-cast, so
        // service.service reads from it.
        serviceBinder = service as CallService.CallServiceBinder
        // Observers from an earlier bind are dropped first, so each bind leaves one set.
        service.service?.callState?.removeObservers(viewLifecycleOwner)
        service.service?.streamReady?.removeObservers(viewLifecycleOwner)
        service.service?.localVideoView?.removeObservers(viewLifecycleOwner)
        service.service?.remoteVideoView?.removeObservers(viewLifecycleOwner)
        // Runs on every call state change while the view is alive.
        service.service?.callState?.observe(viewLifecycleOwner) {
            when (it) {
                Disconnected -> {
                    viewModel.audioPermission.value = false
                    binding.rootLayout.removeAllViews()
                    // This ends the whole activity, not just this screen.
                    requireActivity().finish()
                }
                is TimedCallState -> {
                    viewModel.apply {
                        errorCode.value = it.code
                        permissionChecked.value = it.enabled
                        // True only when a publisher exists and is not publishing audio. With no
                        // publisher, the value is !true, which is false.
                        supportLinkVisible.value = !(serviceBinder?.service?.publisher?.publishAudio
                            ?: true)
                        // Stays null when there is no publisher.
                        cameraPermission.value = serviceBinder?.service?.publisher?.publishVideo
                    }
                }
                is ParticipantsState -> {
                    val permissions = it.participants
                    // The pager is shown only when there is at least one participant entry.
                    binding.permissionsVp.visibility =
                        if (permissions.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.permissionsVp.adapter = pagerAdapterLazy.value
                    val pager = binding.permissionsVp
                    // Decoration, page limit and transformer are set only once, so repeated
                    // ParticipantsState updates do not stack decorations. The offset is the edge
                    // spacing plus the next-item size; for example, 16 and 40 px give 56 px.
                    if (pager.itemDecorationCount == 0) {
                        pager.addItemDecoration(
                            SpacingItemDecoration(requireContext(), R.dimen.spacingEdgeOfScreen)
                        )
                        pager.offscreenPageLimit = 1
                        val dimension = pager.resources.getDimension(R.dimen.faq_permission_next_item_size)
                        val pageOffset = pager.resources.getDimension(R.dimen.spacingEdgeOfScreen) + dimension
                        pager.setPageTransformer(PeekPageTransformer(pageOffset))
                    }
                    // Each pair maps its media type to the matching microphone or camera texts and
                    // icon. The second element carries the permission string.
                    pagerAdapterLazy.value.submitList(
                        permissions.map { participant ->
                            when (participant.first) {
                                CallService.MediaType.AUDIO -> PermissionData(
                                    permission = participant.second,
                                    icon = R.drawable.faq_ic_permission_microphone,
                                    title = R.string.faq_label_microphoneTitle,
                                    message = R.string.faq_label_microphoneMessage
                                )
                                CallService.MediaType.VIDEO -> PermissionData(
                                    permission = participant.second,
                                    icon = R.drawable.faq_ic_permission_camera,
                                    title = R.string.faq_label_cameraTitle,
                                    message = R.string.faq_label_cameraMessage
                                )
                            }
                        }
                    )
                    // The indicator is linked after the adapter and list are set.
                    binding.permissionsInV.setupWithViewPager(binding.permissionsVp)
                }
                Dialing -> {
                    // Same rule as in TimedCallState: visible only when a publisher exists and is
                    // not publishing audio.
                    viewModel.supportLinkVisible.value =
                        !(serviceBinder?.service?.publisher?.publishAudio ?: true)
                    viewModel.cameraPermission.value = serviceBinder?.service?.publisher?.publishVideo
                }
                Connected -> {
                    // A connected state leaves this screen for the end-call destination.
                    navigateSafely(ActionOnlyNavDirections(R.id.toEndCallFragment))
                }
                // Ringing and Idle change nothing on this screen.
                else -> {}
            }
            // Set after every branch, including Disconnected. It is true only while the state is a
            // ParticipantsState.
            viewModel.isProcessing.value = it is ParticipantsState
        }
        // Null when the binder, service or credentials are missing.
        viewModel.loading.value = serviceBinder?.service?.credentials?.isAudioCall
        serviceBinder?.service?.streamReady?.observe(viewLifecycleOwner) {
            // A false value is ignored, so once busy is set to true it stays true from this
            // observer.
            if (it) viewModel.busy.value = true
        }
        serviceBinder?.service?.localVideoView?.observe(viewLifecycleOwner) {
            if (it != null) {
                // The local view replaces anything already in rootLayout, and the controlsEnabled
                // flag is cleared. Null values are skipped.
                binding.rootLayout.removeAllViews()
                binding.rootLayout.addView(it)
                viewModel.controlsEnabled.value = false
            }
        }
        serviceBinder?.service?.remoteVideoView?.observe(viewLifecycleOwner) {
            if (it != null) {
                // The remote view replaces the contents of hintCard and sets audioPermission. Null
                // values are skipped.
                binding?.hintCard?.removeAllViews()
                binding?.hintCard?.addView(it)
                viewModel.audioPermission.value = true
            }
        }
    }

    /** The toolbar's back arrow. */
    fun navigateBack() {
        navigateUp()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Called when the service's connection is lost. Later ?. calls on the binder then do
        // nothing until the next bind.
        serviceBinder = null
    }

    override fun onPermissionDenied(permission: String) {
        // A denied permission is passed to the service to remove.
        serviceBinder?.service?.removePermission(permission)
    }

    // Pads the root view using VisibilityBranch.
    override fun applyInsets(view: View) = view.applyWindowInsets(VisibilityBranch)

    override fun updateSystemBars() = requireActivity().window.setDarkStatusBar()
}
