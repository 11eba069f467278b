package model2

/**
 * Where a physical card is on its way to the customer.
 */
enum class DeliveryStatus {
    GETTING_READY,
    ON_WAY,
    DELIVERED,
}
