package membership.billing

object LimitsUtils {

    @JvmStatic
    fun resolveCount(limit: FeesAndLimits): Int {
        // Uses countLimit first, then the amount limit's value, then 0.
        return limit.countLimit ?: limit.amountLimit?.value?.toInt() ?: 0
    }

}

/** The extension form the limit screens call. */
fun FeesAndLimits.resolveCount(): Int = LimitsUtils.resolveCount(this)
