package cashback.model

/**
 * Class to hold cashback data.
 */
data class CashbackTransactionsData(
    val list: List<CashbackTransaction>,
    val hasNext: Boolean
)
