package app.plan.customize

import java.math.BigDecimal

object PlanCustomizeUtils {

    /** True when the decimal equals the amount written in the string, whatever the scale (0 and 0.00 match). */
    @JvmStatic
    fun isSameAmount(amount: String, decimal: BigDecimal): Boolean = BigDecimal(amount).compareTo(decimal) == 0
}
