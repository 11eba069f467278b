package network

import app.network.interceptor.AccessTokenInterceptor
import app.network.interceptor.ErrorResponseInterceptor
import app.network.interceptor.RefreshSessionInterceptor
import app.session.token.TokenStore
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The HTTP client and the Retrofit instance that every network storage is built on.
 */
class NetworkModule {

    /**
     * The backend's address: the prirelix.api.url system property when it is set, else the app's
     * own host.
     */
    fun provideBaseUrl(): String = System.getProperty("prirelix.api.url") ?: "https://app.example"

    /**
     * 90-second timeouts. Interceptors run in this order: session refresh, access token, error
     * mapping; the refresh interceptor renews the session through its own plain client.
     */
    fun provideHttpClient(gson: Gson, tokenStore: TokenStore): OkHttpClient {
        val refreshClient = OkHttpClient.Builder()
            .connectTimeout(90L, TimeUnit.SECONDS)
            .readTimeout(90L, TimeUnit.SECONDS)
            .build()
        return OkHttpClient.Builder()
            .connectTimeout(90L, TimeUnit.SECONDS)
            .readTimeout(90L, TimeUnit.SECONDS)
            .addInterceptor(RefreshSessionInterceptor(gson, refreshClient, tokenStore))
            .addInterceptor(AccessTokenInterceptor(tokenStore))
            .addInterceptor(ErrorResponseInterceptor(gson))
            .build()
    }

    fun provideRetrofit(gson: Gson, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(provideBaseUrl())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build()
}
