// Stand-in for JudoActivity, the payment screen of the Judopay Android SDK (judokit), which the
// registry does not serve (its package is named com.talrono.judokit here).
// The card or wallet sheet can't be shown here: the activity hands the payment in its options
// (extra com.talrono.judokit.android.options) to the payment service (the backend stand-in
// decides) and finishes with PAYMENT_SUCCESS and the receipt (extra ...result), or PAYMENT_ERROR
// and the error (extra ...error); back before the answer finishes with PAYMENT_CANCELLED.
package com.talrono.judokit.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talrono.judokit.android.api.factory.JudoApiServiceFactory
import com.talrono.judokit.android.model.JudoError
import sdkstub.BackendHttp

class JudoActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Judo.PAYMENT_CANCELLED, Intent().putExtra(Judo.JUDO_ERROR, JudoError.userCancelled()))
        val judo = intent.getParcelableExtra<Judo>(Judo.JUDO_OPTIONS)
        if (judo == null) {
            finishWith(Judo.PAYMENT_ERROR, Intent().putExtra(Judo.JUDO_ERROR, JudoError(JudoError.REQUEST_FAILED, "No payment options")))
            return
        }
        if (savedInstanceState != null) return
        val service = JudoApiServiceFactory.createApiService(this, judo)
        BackendHttp.EXECUTOR.execute {
            val (code, data) = try {
                Judo.PAYMENT_SUCCESS to Intent().putExtra(Judo.JUDO_RESULT, service.payment())
            } catch (e: BackendHttp.HttpError) {
                Judo.PAYMENT_ERROR to Intent().putExtra(Judo.JUDO_ERROR, JudoError(e.code, e.body))
            } catch (e: Exception) {
                Judo.PAYMENT_ERROR to Intent().putExtra(Judo.JUDO_ERROR, JudoError(JudoError.REQUEST_FAILED, e.message))
            }
            runOnUiThread { finishWith(code, data) }
        }
    }

    private fun finishWith(code: Int, data: Intent) {
        if (isFinishing) return
        setResult(code, data)
        finish()
    }
}
