package locale

/**
 * The languages the app can be shown in, named by their ISO 639-1 codes.
 */
enum class Language {
    EN,
    ES,
    PT,
    LT,
    PL,
    EL
}
