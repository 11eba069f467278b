/*
 * Mutable per-row display state that the adapter fills on each bind and passes to the row binding.
 */
package b70

import format.AmountFormatter

class ItemViewState {
    val formatter = AmountFormatter()

    var title: String? = null

    var limitText: String? = null

    var descriptionText: String? = null

    var iconRes: Int? = null

    var titleColor: Int? = null

    var descriptionColor: Int? = null

    var accentColor: Int? = null
}
