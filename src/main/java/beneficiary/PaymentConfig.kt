/*
 * Holds the minimum, available and maximum top-up amounts in euro as exact BigDecimal values.
 */
package beneficiary

import java.math.BigDecimal

data class PaymentConfig(
    val minTopUpAmountEuro: BigDecimal,
    val availableTopUpAmountEuro: BigDecimal,
    val maxTopUpAmountEuro: BigDecimal,
)
