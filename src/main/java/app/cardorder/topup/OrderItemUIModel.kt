/*
 * Display pair of an order line's title and its formatted price.
 */
package app.cardorder.topup

data class OrderItemUIModel(
    val title: String,
    val price: String
)
