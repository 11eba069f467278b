/*
 * Gives the photo repository contract access to invite data. The invite link comes straight from
 * the network, and the invited-people list goes through a one-minute expiring local cache.
 */
package invite

import android.net.Uri
import app.api.PhotoRepository
import app.cache.ExpiryPolicy
import app.storage.LocalStorage
import referral.InvitedPeople
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InviteRepositoryImpl(
    private val storage: InviteNetworkStorage,
) : PhotoRepository {


    /**
     * The cache is keyed by Unit, so it holds one entry. The fetcher runs again only after the
     * entry is older than one minute.
     */
    private val invitedPeopleStorage = LocalStorage<Unit, InvitedPeople>(
        1,
        policy = ExpiryPolicy(1, TimeUnit.MINUTES),
        fetcher = { storage.getInvitedPeople() },
        null,
    )

    /**
     * Not cached: each collection of this flow makes a new network request.
     */
    override fun observeAvatarUri(): Flow<Uri> = flow {
        emit(storage.getInviteUri())
    }

    override fun observeAvatar(): Flow<InvitedPeople?> = invitedPeopleStorage.get(Unit)
}
