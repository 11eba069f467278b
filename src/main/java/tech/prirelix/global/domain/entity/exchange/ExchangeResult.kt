/*
 * Models the outcome of a currency exchange as sealed Parcelable cases: immediate success, success
 * settled the next business day, pending, and failure with an optional message. Each case writes
 * and reads only its own fields through its own CREATOR. The parcel carries no tag naming the
 * case, so the reader must already know the concrete type. Both success cases hand their amounts
 * to Amount's own parcel format and write from before to.
 */
package tech.prirelix.global.domain.entity.exchange

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import tech.prirelix.global.domain.entity.money.Amount

sealed class ExchangeResult : Parcelable {

    @KeepAnnotation
    data class Succeed(
        val from: Amount,
        val to: Amount
    ) : ExchangeResult() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The order here must match createFromParcel, which reads from first and then to from
            // the same parcel.
            from.writeToParcel(parcel, flags)
            to.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Succeed> {
            override fun createFromParcel(parcel: Parcel): Succeed {
                return Succeed(
                    from = Amount.CREATOR.createFromParcel(parcel),
                    to = Amount.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Succeed?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same fields and parcel layout as Succeed; only the class tells the caller that settlement is
     * deferred.
     */
    @KeepAnnotation
    data class SucceedNextBusinessDay(
        val from: Amount,
        val to: Amount
    ) : ExchangeResult() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            from.writeToParcel(parcel, flags)
            to.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SucceedNextBusinessDay> {
            override fun createFromParcel(parcel: Parcel): SucceedNextBusinessDay {
                return SucceedNextBusinessDay(
                    from = Amount.CREATOR.createFromParcel(parcel),
                    to = Amount.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SucceedNextBusinessDay?> {
                return arrayOfNulls(size)
            }
        }
    }

    @KeepAnnotation
    object Pending : ExchangeResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a single int that CREATOR reads and discards, so the read consumes exactly
            // what the write produced.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Pending> {
            override fun createFromParcel(parcel: Parcel): Pending {
                parcel.readInt()
                // Returns the singleton, so identity checks against Pending still hold after
                // unparcelling.
                return Pending
            }

            override fun newArray(size: Int): Array<Pending?> {
                return arrayOfNulls(size)
            }
        }
    }

    @KeepAnnotation
    data class Failed(
        val errorDescription: String?
    ) : ExchangeResult() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString accepts null, so a missing description comes back as null through
            // readString.
            parcel.writeString(errorDescription)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Failed> {
            override fun createFromParcel(parcel: Parcel): Failed {
                return Failed(parcel.readString())
            }

            override fun newArray(size: Int): Array<Failed?> {
                return arrayOfNulls(size)
            }
        }
    }
}
