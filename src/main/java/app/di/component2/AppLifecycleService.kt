/*
 * Declares suspend start-up and shutdown calls plus two Flows that emit OnboardingStatus types
 * from two different packages.
 */
package app.di.component2

import kotlinx.coroutines.flow.Flow
import onboarding.OnboardingStatus

interface AppLifecycleService {
    suspend fun initializeApp()
    fun observeAppConfig(): Flow<OnboardingStatus>
    fun observeUpdateInfo(): Flow<app.onboarding.OnboardingStatus>
    suspend fun shutdownApp()
}
