package api

/**
 * A stored merchant address.
 */
data class Address(
    val street: String?,
    val city: String?,
    val zip: String?,
    val country: String?,
)
