/*
 * Sealed Parcelable base giving each flow variant a primary flag and an optional tinName.
 */
package tech.prirelix.global.domain.entity.onboarding

import android.os.Parcelable

sealed class CalraTorFlow(
    val isPrimaryFlow: Boolean = false,
    open val tinName: String? = null
) : Parcelable
