/*
 * Parcelable country code with a GPS-origin flag, so it can travel in Android bundles.
 */
package cashback.model

import android.os.Parcelable
import app.annotation.KeepAnnotation
import kotlinx.parcelize.Parcelize

@KeepAnnotation
@Parcelize
data class SelectedCountryCode(
    val countryCode: String,
    val isFromGps: Boolean
): Parcelable
