package app.model2

/**
 * Defines delivery type.
 */
enum class DeliveryType {
    /**
     * Only two options; a when over this enum must cover both.
     */
    STANDARD,
    EXPRESS
}
