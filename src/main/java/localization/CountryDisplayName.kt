package localization

import java.util.Locale
import tech.prirelix.global.domain.entity.country.Country

/** The country's name in the device language, taken from its code. */
fun Country.getDisplayName(): String = Locale("", code).displayCountry
