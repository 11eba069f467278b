/*
 * Bank account model that passes between Android components as a Parcelable. It is written and
 * read field by field in one fixed order. The balance nests its own parcel form, and the account
 * type travels as its enum name.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import accounttype.AccountType
import tech.prirelix.global.domain.entity.money.Amount

@KeepAnnotation
data class Account(
    val id: String,
    val accountNumber: String?,
    val userName: String,
    val sortCode: String?,
    val iban: String,
    val ibanLocal: String?,
    val ibanInternational: String?,
    val bic: String,
    val balance: Amount,
    val accountType: AccountType,
    val bank: String?
) : Parcelable {

    /** Screens read the id under this name. */
    val accountId: String
        get() = id

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Account> {
            // Reads must follow writeToParcel's order exactly. Each !! read throws if a required
            // string arrived as null, and valueOf throws on an unknown type name.
            override fun createFromParcel(parcel: Parcel) =
                Account(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    Amount.CREATOR.createFromParcel(parcel),
                    AccountType.valueOf(parcel.readString()!!),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(accountNumber)
        dest.writeString(userName)
        dest.writeString(sortCode)
        dest.writeString(iban)
        dest.writeString(ibanLocal)
        dest.writeString(ibanInternational)
        dest.writeString(bic)
        // The balance is written inline with no marker, so createFromParcel must read it with
        // Amount.CREATOR at this same position.
        balance.writeToParcel(dest, flags)
        dest.writeString(accountType.name)
        dest.writeString(bank)
    }

    override fun describeContents(): Int = 0
}
