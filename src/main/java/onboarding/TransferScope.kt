/*
 * Distinguishes whether a transfer stays local or goes international.
 */
package onboarding

enum class TransferScope {
    LOCAL,
    INTERNATIONAL
}
