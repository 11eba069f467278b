/*
 * Holds a user profile and flattens it into an Android Parcel field by field, then rebuilds it
 * through CREATOR in the same sequence. The phone number and full name are computed from the
 * stored fields on each read rather than stored, so they stay consistent after copy().
 */
package user

import kotlinx.parcelize.parcelableCreator
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import app.annotation.KeepAnnotation

import tech.prirelix.global.domain.entity.user.Address

@KeepAnnotation
data class Customer(
    override val userId: String,
    override val firstName: String,
    override val lastName: String,
    override val userImage: Uri?,
    override val shortenPhoneNumber: String,
    override val phoneNumberCountryCode: String,
    override val emailAddress: String,
    override val address: Address,
    val createdDate: Long,
    override val birthDate: String?,
) : UserInfo, Parcelable {

    /**
     * Concatenates with no separator, e.g. code "+1" and number "5550100" give "+15550100".
     */
    override val phoneNumber: String
        get() = phoneNumberCountryCode + shortenPhoneNumber
    override val fullName: String
        get() = UserInfo.UserNames.fullName(this)

    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel below. The nullable Uri and birthDate go
     * through writeParcelable and writeString, which accept null. The address is written by its
     * own writeToParcel and read back through its parcelize creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(userId)
        writeString(firstName)
        writeString(lastName)
        writeParcelable(userImage, flags)
        writeString(shortenPhoneNumber)
        writeString(phoneNumberCountryCode)
        writeString(emailAddress)
        address.writeToParcel(this, flags)
        writeLong(createdDate)
        writeString(birthDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = object : Parcelable.Creator<Customer> {

            // The !! reads throw if a required string was written as null.
            override fun createFromParcel(parcel: Parcel): Customer = Customer(
                userId = parcel.readString()!!,
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                userImage = parcel.readParcelable(Customer::class.java.classLoader),
                shortenPhoneNumber = parcel.readString()!!,
                phoneNumberCountryCode = parcel.readString()!!,
                emailAddress = parcel.readString()!!,
                address = parcelableCreator<Address>().createFromParcel(parcel),
                createdDate = parcel.readLong(),
                birthDate = parcel.readString()
            )

            override fun newArray(size: Int): Array<Customer?> = arrayOfNulls(size)
        }
    }
}
