package app.deeplink

import android.net.Uri
import app.api.ImageRepository
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import data.preference.ReferralIdReader
import data.preference.ReferralIdWriter
import data.preference.ReferralPreference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await

/**
 * Stores a pending deep link in memory and a referral link in preferences.
 */
class DeepLinkRepositoryImpl(private val api: ReferralPreference) :
    ImageRepository {

    /**
     * Held only in memory, so it is lost if this instance is recreated.
     */
    private var pendingUri: Uri? = null

    /**
     * Suspends until the short link is built; a failed task throws from await.
     */
    override suspend fun compressImage(uri: Uri): Uri? {
        // Create a short Dynamic Link using the Firebase Dynamic Links builder
        val dynamicLink = Firebase.dynamicLinks.shortLinkAsync {
            link = uri
            domainUriPrefix = "https://links.example"
            androidParameters { }
            iosParameters("com.example.ios") {
                appStoreId = "YOUR_APP_STORE_ID"
            }
        }.await()
        return dynamicLink.shortLink
    }

    /**
     * A second call returns null until uploadImage stores another link.
     */
    override suspend fun takePhoto(): Uri? {
        // Return the pending deep link once and clear it
        val uri = pendingUri
        pendingUri = null // Clear after use
        return uri
    }

    override suspend fun pickImage(): Uri? {
        // Read the stored referral link
        return api.store.observe(ReferralIdReader).first()
    }

    override suspend fun uploadImage(uri: Uri) {
        // Keep the deep link until it is consumed
        pendingUri = uri
    }

    override suspend fun deleteImage(uri: Uri) {
        // Persist the referral link
        api.store.update(ReferralIdWriter(uri))
    }

}
