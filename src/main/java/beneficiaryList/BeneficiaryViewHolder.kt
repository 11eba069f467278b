/*
 * Pairs the item binding with one BeneficiaryItemState, which is reused rather than recreated on
 * each bind.
 */
package beneficiaryList

import androidx.recyclerview.widget.RecyclerView
import app.binding6.PaymentBeneficiaryListItemBinding

class BeneficiaryViewHolder(val binding: PaymentBeneficiaryListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val state = BeneficiaryItemState()
}
