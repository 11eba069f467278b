package app.di.component2

import kotlinx.coroutines.flow.Flow
import app.kyc2.IxrerexData
import app.kyc2.VerificationProvider

interface DeviceRepository {
    val verifiedDevice: Flow<VerificationProvider?>
    /**
     * Suspends and yields a non-null String; a failure can only surface as an exception.
     */
    suspend fun fetchScanningToken(): String
    suspend fun resetDevice()
    suspend fun setScanningToken(newToken: String)
    fun ixrerexVerification(): Flow<IxrerexData?>
}
