/*
 * Posts the stored iProov token as a JSON body to a URI under the scan reference and decodes the
 * reply into an IproovValidateModel with kotlinx.serialization. The decoded model is saved through
 * DataAccess before it is returned. The token model and the scan reference are each loaded lazily
 * from DataAccess and cached in fields, so setting them beforehand skips those loads. When the
 * needed IproovTokenModel or InitiateModel is not stored, building the request throws
 * IllegalStateException.
 */
package ixrerex.nv.core

import android.content.Context
import com.ixrerex.analytics.IxrerexAnalytics
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.obfuscate.StringObfuscater
import com.ixrerex.core.mvp.model.Subscriber
import com.ixrerex.core.network.ApiCall
import com.ixrerex.core.network.SimpleApiCall
import com.ixrerex.nv.models.InitiateModel
import com.ixrerex.nv.models.IproovTokenModel
import com.ixrerex.nv.models.IproovValidateModel
import com.ixrerex.persistence.DataAccess
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONObject

class IproovValidateCall(context: Context, provider: ApiCall.DynamicProvider, subscriber: Subscriber<IproovValidateModel>?) : SimpleApiCall<IproovValidateModel>(context, provider, subscriber) {
    companion object {
        // Error code reported by networkErrorMock()
        @JvmField
        var networkError = 0
    }

    /**
     * Null means the token model is loaded from DataAccess, where IproovTokenCall saves it.
     */
    var iproovTokenModel: IproovTokenModel? = null
    var ixrerexScanRef: String? = ""

    init {
        setTimeout(15000)
    }

    override fun parseResponse(s: String?): IproovValidateModel? {
        if (s == null || s.isEmpty()) {
            return null
        }
        return try {
            // This decodes with default Json settings, so unknown keys or mismatched types throw,
            // and the catch below turns that into a null result.
            val iproovValidateModel = Json.decodeFromString<IproovValidateModel>(s)
            DataAccess.update(context, IproovValidateModel::class.java, iproovValidateModel)
            iproovValidateModel
        } catch (e: Exception) {
            Log.w(TAG, "Exception", e)
            null
        }
    }

    override fun getRequest(): String {
        // The local copy allows a smart cast. After a load, the model is written back to the field
        // so later calls reuse it.
        var iproovTokenModel = iproovTokenModel
        if (iproovTokenModel == null) {
            iproovTokenModel = DataAccess.load(context, IproovTokenModel::class.java)
                ?: throw IllegalStateException("iproovTokenModel cannot be null!")
            this.iproovTokenModel = iproovTokenModel
        }
        val jsonObject = JSONObject()
        // The body is a single-key object; for example, a token abc gives {"token":"abc"}.
        jsonObject.put("token", iproovTokenModel!!.token)
        return jsonObject.toString()
    }

    override fun getUri(): String {
        // A null or empty reference triggers a reload, which throws when no InitiateModel is
        // stored.
        if (ixrerexScanRef.isNullOrEmpty()) {
            val selectionModel = DataAccess.load(context, InitiateModel::class.java)
                ?: throw IllegalStateException("SelectionModel cannot be null!")
            ixrerexScanRef = selectionModel.ixrerexScanRef
        }
        // The URI is the scan reference followed by one format segment.
        return ixrerexScanRef + StringObfuscater.format(byteArrayOf(), 5634825746413930886L)
    }

    override fun getMethod() = "POST"
    /**
     * This is the companion value that every instance shares.
     */
    override fun networkErrorMock() = networkError
    override fun responseReceived(responseCode: Int, time: Long) {
        // Responses are recorded under the "iproovValidateCall" label with response code and time.
        IxrerexAnalytics.add(MobileEvents.networkRequest(IxrerexAnalytics.getSessionId(), "iproovValidateCall", responseCode, time))
    }
}
