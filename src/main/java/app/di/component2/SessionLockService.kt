/*
 * Declares session lock checks: suspend queries for lock, biometric permission and expiry, and a
 * Flow of attempt counts. Another Flow emits the stored BiometricCredential, which may be null.
 */
package app.di.component2

import kotlinx.coroutines.flow.Flow
import credentials.BiometricCredential

interface SessionLockService {
    fun observeAttemptCount(): Flow<Int>
    fun resetAttempts()
    suspend fun isLocked(): Boolean
    fun observeLockState(): Flow<BiometricCredential?>
    suspend fun isBiometricAllowed(): Boolean
    suspend fun saveLockState(credential: BiometricCredential)
    suspend fun unlockSession()
    suspend fun isSessionExpired(): Boolean
    fun isTokenValid(token: String): Boolean
}
