package interceptors

import okhttp3.Interceptor
import okhttp3.Response
import prefs.PreferenceStore

/** Tells the SDK server which device the requests come from, from the stored preferences. */
class PreferencesInterceptor(private val preferences: PreferenceStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(HEADER_DEVICE_ID, preferences.deviceId)
            .build()
        return chain.proceed(request)
    }

    companion object {
        const val HEADER_DEVICE_ID = "X-Device-Id"
    }
}
