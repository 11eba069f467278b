package app.country

import com.google.i18n.phonenumbers.PhoneNumberUtil
import tech.prirelix.global.domain.entity.country.Country

/**
 * The international dialling code of the country, such as "+370" for LT; none for no country or a
 * code the phone number library does not know.
 */
fun getDialCode(country: Country?): String? {
    val code = country?.code ?: return null
    val dialCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(code)
    return if (dialCode == 0) null else "+$dialCode"
}
