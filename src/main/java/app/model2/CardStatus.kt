/*
 * Lists five card states, and their order fixes ordinal and compareTo.
 */
package app.model2

enum class CardStatus() {
    ACTIVE,
    LOCKED,
    CLOSED,
    ISSUED,
    FROZEN
}
