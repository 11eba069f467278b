/*
 * Describes navigation to the users-amount destination and packs the account id, transaction id,
 * split flag and contact ids into the argument bundle under fixed keys that the destination reads.
 */
package app.fenberen.contacts

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToUsersAmountAction(
    val accountId: String,
    val transactionId: String,
    val splitWithMe: Boolean,
    val contactIds: Array<String>
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_usersAmount

    override val arguments: Bundle
        get() {
        val result = Bundle()
        result.putString("accountId", accountId)
        result.putString("transactionId", transactionId)
        result.putBoolean("splitWithMe", splitWithMe)
        result.putStringArray("contactIds", contactIds)
        return result
    }

    /**
     * Written by hand because a data class compares array properties by reference. contentEquals
     * and contentHashCode make two actions with the same ids equal, and equal actions hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToUsersAmountAction

        if (accountId != other.accountId) return false
        if (transactionId != other.transactionId) return false
        if (splitWithMe != other.splitWithMe) return false
        if (!contactIds.contentEquals(other.contactIds)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + (if (splitWithMe) 1 else 0)
        result = 31 * result + contactIds.contentHashCode()
        return result
    }

    /**
     * Prints the array's contents rather than its identity.
     */
    override fun toString(): String =
        "ToUsersAmount(accountId=$accountId, transactionId=$transactionId, splitWithMe=$splitWithMe, contactIds=${contactIds.contentToString()})"
}
