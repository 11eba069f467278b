/*
 * Hand-written Parcelable form of a contact's avatar URI, optional customer id and name. The write
 * and read sides must keep the same order: avatar, then a presence marker with the customer id,
 * then the name.
 */
package beneficiary

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import tech.prirelix.global.domain.entity.payment.ContactCustomerId

@KeepAnnotation
data class CustomerContactData(
    val avatarUrl: Uri?,
    val customerId: ContactCustomerId?,
    val userName: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(avatarUrl, flags)
        // A 0 or 1 marker precedes the customer id so the reader knows whether one follows; null
        // writes only the 0.
        if (customerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customerId.writeToParcel(dest, flags)
        }
        dest.writeString(userName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerContactData> = object : Parcelable.Creator<CustomerContactData> {
            override fun createFromParcel(parcel: Parcel): CustomerContactData = CustomerContactData(
                avatarUrl = parcel.readParcelable(CustomerContactData::class.java.classLoader),
                customerId = if (parcel.readInt() == 0) {
                    null
                } else {
                    ContactCustomerId.CREATOR.createFromParcel(parcel)
                },
                userName = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<CustomerContactData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
