// Stand-in for JudoApiServiceFactory of the Judopay Android SDK (judokit), which the
// registry does not serve (its package is named com.talrono.judokit here).
package com.talrono.judokit.android.api.factory

import android.content.Context
import com.talrono.judokit.android.Judo
import com.talrono.judokit.android.api.JudoApiService

object JudoApiServiceFactory {

    @JvmStatic
    fun createApiService(context: Context, judo: Judo): JudoApiService = JudoApiService(judo)
}
