/*
 * Parses the string under "amount" into a BigDecimal; an absent key yields null, not zero.
 */
package data.preference

import android.content.SharedPreferences
import java.math.BigDecimal

object AmountReader : (SharedPreferences) -> BigDecimal? {

    override fun invoke(
        preferences: SharedPreferences,
    ): BigDecimal? = preferences.getString("amount", null)?.let(::BigDecimal)
}
