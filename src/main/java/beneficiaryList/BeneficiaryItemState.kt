/*
 * Holds mutable per-row state that the list item layout binds to; every field stays null until the
 * adapter fills it.
 */
package beneficiaryList

import android.text.Spannable

class BeneficiaryItemState {
    var beneficiaryId: String? = null
    var onDetailsClick: ((String) -> Unit)? = null
    var onRemoveClick: ((String) -> Unit)? = null
    var title: Spannable? = null
    var subtitle: String? = null
}
