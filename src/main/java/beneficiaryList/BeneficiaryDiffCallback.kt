/*
 * Tells ListAdapter how to diff beneficiary lists. Rows are matched by id, and a matched row is
 * redrawn only when Beneficiary's equals reports a change.
 */
package beneficiaryList

import androidx.recyclerview.widget.DiffUtil
import beneficiary.Beneficiary

class BeneficiaryDiffCallback : DiffUtil.ItemCallback<Beneficiary>() {

    override fun areItemsTheSame(oldItem: Beneficiary, newItem: Beneficiary): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Beneficiary, newItem: Beneficiary): Boolean {
        return oldItem == newItem
    }
}
