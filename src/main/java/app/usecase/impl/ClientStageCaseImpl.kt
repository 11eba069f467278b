/*
 * Forwards lifecycle calls to three collaborators: startup checks for an update and then marks
 * onboarding done, session observation and logout go to the auth source, and update info is
 * polled.
 */
package app.usecase.impl

import app.api.AppUpdateApi
import app.api.AuthApi
import app.api.LocalStateApi
import app.di.component2.AppLifecycleService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import onboarding.OnboardingStatus

class ClientStageCaseImpl(
    private val stageRepository: AppUpdateApi,
    private val stageStatusRepository: LocalStateApi,
    private val stageDataSource: AuthApi
) : AppLifecycleService {
    override suspend fun initializeApp() {
        // The update check is awaited first, so if it throws, onboarding is not marked done.
        stageRepository.checkForUpdate()
        stageStatusRepository.markOnboardingDone()
    }

    override fun observeAppConfig(): Flow<OnboardingStatus> = stageDataSource.observeSession()

    override suspend fun shutdownApp() = stageDataSource.logout()

    override fun observeUpdateInfo(): Flow<app.onboarding.OnboardingStatus> = flow {
        // Emits at once, then every 10 seconds until the collector is cancelled or a fetch throws.
        while (true) {
            val info = stageRepository.fetchUpdateInfo()
            emit(info)
            delay(10_000L)
        }
    }
}
