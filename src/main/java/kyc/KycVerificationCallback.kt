/*
 * Receives verification outcomes; both failure details default to null.
 */
package kyc

interface KycVerificationCallback {
    fun onIdvSuccess(uid: String)
    fun onVerificationFailed(errorCode: String? = null, errorMessage: String? = null)
}
