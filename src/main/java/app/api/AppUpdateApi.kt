package app.api

import app.onboarding.OnboardingStatus

interface AppUpdateApi {
    suspend fun checkForUpdate()
    /**
     * checkForUpdate returns nothing; this call returns the status itself.
     */
    suspend fun fetchUpdateInfo(): OnboardingStatus
}
