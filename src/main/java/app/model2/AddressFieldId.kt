package app.model2

/**
 * The address field that a delivery address check reports on.
 */
enum class AddressFieldId {
    LINE1,
    LINE2,
    CITY,
    ZIP_CODE,
    COUNTRY,
}
