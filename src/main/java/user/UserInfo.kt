/*
 * Common profile contract that Customer and Prospect implement, with a shared full-name helper.
 */
package user

import android.net.Uri

import tech.prirelix.global.domain.entity.user.Address

interface UserInfo {

    val userId: String
    val userImage: Uri?
    val firstName: String
    val lastName: String
    val shortenPhoneNumber: String
    val phoneNumber: String
    val phoneNumberCountryCode: String
    val emailAddress: String
    val address: Address?
    val birthDate: String?
    val fullName: String

    object UserNames {
        /**
         * Joins the first and last name with one space, so an empty lastName leaves a trailing
         * space, e.g. "Ana ".
         */
        fun fullName(userInfo: UserInfo): String = "${userInfo.firstName} ${userInfo.lastName}"
    }
}
