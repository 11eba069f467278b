/*
 * A function object taking Unit that cancels the fragment's notification through
 * FullScreenSupportFragment and then finishes the activity hosting the fragment.
 */
package call.fullscreen.actions

import tech.prirelix.global.feature.call.full.FullScreenSupportFragment

class FullScreenFinishAction(
    private val fragment: FullScreenSupportFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        FullScreenSupportFragment.cancelNotification(fragment)
        fragment.requireActivity().finish()
    }
}
