/*
 * Adds certificate pinning and an interceptor to an OkHttpClient.Builder. Both functions change
 * the builder passed in and return that same builder, so calls can be chained.
 */
@file:JvmName("HttpClientSetup")

package app.util2

import android.content.Context
import app.network2.PassThroughInterceptor
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import security.CertificatePins

fun applyHosts(builder: OkHttpClient.Builder): OkHttpClient.Builder = with(builder) {
    val paths = CertificatePins.apiPins
    val currencies = CertificatePins.beneficiaryPins
    // Pinning is only set up when both hosts have pins
    if (paths.isNotEmpty() && currencies.isNotEmpty()) {
        val pinner = CertificatePinner.Builder().apply {
            // Every pin in each list is added for its single host, so that host's connection
            // passes if any one of its listed pins matches.
            paths.forEach { add("client.example", it) }
            currencies.forEach { add("payee.example", it) }
        }.build()
        certificatePinner(pinner)
    }
    this
}

fun addInterceptor(builder: OkHttpClient.Builder, context: Context): OkHttpClient.Builder = with(builder) {
    addInterceptor(PassThroughInterceptor(context, null, null, null, null, 0))
    this
}
