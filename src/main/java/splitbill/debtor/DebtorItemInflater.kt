/*
 * Creates the data-binding object for one debtor row from the transaction_split_bill_debtor_item
 * layout.
 */
package splitbill.debtor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding2.DebtorItemBaseBinding
import tech.prirelix.global.R

object DebtorItemInflater : (LayoutInflater, ViewGroup) -> DebtorItemBaseBinding {
    /**
     * Passing false uses parent only for layout parameters and leaves attaching the row view to
     * the caller.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): DebtorItemBaseBinding =
            DataBindingUtil.inflate<DebtorItemBaseBinding>(
                    inflater,
                    R.layout.transaction_split_bill_debtor_item,
                    parent,
                    false
            )
}
