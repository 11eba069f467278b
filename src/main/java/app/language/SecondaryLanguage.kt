package app.language

/**
 * The languages the support team can be reached in, besides the app language.
 */
enum class SecondaryLanguage {
    LITHUANIAN,
    POLISH,
    ENGLISH
}
