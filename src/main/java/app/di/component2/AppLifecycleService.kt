package app.di.component2

import app.onboarding.OnboardingConfig
import kotlinx.coroutines.flow.Flow
import onboarding.OnboardingStatus

/**
 * Both lifecycle calls suspend, so they must run inside a coroutine.
 */
interface AppLifecycleService {
    suspend fun initializeApp()
    fun observeAppConfig(): Flow<OnboardingStatus>
    fun observeUpdateInfo(): Flow<OnboardingConfig>
    suspend fun shutdownApp()
}
