/*
 * Hosts a video call screen driven by CallService. The service is started in onCreate, bound in
 * onResume and unbound in onPause, and each bind re-attaches observers to the service's call
 * state, stream flag and video views. Call states become view-model values and UI changes: ending
 * finishes the activity, connecting copies the code, data and publisher audio/video flags, and
 * missing permissions fill a paged list. Items in that list call back here to show a rationale
 * dialog, open app settings or forward a permission to the service. View-model events are handled
 * by separate observer objects that each receive this fragment.
 */
package tech.prirelix.global.feature.call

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
import androidx.navigation.fragment.findNavController

import app.analytics.screen.Screen as ScreenType

import base.DataBindingFragment

import callscreen.CallConnected
import callscreen.CallEnded
import callscreen.CallMenuItemClickListener
import callscreen.CallViewModel
import callscreen.ConnectedCodeObserver
import callscreen.EndCallObserver
import callscreen.OpenProductObserver
import callscreen.PermissionItem
import callscreen.PermissionItemDecoration
import callscreen.PermissionItemListener
import callscreen.PermissionPageTransformer
import callscreen.PermissionsAdapter
import callscreen.PermissionsMissing
import callscreen.PublisherStateChanged
import callscreen.RequestPermissionListener
import callscreen.SubscribeToStreamObserver
import callscreen.SwitchCameraObserver
import callscreen.ToggleAudioObserver
import callscreen.ToggleVideoObserver

import databinding.FaqCallFragmentBinding

import di.FaqComponent

import display.WindowUtils

import handler.PermissionHandler

import intents.IntentUtils

import permission.RequestPermissionDialogFragment

import tech.prirelix.global.R

import viewinsets.InsetsUtils

