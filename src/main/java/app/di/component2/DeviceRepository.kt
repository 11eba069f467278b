/*
 * Pairs nullable Flows of VerificationProvider and IxrerexData with suspend calls for an auth
 * token String, skipIdv and onIdvFinished(userId).
 */
package app.di.component2

import kotlinx.coroutines.flow.Flow
import app.kyc2.IxrerexData
import app.kyc2.VerificationProvider

interface DeviceRepository {
    fun getDevices(): Flow<VerificationProvider?>
    suspend fun getAuthToken(): String
    suspend fun skipIdv()
    suspend fun onIdvFinished(userId: String)
    fun getIxrerexData(): Flow<IxrerexData?>
}
