/*
 * Inflates the invited-person row binding; the parent supplies layout parameters, while false
 * leaves attaching the view to the adapter.
 */
package app.share.invite

import android.view.LayoutInflater
import android.view.ViewGroup
import sharebinding.ShareItemInvitesBinding

object InviteItemInflater : (LayoutInflater, ViewGroup) -> ShareItemInvitesBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup) : ShareItemInvitesBinding = ShareItemInvitesBinding.inflate(inflater, viewGroup, false)
}