class CallFragment :
    DataBindingFragment<CallViewModel, FaqCallFragmentBinding>(
        CallViewModel::class.java,
        R.layout.faq_call_fragment
    ),
    ServiceConnection,
    PermissionItemListener {

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. Every use goes through safe
     * calls, so nothing happens while it is null.
     */
    private var serviceBinder: CallService.CallServiceBinder? = null
    private var permissionHandler: PermissionHandler? = null

    private val callType: ScreenType = ScreenType.CHAT_CALL
    /**
     * Created on the first PermissionsMissing state, with this fragment as the item listener.
     */
    private val permissionsAdapter by lazy { PermissionsAdapter(this) }

    /**
     * A true rationale flag shows the explanation dialog. A false or absent flag opens the system
     * app settings instead.
     */
    fun showPermissionRationale(permission: String) {
        val shouldShowRationale = viewModel.showRationaleStates.value?.get(permission) ?: false
        if (shouldShowRationale) {
            val fm = childFragmentManager
            // An already shown dialog found by tag is reused instead of stacking a second one.
            // Either way it gets a fresh listener, so a dialog restored after recreation reports
            // back to this fragment instance.
            val dialog = fm.findFragmentByTag("RequestPermissionDialog.tag") as? RequestPermissionDialogFragment
                ?: RequestPermissionDialogFragment().apply {
                    arguments = bundleOf(
                        "RequestPermissionDialogFragment.permission" to permission
                    )
                    show(fm, "RequestPermissionDialog.tag")
                }
            dialog.listener = RequestPermissionListener(this, permission)
        } else if (!shouldShowRationale) {
            context?.let { IntentUtils.openAppSettings(it) }
        }
    }

    override fun onPermissionRationaleRequested(permission: String) {
        showPermissionRationale(permission)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        FaqComponent.get().inject(this)
        super.onCreate(savedInstanceState)

        val context = requireContext()
        val serviceIntent = Intent(context, CallService::class.java)
        // From API 26 a background-started service must go through startForegroundService, which
        // also obliges the service to move itself to the foreground shortly after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent)
        } else {
            context.startService(serviceIntent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        binding.toolbar.setOnMenuItemClickListener(CallMenuItemClickListener(this))

        // Each observer object receives the fragment so it can act on the screen when its event
        // fires.
        observe(viewModel.eventOpenProduct, OpenProductObserver(this))
        observe(viewModel.eventSubscribeToStream, SubscribeToStreamObserver(this))
        observe(viewModel.eventToggleAudio, ToggleAudioObserver(this))
        observe(viewModel.eventToggleVideo, ToggleVideoObserver(this))
        observe(viewModel.eventSwitchCamera, SwitchCameraObserver(this))
        observe(viewModel.eventEndCall, EndCallObserver(this))
        observe(viewModel.connectedCode, ConnectedCodeObserver(this))

        val cameraPermission =
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)
        val microphonePermission =
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.RECORD_AUDIO)

        // Each value comes from shouldShowRequestPermissionRationale. It is true only when the
        // user has denied the permission before without choosing not to be asked again.
        viewModel.permissionStates.setValue(mapOf(
            Manifest.permission.CAMERA to cameraPermission,
            Manifest.permission.RECORD_AUDIO to microphonePermission
        ))

        return view
    }

    override fun onPause() {
        super.onPause()
        // The call is only disconnected when the state is CallConnected. Other states leave the
        // service untouched.
        if (serviceBinder?.service?.callState?.value is CallConnected) {
            //Actually disconnect when call is on when leave the app screen
            serviceBinder?.service?.disconnect()
        }
        // The video views belong to the service and are re-added on the next bind. Detaching them
        // here keeps them free of the old frames, since a view with a parent cannot be added
        // elsewhere.
        binding.publisherFrame.removeAllViews()
        binding.subscriberFrame.removeAllViews()
        val serviceIntent = Intent(requireContext(), CallService::class.java)

        // This pairs with bindService in onResume, so each visible period holds exactly one
        // binding.
        requireContext().unbindService(this)
    }

    override fun onResume() {
        super.onResume()
        val serviceIntent = Intent(requireContext(), CallService::class.java)
        requireContext().bindService(
            serviceIntent,
            this,
            Context.BIND_AUTO_CREATE
        )
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // The cast assumes CallService returns its own binder type from onBind.
        serviceBinder = binder as CallService.CallServiceBinder
        // Observers from an earlier bind are dropped first, so each bind leaves one set.
        serviceBinder?.service?.callState?.removeObservers(viewLifecycleOwner)
        serviceBinder?.service?.streamCreated?.removeObservers(viewLifecycleOwner)
        serviceBinder?.service?.subscriberView?.removeObservers(viewLifecycleOwner)
        serviceBinder?.service?.publisherView?.removeObservers(viewLifecycleOwner)

        // The state observer runs for every emission, and the branches below are exclusive.
        serviceBinder?.service?.callState?.let { stateLiveData ->
            observe(stateLiveData) { state ->
                when {
                    state == CallEnded -> {
                        viewModel.isPublisherVisible.setValue(false)
                        binding.subscriberFrame.removeAllViews()
                        // Finishing the activity removes the whole call screen, not just this
                        // fragment.
                        requireActivity().finish()
                    }
                    state is CallConnected -> {
                        viewModel.connectedCode.setValue(state.code)
                        viewModel.connectedData.setValue(state.data)
                        // Muted is the inverse of publishAudio. With no publisher, audio counts as
                        // on, so isMuted becomes false; publishAudio false gives isMuted true.
                        viewModel.isMuted.setValue(!(serviceBinder?.service?.publisher?.publishAudio ?: true))
                        viewModel.isVideoEnabled.setValue(serviceBinder?.service?.publisher?.publishVideo)
                    }
                    state is PermissionsMissing -> {
                        val permissions = state.permissions
                        // An empty list hides the container, but the adapter is still refreshed
                        // below.
                        binding.permissionsContainer.visibility =
                            if (permissions.isEmpty()) View.GONE else View.VISIBLE

                        binding.permissionsVp.adapter = permissionsAdapter
                        // This branch runs on every PermissionsMissing emission. The decoration
                        // count guard adds the decoration, offscreen limit and page transformer
                        // only once per view.
                        if (binding.permissionsVp.itemDecorationCount == 0) {
                            val itemDecoration =
                                PermissionItemDecoration(requireContext(), R.dimen.spacingEdge)
                            binding.permissionsVp.addItemDecoration(itemDecoration)
                            binding.permissionsVp.offscreenPageLimit = 1

                            // Width in pixels of the peeking neighbour page: next item size plus
                            // edge spacing. For example, 48 + 16 gives an offset of 64.
                            val nextItemVisibleOffset =
                                binding.permissionsVp.resources
                                    .getDimension(R.dimen.faq_permission_next_item_size) +
                                    binding.permissionsVp.resources.getDimension(R.dimen.spacingEdge)
                            binding.permissionsVp.setPageTransformer(
                                PermissionPageTransformer(nextItemVisibleOffset)
                            )
                        }
                        val data = permissions.map { permission ->
                            val icon: Int
                            val title: Int
                            val description: Int
                            // Both branches assign all three vals. Kotlin requires this to be
                            // exhaustive, so a new PermissionType value will not compile until it
                            // gets a branch here.
                            when (permission.first) {
                                CallService.PermissionType.MICROPHONE -> {
                                    icon = R.drawable.faq_ic_permission_microphone
                                    title = R.string.faq_label_microphoneTitle
                                    description = R.string.faq_label_microphoneMessage
                                }
                                CallService.PermissionType.CAMERA -> {
                                    icon = R.drawable.faq_ic_permission_camera
                                    title = R.string.faq_label_cameraTitle
                                    description = R.string.faq_label_cameraMessage
                                }
                            }
                            // The second element of each pair becomes the item's first argument,
                            // alongside the chosen icon and texts.
                            PermissionItem(
                                permission.second,
                                icon,
                                title,
                                description
                            )
                        }
                        // submitList hands the new list to the adapter, which updates the pages
                        // from it.
                        permissionsAdapter.submitList(data)

                        binding.permissionTabLayout.setupWithViewPager(binding.permissionsVp)
                    }
                    // Publisher toggles only refresh the mute and video flags, using the same
                    // derivation as on connect.
                    state == PublisherStateChanged -> {
                        viewModel.isMuted.setValue(!(serviceBinder?.service?.publisher?.publishAudio ?: true))
                        viewModel.isVideoEnabled.setValue(serviceBinder?.service?.publisher?.publishVideo)
                    }
                }

                // This is set after every state, so the flag clears as soon as any
                // non-PermissionsMissing state arrives.
                viewModel.hasMissingPermissions.setValue(state is PermissionsMissing)
            }
        }

        // The config is read once per bind, not observed, so later config changes show up only
        // after rebinding.
        viewModel.isCallEnabled.setValue(serviceBinder?.service?.config?.enabled)
        serviceBinder?.service?.streamCreated?.let { isStreamCreated ->
            observe(isStreamCreated) { isLoaded ->
                if (isLoaded) {
                    viewModel.isStreamLoaded.setValue(true)
                }
            }
        }

        serviceBinder?.service?.subscriberView?.let { subscriberLiveData ->
            observe(subscriberLiveData) { subscriberView ->
                subscriberView?.let {
                    // Clearing first keeps a single subscriber view in the frame when a new one
                    // arrives.
                    binding.subscriberFrame.removeAllViews()
                    binding.subscriberFrame.addView(it)
                    viewModel.isWaitingForSubscriber.setValue(false)
                }
            }
        }

        serviceBinder?.service?.publisherView?.let { publisherLiveData ->
            observe(publisherLiveData) { publisherView ->
                publisherView?.let {
                    // The nullable _binding makes this a no-op if the view binding has already
                    // been cleared when the view arrives.
                    _binding?.publisherFrame?.removeAllViews()
                    _binding?.publisherFrame?.addView(it)
                    viewModel.isPublisherVisible.setValue(true)
                }
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Android calls this only when the connection is lost unexpectedly, not on unbindService.
        serviceBinder = null
    }

    override fun forwardPermission(permission: String) {
        // Clears the permission from the service's pending set. If the service is not bound,
        // nothing happens.
        serviceBinder?.service?.removePendingPermission(permission)
    }

    override fun applyInsetsPadding(view: View) {
        // The left, right and bottom insets are applied as padding, and the top is left at 0 for
        // the transparent status bar. CONSUMED stops the insets from reaching child views.
        InsetsUtils.doOnApplyInsets(view) { v, insets ->
            v.setPadding(
                insets.systemWindowInsetLeft,
                0,
                InsetsUtils.getRightInset(insets),
                InsetsUtils.getBottomInset(insets)
            )

            WindowInsetsCompat.CONSUMED
        }
    }

    override fun setTransparentWindow() {
        val window = requireActivity().window
        WindowUtils.makeTransparentStatusBar(window)
    }

    /**
     * Always reports CHAT_CALL, the value fixed in callType.
     */
    override fun getCallType(): ScreenType = callType
}
