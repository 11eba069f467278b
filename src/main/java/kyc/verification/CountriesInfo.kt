package kyc.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The countries an identity-check form offers: names by ISO code, and the code preselected for the
 * applicant.
 */
@Parcelize
data class CountriesInfo(
    @JvmField val countries: Map<String, String>?,
    @JvmField val defaultCountryCode: String?
) : Parcelable
