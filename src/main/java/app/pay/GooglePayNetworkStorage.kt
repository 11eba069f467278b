package app.pay

import android.content.Context
import app.api.SettingsRepository
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class GooglePayNetworkStorage(
    context: Context,
    val storage: GooglePayErrors,
) : SettingsRepository {
    val client: TapAndPayClient = TapAndPay.getClient(context)

    /**
     * Emits the stable hardware id, at most one value; success never closes the flow, so it stays
     * open until the collector cancels.
     */
    override fun observeTimeZone(): Flow<String> =
        callbackFlow {
            client.stableHardwareId
                .addOnFailureListener {
                    // Failure closes the flow with the mapped exception, so collectors see it as
                    // an error.
                    close(storage.mapException(it))
                }
                .addOnSuccessListener {
                    trySend(it)
                }
            awaitClose()
        }

    /**
     * Same single-value pattern as observeTimeZone, for the active wallet id.
     */
    override fun observeLanguage(): Flow<String> =
        callbackFlow {
            client.activeWalletId
                .addOnFailureListener {
                    close(storage.mapException(it))
                }
                .addOnSuccessListener {
                    trySend(it)
                }
            awaitClose()
        }
}
