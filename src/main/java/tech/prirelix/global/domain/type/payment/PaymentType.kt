/*
 * Distinguishes REGULAR from PRIORITY payments as plain enum constants.
 */
package tech.prirelix.global.domain.type.payment

enum class PaymentType {
    REGULAR,
    PRIORITY,
}
