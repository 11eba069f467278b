/*
 * Describes one landing-page button, holding its title, subtitle and icon resource ids plus an
 * optional navigation target and title override, and makes it Parcelable so it can travel in a
 * Bundle. Equality and hashing cover all five properties. writeToParcel and CREATOR must handle
 * the fields in the same order, and the nullable navigation id is written as a presence flag
 * followed by the value.
 */
package app.landing

import android.os.Parcel
import android.os.Parcelable

class LandingPageButtonData(
    @JvmField val titleResId: Int,
    @JvmField val subtitleResId: Int,
    @JvmField val iconResId: Int,
    @JvmField
    val customNavigationTargetId: Int? = null,
    @JvmField var customTitle: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LandingPageButtonData) return false

        if (titleResId != other.titleResId) return false
        if (subtitleResId != other.subtitleResId) return false
        if (iconResId != other.iconResId) return false
        if (customNavigationTargetId != other.customNavigationTargetId) {
            return false
        }
        if (customTitle != other.customTitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = titleResId
        result = 31 * result + subtitleResId
        result = 31 * result + iconResId
        result = 31 * result + (customNavigationTargetId?.hashCode() ?: 0)
        // customTitle is a var, so changing it changes this hash; an instance kept in a hash-based
        // collection must not be retitled while it is there.
        result = 31 * result + (customTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LandingPageButtonData(title=${titleResId}, subtitle=${subtitleResId}, iconResId=${iconResId}, " +
                "customNavigationTargetId=${customNavigationTargetId}, customTitle=$customTitle)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleResId)
        parcel.writeInt(subtitleResId)
        parcel.writeInt(iconResId)
        // Presence flag followed by the value
        if (customNavigationTargetId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customNavigationTargetId)
        }
        // writeString accepts null, and readString gives the null back, so customTitle needs no
        // presence flag of its own.
        parcel.writeString(customTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LandingPageButtonData> =
            object : Parcelable.Creator<LandingPageButtonData> {
                override fun createFromParcel(parcel: Parcel): LandingPageButtonData {
                    val titleResId = parcel.readInt()
                    val subtitleResId = parcel.readInt()
                    val iconResId = parcel.readInt()
                    // Any non-zero flag counts as present. The reads must mirror writeToParcel
                    // exactly: a flag of 1 is followed by the id, and a flag of 0 is followed
                    // directly by the title. Reading out of order would take the string from the
                    // wrong position.
                    val idExists = parcel.readInt() != 0
                    val customNavigationTargetId = if (idExists) parcel.readInt() else null
                    val customTitle = parcel.readString()

                    return LandingPageButtonData(
                        titleResId,
                        subtitleResId,
                        iconResId,
                        customNavigationTargetId,
                        customTitle
                    )
                }

                // Parcelable.Creator requires this for typed arrays, and every slot starts as
                // null.
                override fun newArray(size: Int): Array<LandingPageButtonData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
