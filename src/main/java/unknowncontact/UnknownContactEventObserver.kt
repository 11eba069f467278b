package unknowncontact

import android.content.Intent
import tech.prirelix.global.feature.selraVel.list.details.unknown.UnknownContactDialog

/** Offers the invite link to the share sheet, so the contact can be invited to join. */
class UnknownContactEventObserver(private val dialog: UnknownContactDialog) : (String) -> Unit {
    override fun invoke(link: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, link)
        dialog.startActivity(Intent.createChooser(send, null))
    }
}
