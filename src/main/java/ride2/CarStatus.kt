/*
 * Gives a car exactly two states, AVAILABLE or UNAVAILABLE, with no state in between.
 */
package ride2

enum class CarStatus {
    AVAILABLE,
    UNAVAILABLE
}
