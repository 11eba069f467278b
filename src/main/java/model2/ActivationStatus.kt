package model2

/**
 * Whether a card can be activated, in the order of the backend's codes 1..3.
 */
enum class ActivationStatus {
    NOT_NEEDED,
    NOT_ALLOWED,
    ALLOWED,
}
