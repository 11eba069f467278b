/*
 * Preferences are read as a nullable push token fetched once, plus Flows of IxrerexKey,
 * VerificationProvider and a nullable theme string.
 */
package app.api

import app.kyc2.IxrerexKey
import app.kyc2.VerificationProvider
import kotlinx.coroutines.flow.Flow

interface PreferenceRepository {

    suspend fun fetchPushToken(): String?

    fun observePreferences(): Flow<IxrerexKey>

    fun observeDisplayPreferences(): Flow<VerificationProvider>

    fun observeTheme(): Flow<String?>
}
