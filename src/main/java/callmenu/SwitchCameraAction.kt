/*
 * Cycles the publisher to its next camera; a no-op while nothing is bound.
 */
package callmenu

import tech.prirelix.global.feature.call.active.CallFragment

class SwitchCameraAction(private val activity: CallFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.serviceBinder?.service?.publisher?.cycleCamera()
    }
}
