/*
 * Moves one split-bill request between Android components by flattening it into a Parcel and
 * rebuilding it from the same sequence of values. writeToParcel and CREATOR.createFromParcel must
 * stay in lockstep, with Amount serialising itself inline partway through. Required fields are
 * read with !!, so a parcel not produced by this class fails while it is being read.
 */
package tech.prirelix.global.domain.entity.splitbill

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import billtype.SplitBillType
import splitbill4.FenbeRenStatus
import tech.prirelix.global.domain.entity.money.Amount

/**
 * Details of a Split the Bill request.
 */
@KeepAnnotation
data class FenbeRenRequest(
    val id: String,
    val status: FenbeRenStatus,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val avatarUri: Uri?,
    val amount: Amount,
    val type: SplitBillType,
    val merchantName: String?,
    val merchantAvatarUri: Uri?,
    val notes: String?,
    val originalTransactionReference: String?,
    val completedTransactionReference: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here is the wire format. Inserting, removing or reordering a write without
     * the same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Enums are written by constant name, so renaming a FenbeRenStatus or SplitBillType
        // constant makes valueOf throw on read.
        dest.writeString(status.name)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(fullName)
        // writeParcelable records a null marker, so a missing avatar reads back as null.
        dest.writeParcelable(avatarUri, flags)
        // Amount writes its fields directly with no class-name header, so the reader must call
        // Amount.CREATOR at exactly this position.
        amount.writeToParcel(dest, flags)
        dest.writeString(type.name)
        dest.writeString(merchantName)
        dest.writeParcelable(merchantAvatarUri, flags)
        dest.writeString(notes)
        dest.writeString(originalTransactionReference)
        dest.writeString(completedTransactionReference)
    }

    companion object CREATOR : Parcelable.Creator<FenbeRenRequest> {
        /**
         * The !! reads match the non-null constructor parameters. A null in any of those slots
         * throws here instead of producing a half-built request.
         */
        override fun createFromParcel(parcel: Parcel): FenbeRenRequest {
            return FenbeRenRequest(
                id = parcel.readString()!!,
                status = FenbeRenStatus.valueOf(parcel.readString()!!),
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                fullName = parcel.readString()!!,
                avatarUri = parcel.readParcelable(FenbeRenRequest::class.java.classLoader),
                amount = Amount.CREATOR.createFromParcel(parcel),
                type = SplitBillType.valueOf(parcel.readString()!!),
                merchantName = parcel.readString(),
                merchantAvatarUri = parcel.readParcelable(FenbeRenRequest::class.java.classLoader),
                notes = parcel.readString(),
                originalTransactionReference = parcel.readString(),
                completedTransactionReference = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FenbeRenRequest?> {
            return arrayOfNulls(size)
        }
    }
}
