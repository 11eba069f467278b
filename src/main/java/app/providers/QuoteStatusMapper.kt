package app.providers

class QuoteStatusMapper {
    /**
     * Only exact, case-sensitive matches map; any other status throws IllegalStateException.
     */
    fun mapStatus(status: String): Int = when (status) {
        "VALID" -> 1
        "INSUFFICIENT_BALANCE" -> 2
        else -> error("can't parse quote status: $status")
    }
}
