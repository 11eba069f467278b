/*
 * Background work that calls reset on a repository taken from the application component, running
 * on the IO dispatcher. A completed call reports success, a ConnectionException asks WorkManager
 * to retry later, and any other exception fails the work.
 */
package tech.prirelix.global.feature.profile.upload

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.lifecycle.MainApplication
import app.logging.Logger
import app.di.component2.FileRepository
import tech.prirelix.global.domain.exeption.api.ConnectionException

class UserImageUploaderWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    // repositories
    lateinit var repository: FileRepository

    // constructor
    init {
        // dependencies injection
        repository = MainApplication.component().provideFeatureFlags()
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            repository.reset()
            Result.success()
        } catch (e: Exception) {
            Logger.d(e)
            // Every exception is logged first, and only connection errors are treated as
            // transient.
            when (e) {
                is ConnectionException -> Result.retry()
                else -> Result.failure()
            }
        }
    }
}
