package app.model2

/**
 * Why a delivery address field failed the check: left blank, or longer than allowed.
 */
enum class ValidationId {
    NOT_BLANK,
    TOO_LARGE,
}
