/*
 * Declares device-local state: badge count, onboarding step and first-launch flag are observed as
 * Flows, with suspend getters and setters alongside, plus non-suspend reset, clear and
 * markOnboardingDone calls.
 */
package app.api

import credentials.BiometricCredential
import kotlinx.coroutines.flow.Flow
import models.Version

interface LocalStateApi {
    fun observeBadgeCount(): Flow<Int>
    fun resetState()
    suspend fun isOnboardingDone(): Boolean
    fun observeOnboardingStep(): Flow<BiometricCredential?>
    suspend fun isFirstLaunch(): Boolean
    suspend fun saveOnboardingStep(step: BiometricCredential)
    fun clearLocalState()
    suspend fun loadLocalState()
    fun markOnboardingDone()
    fun observeFirstLaunch(): Flow<Boolean>
    suspend fun getWidgetState(): Version
    suspend fun getWidgetConfig(): Version
}
