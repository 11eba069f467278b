package app.icons

import androidx.annotation.DrawableRes
import tech.prirelix.global.domain.entity.country.Country

/**
 * The flag resource is chosen by the country's code, not its name.
 */
@DrawableRes
fun Country.getFlag(): Int {
    return getCountryFlagRes(code)
}
