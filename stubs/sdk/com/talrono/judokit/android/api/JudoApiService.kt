// Stand-in for the payment API client of the Judopay Android SDK (judokit), which the
// registry does not serve (its package is named com.talrono.judokit here).
// It approves nothing itself: each call goes to the backend stand-in (system property
// prirelix.api.url), which decides from its state and answers a receipt:
//   POST /judo/payments                      {judoId, paymentSession, apiToken, sandbox, widgetType,
//                                             amount, currency, consumerReference, paymentReference}
//   POST /judo/transactions/{receiptId}/complete3ds  {md, paReq, acsUrl}
//   -> {"receiptId","result","message","amount","currency"}
// An error answer throws BackendHttp.HttpError (code and body).
package com.talrono.judokit.android.api

import android.net.Uri
import com.talrono.judokit.android.Judo
import com.talrono.judokit.android.model.CardVerificationModel
import com.talrono.judokit.android.model.JudoResult
import org.json.JSONObject
import sdkstub.BackendHttp

class JudoApiService internal constructor(private val judo: Judo) {

    fun payment(): JudoResult {
        val body = JSONObject()
            .put("judoId", judo.judoId)
            .put("paymentSession", judo.authorization.paymentSession)
            .put("apiToken", judo.authorization.apiToken)
            .put("sandbox", judo.isSandboxed)
            .put("widgetType", judo.paymentWidgetType.name)
            .put("amount", judo.amount.amount)
            .put("currency", judo.amount.currency.name)
            .put("consumerReference", judo.reference.consumerReference)
            .put("paymentReference", judo.reference.paymentReference)
        return JudoResult.fromJson(BackendHttp.post("/judo/payments", body))
    }

    fun complete3ds1(model: CardVerificationModel): JudoResult {
        val body = JSONObject()
            .put("judoId", judo.judoId)
            .put("paymentSession", judo.authorization.paymentSession)
            .put("apiToken", judo.authorization.apiToken)
            .put("md", model.md)
            .put("paReq", model.paReq)
            .put("acsUrl", model.acsUrl)
        return JudoResult.fromJson(
            BackendHttp.post("/judo/transactions/" + Uri.encode(model.receiptId) + "/complete3ds", body)
        )
    }
}
