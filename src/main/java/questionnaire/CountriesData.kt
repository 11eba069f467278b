/*
 * Parcelable pair of app configuration and country data, carried by document and file items.
 */
package questionnaire

import android.os.Parcelable
import app.applicant.AppConfig
import kotlinx.parcelize.Parcelize
import kyc.verification.CountriesInfo

@Parcelize
data class CountriesData(
    val appConfig: AppConfig,
    val countriesData: CountriesInfo
) : Parcelable
