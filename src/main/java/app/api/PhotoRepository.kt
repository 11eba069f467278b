/*
 * Observes the avatar both as a nullable Uri and as nullable InvitedPeople.
 */
package app.api

import android.net.Uri
import referral.InvitedPeople
import kotlinx.coroutines.flow.Flow

interface PhotoRepository {

    fun observeAvatarUri(): Flow<Uri?>

    fun observeAvatar(): Flow<InvitedPeople?>
}
