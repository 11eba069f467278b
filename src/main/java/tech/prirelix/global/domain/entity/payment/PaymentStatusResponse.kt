/*
 * Reports a transfer result with an optional amount and currency, and passes it through a Parcel.
 * The status is written as its enum constant name and read back through valueOf. The amount and
 * currency use Java serialization, which also carries null.
 */
package tech.prirelix.global.domain.entity.payment

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import banking.TransferResult
import java.math.BigDecimal
import java.util.Currency

@KeepAnnotation
data class PaymentStatusResponse(
    val status: TransferResult,
    val amount: BigDecimal?,
    val currencyCode: Currency?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by name, not ordinal, so reordering TransferResult constants keeps reads working,
        // but renaming one makes valueOf throw IllegalArgumentException.
        parcel.writeString(status.name)
        parcel.writeSerializable(amount)
        parcel.writeSerializable(currencyCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentStatusResponse> {
            override fun createFromParcel(parcel: Parcel): PaymentStatusResponse {
                // A null written by writeSerializable comes back as null, which the nullable casts
                // accept.
                return PaymentStatusResponse(
                    TransferResult.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as Currency?
                )
            }

            override fun newArray(size: Int): Array<PaymentStatusResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
