/*
 * Builds the SDK's services around one session and a weakly held Android context, creating most of
 * them on first access. The network objects form a chain: httpClient feeds retrofit, which creates
 * the API interfaces behind localSource, remoteRepository and imageReviewer. Retrofit's call
 * adapter reads errorCodes through ErrorMessageResolver. strings and errorCodes are plain mutable
 * maps that are read at lookup time, so maps assigned after startup apply to the next lookup. Any
 * member that touches context throws once the referenced Context has been collected.
 */
package app.service

import android.content.Context
import app.applicant.Agreement
import app.applicant.form.ApplicantApi
import app.applicant.form.DefaultApplicantRepository
import app.applicant2.CachingApplicantRepository
import app.applicant2.DefaultableApplicantRepository
import app.logging.Logger
import cache.CacheRepositoryImpl
import com.google.gson.Gson
import com.ixrevan.sns.core.common.SNSSession
import com.ixrevan.sns.core.data.deserializer.RemoteRequiredDocImagePreviewResultDeserializer
import com.ixrevan.sns.core.data.deserializer.RequiredDocsDeserializer
import com.ixrevan.sns.core.data.model.remote.RemoteRequiredDoc
import com.ixrevan.sns.core.data.model.remote.response.RequiredDocsResponse
import converter.gson.GsonConverterFactory
import core.MlKitRotationDetector
import core.NoopRotationDetector
import core.ReviewStatus
import core.SnsStringProvider
import okhttp3.OkHttpClient
import interceptors.AccessTokenInterceptor
import interceptors.PreferencesInterceptor
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kyc.verification.AndroidFaceDetector
import kyc.verification.MlKitFaceDetector
import local.ApplicantLocalSource
import local.ApplicantStore
import local.LocalDataSourceDao
import logging.remote.DefaultLogSender
import logging.remote.LogApi
import logging.remote.LogSender
import net.eltaria.NetworkCallAdapterFactory
import prefs.PreferenceStore
import prefs.SharedPreferencesStore
import retrofit2.Retrofit
import retry.RetryInterceptor

class ServiceContainer(val contextRef: WeakReference<Context>, val session: SNSSession) {

    companion object {
        /**
         * A shared slot for one container; nothing in this class assigns it.
         */
        internal var current: ServiceContainer? = null
    }

    var callback: Agreement? = null

    val preferences: PreferenceStore by lazy { SharedPreferencesStore(context.getSharedPreferences("idensic_mobile_sdk", Context.MODE_PRIVATE)) }
    /**
     * session.locale is read once, on first access, and then kept for the life of this container.
     */
    val localSource: ApplicantStore by lazy { ApplicantLocalSource(localDataSourceDao.value, session.locale) }
    /**
     * The caching repository wraps the network-backed one, so callers reach the remote source only
     * through the cache.
     */
    val remoteRepository: DefaultableApplicantRepository by lazy {
        CachingApplicantRepository(
            DefaultApplicantRepository(
                remoteDataSourceApi.value,
                httpClient,
                session.url
            )
        )
    }
    val verifierApi: Lazy<LogApi> = lazy { retrofit.create(LogApi::class.java) }
    internal val imageReviewer: LogSender by lazy { DefaultLogSender(verifierApi.value) }
    val fileStorage = lazy { CacheRepositoryImpl(context) }

    /**
     * Reads strings on each call and returns null for a missing key, after logging it, so callers
     * can fall back.
     */
    internal val stringRepository = SnsStringProvider {
        strings[it] ?: run {
            Logger.d("StringRepository: ${it} is not found")
            null
        }
    }

    // Server-provided strings take precedence over the bundled resources.
    val resourceStrings = object : ReviewStatus {
        override fun getString(resId: Int): CharSequence {
            // The key is the resource's entry name, not its numeric id: for example, an id named
            // title_text is looked up as "title_text".
            val resourceName = context.resources.getResourceEntryName(resId)
            return stringRepository.find(resourceName) ?: context.resources.getText(resId)
        }
    }

