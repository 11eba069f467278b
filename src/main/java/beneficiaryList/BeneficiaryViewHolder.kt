package beneficiaryList

import androidx.recyclerview.widget.RecyclerView
import app.binding6.ItemBinding2

class BeneficiaryViewHolder(val binding: ItemBinding2) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Reused across binds; onBindViewHolder overwrites its fields each time.
     */
    val state = BeneficiaryItemState()
}
