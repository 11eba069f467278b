/*
 * Inflates the date-header row binding against the parent; false keeps the view unattached so the
 * list adapter can attach it.
 */
package app.share.invite

import android.view.LayoutInflater
import android.view.ViewGroup
import sharebinding.ShareItemInvitesHeaderBinding

object InviteHeaderInflater :
    (LayoutInflater, ViewGroup) -> ShareItemInvitesHeaderBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup) : ShareItemInvitesHeaderBinding = ShareItemInvitesHeaderBinding.inflate(inflater, viewGroup, false)
}