    var strings: Map<String, String> = emptyMap()
    /**
     * Keyed by group; ErrorMessageResolver consults only the inner map stored under "errorCodes".
     */
    var errorCodes: Map<String, Map<String, String>> = emptyMap()

    /**
     * The custom deserializers apply wherever this Gson parses those two types, including Retrofit
     * response bodies.
     */
    val gson: Gson by lazy {
        Gson().newBuilder().apply {
            registerTypeAdapter(RequiredDocsResponse::class.java, RequiredDocsDeserializer())
            registerTypeAdapter(
                RemoteRequiredDoc.ImageReviewResult::class.java,
                RemoteRequiredDocImagePreviewResultDeserializer()
            )
        }.create()
    }

    val httpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        val seconds = TimeUnit.SECONDS
        // Each call phase may take up to 30 seconds, and the ping keeps long-lived connections
        // checked every 20 seconds.
        builder.callTimeout(30L, seconds)
        builder.connectTimeout(30L, seconds)
        builder.readTimeout(30L, seconds)
        builder.writeTimeout(30L, seconds)
        builder.pingInterval(20L, seconds)
        // Interceptors are applied to each call in the order they are added here.
        builder.addInterceptor(PreferencesInterceptor(preferences))
        builder.addInterceptor(AccessTokenInterceptor(accessToken))
        val retryInterceptor = RetryInterceptor()
        // Debug builds allow 4 retries; all other builds allow 1.
        retryInterceptor.maxRetries = if (SdkState.isDebug()) 4 else 1
        builder.addInterceptor(retryInterceptor)
        builder.build()
    }

    // Falls back to the native detector when ML Kit is not on the classpath.
    internal val faceDetector = lazy {
        try {
            // Class.forName throws ClassNotFoundException when ML Kit is absent, which selects the
            // fallback below.
            Class.forName("com.google.mlkit.vision.face.FaceDetection")
            Logger.d("Using MLKit Face detector")
            MlKitFaceDetector()
        } catch (e: Exception) {
            Logger.d("Using native Face detector")
            AndroidFaceDetector()
        }
    }
    /**
     * Uses the same probe as faceDetector, but without ML Kit there is no native substitute, so
     * rotation detection becomes a no-op.
     */
    val rotationDetector = lazy {
        try {
            Class.forName("com.google.mlkit.vision.face.FaceDetection")
            Logger.d("Using MLKit Face rotation detector")
            MlKitRotationDetector()
        } catch (e: Exception) {
            Logger.d("Disable rotation detector")
            NoopRotationDetector()
        }
    }

    private val retrofit: Retrofit by lazy {
        val builder = Retrofit.Builder()
        // Retrofit rejects a base URL whose path does not end in "/".
        builder.baseUrl(session.url)
        builder.client(httpClient)
        // Passing this lets the resolver see errorCodes as it stands when an error is handled, not
        // at build time.
        builder.addCallAdapterFactory(NetworkCallAdapterFactory(ErrorMessageResolver(this)))
        builder.addConverterFactory(GsonConverterFactory(gson))
        builder.build()
    }

    /**
     * Reads and writes go straight to the session, so the interceptor always uses the current
     * token, and a token it sets updates the session.
     */
    private val accessToken = object : ValueAccessor<String> {
        override fun setValue(value: String) {
            session.accessToken = value
        }

        override fun get(): String {
            return session.accessToken
        }
    }

    private val localDataSourceDao = lazy { retrofit.create(LocalDataSourceDao::class.java) }
    private val remoteDataSourceApi = lazy { retrofit.create(ApplicantApi::class.java) }

    /**
     * Resolves the weak reference on every access; `!!` throws NullPointerException after the
     * Context is collected, and applicationContext avoids returning the original object.
     */
    val context: Context get() = contextRef.get()!!.applicationContext
}
