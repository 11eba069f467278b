/*
 * Opens a URL string by starting an ACTION_VIEW intent from the fragment; if no installed app
 * handles the URI, startActivity throws.
 */
package app.aboutus

import android.content.Intent
import android.net.Uri
import tech.prirelix.global.feature.me.about.us.AboutUsFragment

internal class OpenLinkAction(
    private val fragment: AboutUsFragment
) : (String) -> Unit {
    override fun invoke(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        fragment.startActivity(intent)
    }
}
