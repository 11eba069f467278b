/*
 * Declares the injection methods for the call service, screens, error dialog and full-screen
 * receiver, and keeps one CallComponentImpl that wraps the application component. get builds it on
 * first use, so MainApplication.component must be set before the first call.
 */
package call

import app.lifecycle.MainApplication
import java.util.Objects
import tech.prirelix.global.feature.call.active.CallFragment
import tech.prirelix.global.feature.call.end.CallEndFragment
import tech.prirelix.global.feature.call.error.CallErrorBottomSheetDialog
import tech.prirelix.global.feature.call.full.FullScreenSupportActionsBroadcastReceiver
import tech.prirelix.global.feature.call.full.FullScreenSupportFragment
import tech.prirelix.global.feature.call.service.CallService
import util.LazyValue

interface CallComponent {
    fun injectCallService(service: CallService)
    fun injectCallEnd(fragment: CallEndFragment)
    fun injectCall(fragment: CallFragment)
    fun injectCallError(dialog: CallErrorBottomSheetDialog)
    fun injectFullScreen(fragment: FullScreenSupportFragment)
    fun injectFullScreenActions(receiver: FullScreenSupportActionsBroadcastReceiver)

    companion object ComponentProvider {
        // Built on the first get call; Lazy requires the value to stay the same once
        // created.
        private val component: Lazy<CallComponent> = LazyValue {
            val appComponent = MainApplication.component
            // A null application component stops construction here with NullPointerException, so
            // no CallComponentImpl is ever built around null.
            Objects.requireNonNull(appComponent)
            CallComponentImpl(appComponent)
        }

        fun get(): CallComponent {
            return component.value
        }
    }
}
