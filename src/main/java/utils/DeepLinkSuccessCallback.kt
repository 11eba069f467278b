package utils

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

/**
 * Hands the dynamic link to the callback; an intent that carries no dynamic link hands on its own
 * data uri (null when it has none).
 */
class DeepLinkSuccessCallback(
    private val onDeepLink: (Uri?) -> Unit,
    private val intent: Intent
) : OnSuccessListener<PendingDynamicLinkData?> {
    override fun onSuccess(data: PendingDynamicLinkData?) {
        onDeepLink(data?.link ?: intent.data)
    }
}
