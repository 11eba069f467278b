package app.applicantdata

/**
 * Which list a choice field of the applicant data form picks from: PRIMARY is the server's option
 * list (genders), the others pick a country.
 */
enum class ChoiceFieldKind {
    PRIMARY,
    GENDER,
    COUNTRY,
    COUNTRY_ISO2
}
