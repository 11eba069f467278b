/*
 * Holds one row of the split-bill list: a contact, that person's editable share and the display
 * data. amountListener rewrites the mutable amount from edited input and refreshes hasAmount,
 * which views observe through hasAmountLive.
 */
package ui.splitbill

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import beneficiary.Contact
import java.math.BigDecimal
import tech.prirelix.global.domain.entity.money.Amount

data class UserAmountUIModel(
    val contact: Contact?,
    var amount: Amount,
    val name: String,
    val imageUri: Uri?,
    val background: Drawable,
) {
    /**
     * This is seeded once from the constructor amount. Later changes to amount reach it only when
     * they go through amountListener.
     */
    val hasAmount = MutableLiveData(amount.value > BigDecimal.ZERO)
    val hasAmountLive: LiveData<Boolean> = hasAmount

    /**
     * A null value counts as zero, so clearing the input sets hasAmount to false.
     */
    val amountListener: (BigDecimal?) -> Unit = { value ->
        amount = amount.copy(value = value ?: BigDecimal.ZERO)
        hasAmount.value = amount.value > BigDecimal.ZERO
    }


    companion object {
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<UserAmountUIModel>() {
            override fun areItemsTheSame(
                oldItem: UserAmountUIModel,
                newItem: UserAmountUIModel,
            ): Boolean {
                return true
            }

            override fun areContentsTheSame(
                oldItem: UserAmountUIModel,
                newItem: UserAmountUIModel,
            ): Boolean {
                // Data class equality compares only the constructor properties, so hasAmount does
                // not take part in this check.
                return oldItem == newItem
            }
        }
    }
}
