package country2

import java.util.Locale

import tech.prirelix.global.domain.entity.country.Country

/**
 * Localised in the default locale; the empty language makes this the region name alone.
 */
val Country.displayName: String
    get() = Locale("", code).displayName
