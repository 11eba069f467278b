/*
 * Shows the full-screen incoming-call panel. It binds FullScreenEventsViewModel and routes
 * closeEvent and chatEvent to the finish and open-chat actions. It plays the device's default
 * ringtone while the view exists. The player is created lazily on the first start in onCreateView,
 * paused and rewound in onDestroyView, and released in onDestroy only if it was ever created. The
 * companion helper cancels the notification whose id is in the hosting activity's intent.
 */
package tech.prirelix.global.feature.call.full

import app.analytics.screen.Screen
import android.app.NotificationManager
import android.content.Context
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseBindingFragment
import app.ui.binding5.AudioCallPanelBinding as CallFullScreenBinding
import call.CallComponent
import call.fullscreen.actions.FullScreenEventsViewModel
import call.fullscreen.actions.FullScreenFinishAction
import call.fullscreen.actions.FullScreenOpenChatAction
import javax.inject.Inject
import app.intent.IntentFactory
import app.fragment.setDarkStatusBar
import tech.prirelix.global.R
import app.ui.util.applyWindowInsets
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight

const val DEFAULT_INDEX = 0

class FullScreenSupportFragment : BaseBindingFragment<FullScreenEventsViewModel, CallFullScreenBinding>(
    FullScreenEventsViewModel::class.java,
    R.layout.call_full_screen_fragment
) {
    @Inject
    lateinit var router: IntentFactory

    override val screen: Screen = Screen.FULL_SCREEN_SUPPORT

    /**
     * The Lazy delegate is kept separately so onDestroy can call isInitialized without creating a
     * player just to release it.
     */
    private val ringtonePlayerDelegate = lazy {
        val ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        MediaPlayer.create(requireContext(), ringtone)
    }
    private val ringtonePlayer: MediaPlayer by ringtonePlayerDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, so router is set before base-class creation code
        // runs.
        CallComponent.get().injectFullScreen(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        with(binding) {
            viewModel = this@FullScreenSupportFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        observeData(viewModel.closeEvent, FullScreenFinishAction(this))
        observeData(viewModel.chatEvent, FullScreenOpenChatAction(this))
        // The first access creates the player. Each recreated view starts playback again from
        // position 0, because onDestroyView rewinds it.
        ringtonePlayer.start()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Playback pauses and rewinds when the view is torn down, so a recreated view can start
        // it again. The player is released when the fragment is destroyed.
        ringtonePlayer.pause()
        ringtonePlayer.seekTo(0)
    }

    override fun onDestroy() {
        // If no view was ever created, the player was never built and there is nothing to release.
        if (ringtonePlayerDelegate.isInitialized()) {
            ringtonePlayer.release()
        }
        super.onDestroy()
    }

    override fun applyInsets(view: View) = view.applyWindowInsets(WindowInsetsPadder)

    override fun updateSystemBars() = requireActivity().window.setDarkStatusBar()

    /**
     * This applies the same rule as the end-call screen: left, right and bottom padding come from
     * the system bars, top padding is 0, and the insets are consumed so children do not receive
     * them.
     */
    object WindowInsetsPadder : Function2<View, WindowInsetsCompat, WindowInsetsCompat> {
        override fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            view.setPadding(
                insets.systemBarsLeft,
                0,
                insets.systemBarsRight,
                insets.systemBarsBottom
            )
            return WindowInsetsCompat.CONSUMED
        }
    }

    companion object {
        /**
         * This needs the fragment to be attached, because requireContext and requireActivity throw
         * otherwise. The notification id is read from the hosting activity's launch intent.
         */
        fun cancelNotification(fragment: FullScreenSupportFragment) {
            val context = fragment.requireContext()
            val requestId = fragment.requireActivity().intent.getIntExtra("TAG_NOTIFICATION_ID", -1)
            // Without the extra, nothing is cancelled, so the -1 default is never used as an id.
            if (fragment.requireActivity().intent.hasExtra("TAG_NOTIFICATION_ID")) {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                    requestId
                )
            }
        }
    }
}
