package app.onboarding

/**
 * Industry the applicant works in; sent by name.
 */
enum class HierarchyResidence {
    MANUFACTURING,
    OTHERS,
    PUBLIC,
    PUBLICWORK,
    SOCIAL,
    EDUCATION,
    POLITICIAN,
    FINANCE,
    CRAFTWORK,
    IT,
    AGRICULTURE,
    MEDICAL,
    CULTURE
}
