/*
 * Stamps every request with the device language, a reformatted app version, a device model string
 * and the platform name "Android". The version and model are both required: a version name with
 * fewer than four dot-separated parts throws while the headers are built.
 */
package app.network.interceptor

import android.content.res.Resources
import android.os.Build
import app.instance.VersionProvider
import okhttp3.Interceptor
import okhttp3.Response
import util2.capitalize

internal class HeadersInterceptor(
    private val resources: Resources,
    private val versionProvider: VersionProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // From API 24 the first locale in the user's list is used; older versions only expose the
        // single configuration locale.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales.get(0)
        } else {
            resources.configuration.locale
        }
        requestBuilder.addHeader(ACCEPT_LANGUAGE, locale.language.uppercase(locale))

        val versionList = versionProvider.getAppVersionName().split(".")
        requestBuilder.addHeader(
            "Client-Version",
            String.format("%s.%s.%s-%s", versionList[0], versionList[1], versionList[2], versionList[3])
        )
        requestBuilder.addHeader("Device-Model", DEVICE_MODEL)
        requestBuilder.addHeader("Platform", "Android")

        return chain.proceed(requestBuilder.build())
    }

    companion object {
        private const val ACCEPT_LANGUAGE: String = "Accept-Language"
        /**
         * Computed once with the companion object. Manufacturer "Google" with model "Pixel 7"
         * gives "Google Pixel 7"; a model that already starts with the manufacturer, in any case,
         * is used alone. Either result is then passed through capitalize.
         */
        val DEVICE_MODEL = Build.MANUFACTURER.let { manufacturer ->
            Build.MODEL.let { model ->
                (if (model.lowercase().startsWith(manufacturer.lowercase())) {
                    model
                } else {
                    "$manufacturer $model"
                }).capitalize()

            }
        }
    }
}
