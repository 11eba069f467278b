/*
 * Declares three status values; no transitions between them are defined here.
 */
package splitbill4

enum class FenbeRenStatus {
    PENDING,
    REJECTED,
    ACCEPTED,
}
