/*
 * Sends a POST request for an iProov token under the current scan reference and parses the reply
 * into an IproovTokenModel. The model is saved through DataAccess before it is returned.
 * IproovValidateCall loads that stored model when no token is set on it, so this call must finish
 * first in that case. The scan reference is loaded from InitiateModel on the first getUri call and
 * then cached.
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
import com.ixrerex.persistence.DataAccess

class IproovTokenCall(context: Context, provider: ApiCall.DynamicProvider, subscriber: Subscriber<IproovTokenModel>?) : SimpleApiCall<IproovTokenModel>(context, provider, subscriber) {
    companion object {
        // Error code reported by networkErrorMock()
        @JvmField
        var networkError = 0
    }

    /**
     * Both the empty default and null count as not loaded, so getUri reloads the reference in
     * either case.
     */
    var ixrerexScanRef: String? = ""

    init {
        // This allows a much longer wait than the 3000 that AutomationCall sets.
        setTimeout(15000)
    }

    override fun parseResponse(s: String?): IproovTokenModel? {
        if (s == null || s.isEmpty()) {
            return null
        }
        return try {
            // The parsed model is persisted before it is returned. If fromString or the update
            // throws, the catch logs the exception and returns null, so no model is passed on.
            val iproovTokenModel = IproovTokenModel.fromString(s)
            DataAccess.update(context, IproovTokenModel::class.java, iproovTokenModel)
            iproovTokenModel
        } catch (e: Exception) {
            Log.w(TAG, "Exception", e)
            null
        }
    }

    override fun getRequest() = ""
    override fun getUri(): String {
        if (ixrerexScanRef.isNullOrEmpty()) {
            val selectionModel = DataAccess.load(context, InitiateModel::class.java)
                ?: throw IllegalStateException("InitiateModel cannot be null!")
            ixrerexScanRef = selectionModel.ixrerexScanRef
        }
        // Unlike AutomationCall, the URI starts with the scan reference and ends with one format
        // segment.
        return ixrerexScanRef + StringObfuscater.format(byteArrayOf(), -7750154034409446598L)
    }

    override fun getMethod() = "POST"
    /**
     * This reads the companion field, which every instance shares.
     */
    override fun networkErrorMock() = IproovTokenCall.networkError
    override fun responseReceived(responseCode: Int, time: Long) {
        // Responses are recorded under the "iproovTokenCall" label with code and time.
        IxrerexAnalytics.add(MobileEvents.networkRequest(IxrerexAnalytics.getSessionId(), "iproovTokenCall", responseCode, time))
    }
}
