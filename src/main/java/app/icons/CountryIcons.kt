package app.icons

import androidx.annotation.DrawableRes
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.R
import java.util.Locale

/**
 * The flag resource is chosen by the country's code, not its name.
 */
@DrawableRes
fun Country.getFlag(): Int {
    return getCountryFlagRes(code)
}

/**
 * The flag drawable is named flag_ and the lower-case country code (flag_gb); a code with no
 * drawable of its own gets flag_unknown.
 */
@DrawableRes
fun getCountryFlagRes(code: String): Int =
    try {
        R.drawable::class.java.getField("flag_" + code.lowercase(Locale.ROOT)).getInt(null)
    } catch (e: NoSuchFieldException) {
        R.drawable.flag_unknown
    }

/** The flag of the given country, in the form the callers use. */
@DrawableRes
fun getCountryFlag(country: Country): Int = country.getFlag()

@JvmName("countryFlagOf")
@DrawableRes
fun Country.getCountryFlag(): Int = getFlag()
