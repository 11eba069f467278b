/*
 * Forwards the given text to the share fragment's shareText extension for sharing.
 */
package app.share.invite

import app.fragment.shareText
import tech.prirelix.global.feature.share.main.ShareFragment

class ShareTextAction(private val fragment: ShareFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.shareText(text)
    }
}
