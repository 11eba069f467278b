/*
 * Writes a small JPEG to the cache dir, hands its uri to uploadIfPossible on the object the app
 * component provides, then enqueues UserImageUploaderWorker under a unique name and polls
 * WorkManager until the work has finished. The worker runs off the main thread, but some of its
 * steps may be posted to the main looper, so the polling loop both idles that looper and sleeps.
 * The result is read straight from the backend's customer record.
 */
package tech.prirelix.global.background

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.lifecycle.MainApplication
import backend.BackendServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import runner.AppTestRunner
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.feature.profile.upload.UserImageUploaderWorker

/**
 * A picture the customer picked is kept by the app's file repository; the upload work, enqueued
 * the way the profile screen does and run by WorkManager with the app's configuration, sends it
 * to the backend as the customer's profile picture.
 */
@RunWith(AppTestRunner::class)
class PictureUploadWorkerTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.startForApp(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.shutdown()
        }

        /**
         * The tag is also the unique work name, so a second enqueue under it with REPLACE cancels
         * any earlier pending upload.
         */
        const val TAG = "tech.prirelix.global.worker.tag.IMAGE_UPLOADER"
    }

    @Test
    fun pickedPictureIsUploadedByTheWorker() {
        val customer = ReturningUser.create(backend)
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.cacheDir, "picked.jpg")
        picture.outputStream().use {
            // A 40x40 bitmap compressed at quality 90 gives a real JPEG, so the backend receives
            // image/jpeg content.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // runBlocking waits for the suspend call, so the file is stored before the worker can look
        // for it.
        runBlocking { MainApplication.component().provideFeatureFlags().uploadIfPossible(Uri.fromFile(picture)) }

        val request = OneTimeWorkRequest.Builder(UserImageUploaderWorker::class.java).addTag(TAG).build()
        val work = WorkManager.getInstance(app)
        work.enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request)
        var info: WorkInfo? = null
        // Up to 100 rounds of 100 ms give the work about ten seconds; each round runs queued
        // main-looper tasks and then reads the current WorkInfo.
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            info = work.getWorkInfoById(request.id).get()
            if (info?.state?.isFinished == true) break
            Thread.sleep(100)
        }

        // A state other than SUCCEEDED, including work still running when the loop ran out, fails
        // here.
        assertEquals(WorkInfo.State.SUCCEEDED, info!!.state)
        // The backend keeps the picture as a data URI; the stored value is the failure message
        // when the prefix differs.
        assertTrue(customer.profilePic, customer.profilePic!!.startsWith("data:image/jpeg;base64,"))
    }
}
