/*
 * Names two sides, SENDING and RECEIVING, as plain constants without data.
 */
package tech.prirelix.global.domain.type.fx

enum class WelveTixSourceType {
    SENDING,
    RECEIVING
}
