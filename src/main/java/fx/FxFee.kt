/*
 * Value holder for a fee's title and an optional amount, compared by both fields.
 */
package fx

import tech.prirelix.global.domain.entity.money.Amount

class FxFee constructor(
    val title: String,
    val amount: Amount?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FxFee) return false

        if (title != other.title) return false
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        var hash = title.hashCode()
        // A null amount counts as 0, so a fee whose title hashes to t and has no amount hashes to
        // 31 * t.
        hash = 31 * hash + if (amount == null) 0 else amount.hashCode()
        return hash
    }

    override fun toString(): String {
        return StringBuilder()
            .append("FxFee(title=")
            .append(title)
            .append(", amount=")
            .append(amount)
            .append(')')
            .toString()
    }
}
