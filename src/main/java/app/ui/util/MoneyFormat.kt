/*
 * Amounts matching "0.00" become "0"; others lose trailing zeros in plain notation, e.g. 12.50
 * gives "12.5" and 100 gives "100".
 */
package app.ui.util

import app.plan.customize.PlanCustomizeUtils
import java.math.BigDecimal

object MoneyFormat {

    @JvmStatic
    fun format(decimal: BigDecimal): String {
        return if (PlanCustomizeUtils.isSameAmount("0.00", decimal)) "0"
        else decimal.stripTrailingZeros().toPlainString()
    }
}
