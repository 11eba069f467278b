/*
 * Pairs an optional account with an optional currency, so a caller can name a currency either
 * directly or through an account's balance, and carries the pair across Android parcels. The init
 * check requires at least one of the two values. resolveCurrency prefers the account's balance
 * currency. writeToParcel and CREATOR must keep the same field order.
 */
package fx

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import java.util.Currency
import models.Account

/**
 * If account is not null, its currency will be taken from [Account.balance]. In case when account is null, just use [currency]
 */
@KeepAnnotation
class AccountCurrency constructor(
    val account: Account? = null,
    val currency: Currency? = null,
) : Parcelable {
    /**
     * The account wins when both values are set: an account whose balance is in EUR plus currency
     * USD resolves to EUR. If the account yields no currency and currency is null, the !! throws
     * NullPointerException.
     */
    fun resolveCurrency(): Currency = (account?.balance?.currency ?: currency)!!

    fun hasAccount(): Boolean = account != null

    /**
     * This check also runs when CREATOR rebuilds an instance, so a parcel carrying neither value
     * throws here.
     */
    init {
        if (account == null && currency == null) {
            throw IllegalStateException("Object is not initialised")
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The layout is an int flag (0 for no account, 1 when an account follows), then the account's
     * own parcel data, then the currency as a Serializable that may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (account == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            account.writeToParcel(dest, flags)
        }
        dest.writeSerializable(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountCurrency> = object : Parcelable.Creator<AccountCurrency> {
            override fun createFromParcel(source: Parcel): AccountCurrency {
                // Kotlin evaluates arguments left to right, so the flag and the account are read
                // before the currency, matching the order writeToParcel uses.
                return AccountCurrency(
                    if (source.readInt() == 0) null else Account.CREATOR.createFromParcel(source),
                    source.readSerializable() as Currency?
                )
            }

            override fun newArray(size: Int): Array<AccountCurrency?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountCurrency) return false

        if (account != other.account) return false
        if (currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        var hash = if (account == null) 0 else account.hashCode()
        hash = 31 * hash + if (currency == null) 0 else currency.hashCode()

        return hash
    }

    override fun toString(): String {
        return "AccountCurrency(account=$account, currency=$currency)"
    }
}
