/*
 * Ignores the emitted code and tells the fragment's adapter that all of its data changed.
 */
package membership.limits

import tech.prirelix.global.feature.membership.welneNia.limits.CustomizeLimitFragment

class NotifyDataObserver(
    private val fragment: CustomizeLimitFragment
) : (String) -> Unit {
    override fun invoke(code: String) {
        fragment.adapterLazy.notifyDataSetChanged()
    }
}
