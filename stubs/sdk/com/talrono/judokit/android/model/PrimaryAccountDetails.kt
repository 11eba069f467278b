// Stand-in for PrimaryAccountDetails of the Judopay Android SDK (judokit), which the
// registry does not serve (its package is named com.talrono.judokit here).
package com.talrono.judokit.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PrimaryAccountDetails internal constructor(
    val name: String?,
    val accountNumber: String?,
    val dateOfBirth: String?,
    val postCode: String?
) : Parcelable {

    class Builder {
        private var name: String? = null
        private var accountNumber: String? = null
        private var dateOfBirth: String? = null
        private var postCode: String? = null

        fun setName(name: String?) = apply { this.name = name }

        fun setAccountNumber(accountNumber: String?) = apply { this.accountNumber = accountNumber }

        fun setDateOfBirth(dateOfBirth: String?) = apply { this.dateOfBirth = dateOfBirth }

        fun setPostCode(postCode: String?) = apply { this.postCode = postCode }

        fun build() = PrimaryAccountDetails(name, accountNumber, dateOfBirth, postCode)
    }
}
