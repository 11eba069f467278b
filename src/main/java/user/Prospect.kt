/*
 * Holds a user profile in which the address and creation time may be absent, and moves it through
 * an Android Parcel. Writing and reading walk the fields in one fixed order. Each of the two
 * nullable non-string fields is preceded by an int flag, so the reader knows whether a value
 * follows.
 */
package user

import kotlinx.parcelize.parcelableCreator
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import app.annotation.KeepAnnotation

import tech.prirelix.global.domain.entity.user.Address

@KeepAnnotation
data class Prospect(
    override val userId: String,
    override val firstName: String,
    override val lastName: String,
    override val userImage: Uri?,
    override val shortenPhoneNumber: String,
    override val phoneNumberCountryCode: String,
    override val emailAddress: String,
    override val address: Address?,
    val createdDate: Long?,
    override val birthDate: String?,
) : UserInfo, Parcelable {

    override val phoneNumber: String
        get() = phoneNumberCountryCode + shortenPhoneNumber
    override val fullName: String
        get() = UserInfo.UserNames.fullName(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(userId)
        writeString(firstName)
        writeString(lastName)
        writeParcelable(userImage, flags)
        writeString(shortenPhoneNumber)
        writeString(phoneNumberCountryCode)
        writeString(emailAddress)
        // A 0 flag alone marks null, and 1 is followed by the value. For example, a null address
        // with createdDate 5 writes 0, then 1, then 5.
        if (address == null) {
            writeInt(0)
        } else {
            writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        // writeLong has no null form, so the flag is what lets a null value survive the round
        // trip.
        if (createdDate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(createdDate)
        }
        writeString(birthDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prospect> = object : Parcelable.Creator<Prospect> {

            // Each flag is consumed with readInt before deciding whether to read the value, which
            // keeps the read position aligned with writeToParcel. The !! reads fail on strings
            // that were written as null.
            override fun createFromParcel(parcel: Parcel): Prospect = Prospect(
                userId = parcel.readString()!!,
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                userImage = parcel.readParcelable(Prospect::class.java.classLoader),
                shortenPhoneNumber = parcel.readString()!!,
                phoneNumberCountryCode = parcel.readString()!!,
                emailAddress = parcel.readString()!!,
                address = if (parcel.readInt() == 0) null
                else parcelableCreator<Address>().createFromParcel(parcel),
                createdDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                birthDate = parcel.readString(),
            )

            override fun newArray(size: Int): Array<Prospect?> = arrayOfNulls(size)
        }
    }
}
