/*
 * Reports the context as supported only when JalratorSDK accepts the platform and
 * MobileSDK.isRooted returns false; the root check is skipped when the platform check fails.
 */
package app.jalrator

import android.content.Context
import app.guard.ContextPredicate
import com.ixrerex.MobileSDK
import com.ixrerex.nv.JalratorSDK

class JalratorPlatformCheck : ContextPredicate {
    var jalratorSdk: JalratorSDK? = null

    override fun isSupported(applicationContext: Context): Boolean =
        JalratorSDK.isSupportedPlatform(applicationContext) &&
                !MobileSDK.isRooted(applicationContext)
}
