package app.offers

/**
 * A pull notification's priority, P1 first; a missing or unknown priority is P4.
 */
enum class Priority {
    P1,
    P2,
    P3,
    P4,
}
