package app.dto2

import dg.b_2

/**
 * Only profilePic may be null; every other field is required.
 */
data class CustomerInfoDto(
    @b_2("dateOfBirth")
    val dateOfBirth: String,
    @b_2("firstName")
    val firstName: String,
    @b_2("lastName")
    val lastName: String,
    @b_2("pep")
    val pep: Boolean,
    @b_2("primaryNationality")
    val primaryNationality: String,
    @b_2("profilePic")
    val profilePic: String?
)
