/*
 * Lists two card replacement reasons as plain enum constants without data.
 */
package tech.prirelix.global.domain.type.card

enum class ReplacementReason {
    REPLACED,
    LOST_OR_STOLEN,
}
