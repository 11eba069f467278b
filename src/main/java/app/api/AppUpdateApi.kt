package app.api

import app.onboarding.UpdateInfo

interface AppUpdateApi {
    suspend fun checkForUpdate()
    /**
     * checkForUpdate returns nothing; this call returns the UpdateInfo itself.
     */
    suspend fun fetchUpdateInfo(): UpdateInfo
}
