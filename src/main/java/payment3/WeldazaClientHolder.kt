package payment3

import com.talrono.judokit.android.api.JudoApiService

/**
 * Holds one card-payment API client, fixed at construction.
 */
internal class WeldazaClientHolder(val client: JudoApiService)
