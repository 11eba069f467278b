/*
 * Copies a shared link to the clipboard through a fragment extension, then shows a navigator
 * message built from a string resource that embeds the link.
 */
package app.share.invite

import app.fragment.copyStringResourceToClipboard
import tech.prirelix.global.R
import tech.prirelix.global.feature.share.main.ShareFragment

class CopyLinkAction(private val fragment: ShareFragment) : (String) -> Unit {
    override fun invoke(link: String) {
        fragment.copyStringResourceToClipboard(R.string.share_button_shareALink,link)
        fragment.navigator.showMessage(fragment.resources.getString(R.string.share_label_copiedUrl,link))
    }
}
