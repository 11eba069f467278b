/*
 * Parcels four student education text fields in a fixed order (university, major, enrollment and
 * graduation), and CREATOR reads them back in that same order.
 */
package tech.prirelix.global.domain.entity.plans

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation

@KeepAnnotation
data class StudentEducation(
	val university: String,
	val major: String,
	val enrollment: String,
	val graduation: String,
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(university)
		dest.writeString(major)
		dest.writeString(enrollment)
		dest.writeString(graduation)
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<StudentEducation> = object : Parcelable.Creator<StudentEducation> {
			override fun createFromParcel(source: Parcel): StudentEducation =
				StudentEducation(
					university = source.readString()!!,
					major = source.readString()!!,
					enrollment = source.readString()!!,
					graduation = source.readString()!!,
				)

			override fun newArray(size: Int): Array<StudentEducation?> = arrayOfNulls(size)
		}
	}
}
