/*
 * Stores the amount as its toString text under "amount", the form AmountReader parses back into a
 * BigDecimal.
 */
package data.preference

import android.content.SharedPreferences
import java.math.BigDecimal

class AmountWriter(
    private val amount: BigDecimal,
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(
        editor: SharedPreferences.Editor,
    ) {
        editor.putString(
            "amount",
            amount.toString(),
        )
    }
}
