package app.account.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import models.Account

/**
 * Result holding an account and an optional tag.
 *
 * @param account the account.
 * @param tag the tag associated with the request.
 */
@Parcelize
data class AccountResult(
    val account: Account,
    val tag: String?,
) : Parcelable {
    /**
     * Replaces the generated text with Result(...); a null tag prints as null.
     */
    override fun toString(): String = "Result(account=$account, tag=$tag)"
}
