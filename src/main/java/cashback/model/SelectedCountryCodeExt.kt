package cashback.model

/**
 * True when a country has been chosen, that is the code is not blank.
 */
fun SelectedCountryCode.hasCountryCode(): Boolean = countryCode.isNotBlank()
