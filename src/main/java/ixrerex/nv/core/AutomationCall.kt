/*
 * Sends a POST request for an automation model to a path under the current scan reference and
 * returns the parsed AutomationModel, or null. The overrides give SimpleApiCall its URI, method,
 * empty body, response parsing and analytics hook. On the first getUri call the scan reference is
 * read from the stored InitiateModel and cached in ixrerexScanRef, so setting that field
 * beforehand skips the load.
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
import com.ixrerex.nv.models.automation.AutomationModel
import com.ixrerex.persistence.DataAccess

class AutomationCall(context: Context, provider: ApiCall.DynamicProvider, var requestPath: String, subscriber: Subscriber<AutomationModel>?) : SimpleApiCall<AutomationModel>(context, provider, subscriber) {
    init {
        // The timeout of 3000 is shorter than the 15000 that the iProov calls set.
        setTimeout(3000)
    }

    /**
     * Null means not yet loaded, so getUri looks the reference up in DataAccess.
     */
    var ixrerexScanRef: String? = null

    override fun parseResponse(s: String?): AutomationModel? {
        if (s == null || s.isEmpty()) {
            return null
        }
        // If the AutomationModel constructor throws, the exception is logged as a warning and the
        // result becomes null, so a malformed body does not throw out of parsing.
        return try {
            AutomationModel(s)
        } catch (e: Exception) {
            Log.w(TAG, "Exception", e)
            null
        }
    }

    override fun configure(type: String, version: String) {
        super.configure(type, version)
    }

    override fun getRequest() = ""

    override fun getUri(): String {
        // With no cached reference, a missing InitiateModel throws IllegalStateException, so an
        // InitiateModel must already be stored.
        if (ixrerexScanRef == null) {
            val selectionModel = DataAccess.load(context, InitiateModel::class.java)
                ?: throw IllegalStateException("SelectionModel cannot be null!")
            ixrerexScanRef = selectionModel.ixrerexScanRef
        }
        // The URI is built in this order: first format segment, scan reference, second format
        // segment, then requestPath.
        return StringObfuscater.format(byteArrayOf(), -9039166352106671281L) + ixrerexScanRef +
                StringObfuscater.format(byteArrayOf(), 4906828523156502722L) + requestPath
    }

    override fun getMethod() = "POST"
    /**
     * This returns the shared companion value, so setting AutomationCall.networkError affects
     * every instance.
     */
    override fun networkErrorMock(): Int {
        return networkError
    }

    override fun responseReceived(responseCode: Int, time: Long) {
        // Each received response is recorded under the "automation" label with its response code
        // and time.
        IxrerexAnalytics.add(MobileEvents.networkRequest(IxrerexAnalytics.getSessionId(), "automation", responseCode, time))
    }

    companion object {
        // Error code reported by networkErrorMock()
        @JvmField
        var networkError = 0
    }
}
