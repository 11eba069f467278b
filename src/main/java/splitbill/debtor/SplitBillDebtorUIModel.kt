/*
 * Holds the display data for one debtor row, which is a name, an amount, an optional image and an
 * optional status, and compares by value.
 */
package splitbill.debtor

import android.net.Uri
import splitbill4.FenbeRenStatus as DebtorStatus
import tech.prirelix.global.domain.entity.money.Amount

class SplitBillDebtorUIModel(
        val name: String,
        val amount: Amount,
        val imageUri: Uri?,
        val status: DebtorStatus?
) {
    /**
     * Two models are equal only when all four properties are equal, and a null image or status
     * matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplitBillDebtorUIModel) return false

        if (name != other.name) return false
        if (amount != other.amount) return false
        if (imageUri != other.imageUri) return false
        return status == other.status
    }

    /**
     * Combines the same four properties as equals with the multiplier 31 and uses 0 for a null
     * image or status, so equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + (imageUri?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SplitBillDebtorUIModel(name=$name, amount=$amount, imageUri=$imageUri, status=$status)"
    }
}
