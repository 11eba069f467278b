package validation

/**
 * Empty; the address form takes it as its postcode validator.
 */
object ValidationConstants
