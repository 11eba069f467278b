package app.prospect

import dg.b_2

/**
 * dateOfBirth and profilePic may be null; names, nationality and pep may not.
 */
data class ProspectProfileDto(
    @b_2("dateOfBirth")
    val dateOfBirth: String?,
    @b_2("firstName")
    val firstName: String,
    @b_2("lastName")
    val lastName: String,
    @b_2("primaryNationality")
    val primaryNationality: String,
    @b_2("profilePic")
    val profilePic: String?,
    @b_2("pep")
    val pep: Boolean,
)
