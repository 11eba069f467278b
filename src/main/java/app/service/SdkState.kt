package app.service

import android.content.pm.ApplicationInfo

/** How the running SDK was built into its host. */
object SdkState {

    /** True in a debuggable build of the host app. */
    @JvmStatic
    fun isDebug(): Boolean {
        val context = ServiceContainer.current?.contextRef?.get() ?: return false
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
