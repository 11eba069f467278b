package payment2

import dg.b_2

/**
 * dateOfBirth is a plain String; this class enforces no date format.
 */
data class JPrimaryAccountDetails(
        @b_2("name")
        val name: String,
        @b_2("accountNumber")
        val accountNumber: String,
        @b_2("dateOfBirth")
        val dateOfBirth: String,
        @b_2("postCode")
        val postCode: String
)
