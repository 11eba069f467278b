/*
 * Holds the landing screen's title, subtitle, one or two buttons and the onboarding stages, and
 * makes them Parcelable by hand. writeToParcel and the Parcel constructor must read and write the
 * fields in the same order. For example, stages [A, B] is written as the count 2 followed by the
 * names "A" and "B".
 */
package tech.prirelix.global.feature.main.landing

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.landing.LandingPageButtonData
import onboarding.OnboardingStatus
import tech.prirelix.global.R

data class LandingPageSetup(
    @StringRes val title: Int = R.string.landing_title,
    @StringRes val subtitle: Int = R.string.landing_subtitle,
    val firstButtonData: LandingPageButtonData,
    val secondButtonData: LandingPageButtonData? = null,
    val stages: List<OnboardingStatus> = emptyList()
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        LandingPageButtonData.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { if (it == 0) null else LandingPageButtonData.CREATOR.createFromParcel(parcel) },
        (0 until parcel.readInt()).map { OnboardingStatus.valueOf(parcel.readString()!!) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(subtitle)
        firstButtonData.writeToParcel(parcel, flags)
        if (secondButtonData == null) {
            // This marker lets the reader tell whether a second button is present.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondButtonData.writeToParcel(parcel, flags)
        }
        parcel.writeInt(stages.size)
        // Stages are stored by name, so reordering the enum constants does not change how they are
        // decoded.
        stages.forEach { parcel.writeString(it.name) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LandingPageSetup> {
        override fun createFromParcel(parcel: Parcel): LandingPageSetup {
            return LandingPageSetup(parcel)
        }

        override fun newArray(size: Int): Array<LandingPageSetup?> {
            return arrayOfNulls(size)
        }
    }
}
