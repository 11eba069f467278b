package utils

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.OnFailureListener

/**
 * A link that fails to resolve still goes on: the callback gets the intent's own data uri.
 */
class DeepLinkErrorCallback(
    private val onDeepLink: (Uri?) -> Unit,
    private val intent: Intent
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        onDeepLink(intent.data)
    }
}
