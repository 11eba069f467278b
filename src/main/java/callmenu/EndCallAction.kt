/*
 * Disconnects the call service with Disconnected, then finishes the host activity even when no
 * service is bound.
 */
package callmenu

import call.session.Disconnected
import tech.prirelix.global.feature.call.active.CallFragment

class EndCallAction(private val activity: CallFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.serviceBinder?.service?.disconnect(Disconnected)
        activity.requireActivity().finish()
    }
}
