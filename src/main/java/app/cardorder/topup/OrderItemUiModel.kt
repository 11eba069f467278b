package app.cardorder.topup

/**
 * One row of the order summary: what is paid for and its price. The row binding reads them as
 * title and price.
 */
data class OrderItemUiModel(
    val label: String,
    val value: String
) {
    @JvmField
    val title: String = label

    @JvmField
    val price: String = value
}
