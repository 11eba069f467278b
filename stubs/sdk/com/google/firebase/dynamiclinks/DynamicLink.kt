// Stand-in for DynamicLink of Firebase Dynamic Links (com.google.firebase.dynamiclinks), which the
// registry does not serve in a usable version. Builds the long form of a link from its parts:
// <domainUriPrefix>/?link=<link>&apn=..&ibi=..&isi=..
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DynamicLink private constructor(val uri: Uri) {

    class Builder internal constructor() {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        private var android: AndroidParameters? = null
        private var ios: IosParameters? = null

        fun setAndroidParameters(parameters: AndroidParameters): Builder = apply { android = parameters }

        fun setIosParameters(parameters: IosParameters): Builder = apply { ios = parameters }

        fun buildDynamicLink(): DynamicLink {
            val prefix = requireNotNull(domainUriPrefix) { "Missing domain uri prefix" }
            val target = requireNotNull(link) { "Missing link" }
            val builder = Uri.parse(prefix).buildUpon()
                .appendPath("")
                .appendQueryParameter("link", target.toString())
            android?.packageName?.let { builder.appendQueryParameter("apn", it) }
            ios?.let { parameters ->
                builder.appendQueryParameter("ibi", parameters.bundleId)
                parameters.appStoreId?.let { builder.appendQueryParameter("isi", it) }
            }
            return DynamicLink(builder.build())
        }

        /**
         * The short-link service can't be reached here, so the task carries the long link as the
         * short one; a link that can't be built fails the task.
         */
        fun buildShortDynamicLink(): Task<ShortDynamicLink> =
            try {
                Tasks.forResult(ShortDynamicLink(buildDynamicLink().uri))
            } catch (e: IllegalArgumentException) {
                Tasks.forException(e)
            }
    }

    class AndroidParameters internal constructor(val packageName: String?) {
        class Builder(private val packageName: String? = null) {
            fun build() = AndroidParameters(packageName)
        }
    }

    class IosParameters internal constructor(val bundleId: String, val appStoreId: String?) {
        class Builder(private val bundleId: String) {
            var appStoreId: String? = null
            fun build() = IosParameters(bundleId, appStoreId)
        }
    }
}
