/*
 * Groups an IxrerexKey with a user id and a callback URL.
 */
package app.kyc2

data class IxrerexData(
    val ixrerexKey: IxrerexKey,
    val userId: String,
    val callbackUrl: String
)
