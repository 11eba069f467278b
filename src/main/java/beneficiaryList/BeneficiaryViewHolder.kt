package beneficiaryList

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemBinding

class BeneficiaryViewHolder(val binding: ItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Reused across binds; onBindViewHolder overwrites its fields each time.
     */
    val state = BeneficiaryItemState()
}
