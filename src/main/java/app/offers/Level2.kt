/*
 * Five levels, P0 to P4, with ordinals 0 to 4 in that order.
 */
package app.offers

enum class Level2 {
    P0, P1, P2, P3, P4
}
