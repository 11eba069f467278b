package ride2

/**
 * State of a car-share ride order, as the backend reports it.
 */
enum class OrderStatus {
    ORDERED,
    CANCELLED_BY_CUSTOMER,
    CANCELLED_BY_DRIVER,
    STARTED,
    ENDED
}
