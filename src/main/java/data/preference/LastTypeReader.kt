/*
 * Turns the ordinal stored under "last_type" back into a PaymentType, returning null for missing
 * or out-of-range values.
 */
package data.preference

import android.content.SharedPreferences
import tech.prirelix.global.domain.type.payment.PaymentType

object LastTypeReader : (SharedPreferences) -> PaymentType? {

    override fun invoke(
        preferences: SharedPreferences,
    ): PaymentType? {

        val index = preferences.getInt(
            "last_type",
            -1,
        )

        // The range starts at 0, so the stored index is used as is; -1 when unset, or lastIndex +
        // 1, fails the check and gives null.
        return (0..PaymentType.values().lastIndex)
            .takeIf { indexes ->
                index in indexes
            }
            ?.let { indexes ->
                PaymentType.values()[indexes.first + index]
            }
    }
}
