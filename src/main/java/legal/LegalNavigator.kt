package legal

import android.content.Intent
import android.net.Uri
import tech.prirelix.global.feature.me.about.us.legal.LegalFragment

/**
 * Opens a legal document's URL with whichever app handles ACTION_VIEW; startActivity throws
 * ActivityNotFoundException if none does.
 */
internal class LegalNavigator(
    private val fragment: LegalFragment
) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
