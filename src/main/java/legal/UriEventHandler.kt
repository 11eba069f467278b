package legal

import android.content.Intent
import android.net.Uri
import tech.prirelix.global.feature.user.tnc.TermsAndConditionFragment

/**
 * Opens a terms document's address with whichever app handles ACTION_VIEW; startActivity throws
 * ActivityNotFoundException if none does.
 */
internal class UriEventHandler(
    private val fragment: TermsAndConditionFragment
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
