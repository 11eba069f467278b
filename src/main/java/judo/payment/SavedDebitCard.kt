/*
 * Represents a saved debit card as a PaymentMethod that can cross an Android Parcel. The card
 * scheme travels as a nested Parcelable and the int card type as a name string. createFromParcel
 * converts both back, reading them in the same order they are written.
 */
package judo.payment

import android.os.Parcel
import android.os.Parcelable

import app.annotation.KeepAnnotation
import cards.CardTypeMapper
import enums.EnumUnboxing
import tech.prirelix.global.domain.entity.money.PaymentMethod

@KeepAnnotation
data class SavedDebitCard(
    val id: String,
    val bankName: String,
    val last4: String,
    val cardProviderType: CardScheme,
    val expiredMonth: Int,
    val expiredYear: Int,
    val cardType: Int
) : PaymentMethod(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(bankName)
        writeString(last4)
        writeParcelable(cardProviderType, flags)
        writeInt(expiredMonth)
        writeInt(expiredYear)
        // CardTypeMapper.valueOf on read must map this string back to the same int, or the card
        // type changes across the parcel.
        writeString(CardTypeMapper.nameOf(cardType))
    }

    // The card type is an int-coded enum, so it is hashed and printed through its helpers.
    override fun hashCode(): Int {
        // Combines the fields with the usual multiply-by-31 step. For example, a running result of
        // 2 and an expiredMonth of 7 give 2*31+7 = 69.
        var result = id.hashCode()
        result = result * 31 + bankName.hashCode()
        result = result * 31 + last4.hashCode()
        result = result * 31 + cardProviderType.hashCode()
        result = result * 31 + expiredMonth
        result = result * 31 + expiredYear
        result = result * 31 + EnumUnboxing.hashCodeOf(cardType)
        return result
    }

    override fun toString(): String =
        "SavedDebitCard(id=$id, bankName=$bankName, last4=$last4, cardProviderType=$cardProviderType, " +
            "expiredMonth=$expiredMonth, expiredYear=$expiredYear, cardType=${CardTypeMapper.stringOf(cardType)})"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedDebitCard> = object : Parcelable.Creator<SavedDebitCard> {
            override fun createFromParcel(parcel: Parcel) = SavedDebitCard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(SavedDebitCard::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readInt(),
                CardTypeMapper.valueOf(parcel.readString())
            )

            override fun newArray(size: Int) = arrayOfNulls<SavedDebitCard>(size)
        }
    }
}
