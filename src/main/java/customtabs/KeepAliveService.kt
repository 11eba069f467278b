package customtabs

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * Bound by the browser while a custom tab is shown, so this app's process is kept alive meanwhile.
 */
class KeepAliveService : Service() {
    override fun onBind(intent: Intent?): IBinder = binder

    private companion object {
        val binder = Binder()
    }
}
