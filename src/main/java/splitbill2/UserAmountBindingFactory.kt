/*
 * Inflates the split-bill user amount row through DataBindingUtil without attaching it to the
 * parent, since RecyclerView adds the row view itself.
 */
package splitbill2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding7.AmountEditBinding
import tech.prirelix.global.R

object UserAmountBindingFactory : (LayoutInflater, ViewGroup) -> AmountEditBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): AmountEditBinding =
        DataBindingUtil.inflate(inflater, R.layout.split_the_bill_user_amount_item, parent, false)
}
