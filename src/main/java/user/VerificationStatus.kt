/*
 * Lists the four states a student verification can be in.
 */
package user

enum class VerificationStatus {
    APPROVED, REJECTED, INITIAL, IN_PROGRESS
}
