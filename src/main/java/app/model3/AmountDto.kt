/*
 * A monetary amount as a string value with its currency code, compared by value.
 */
package app.model3

data class AmountDto(
    val value: String,
    val currencyCode: String,
)
