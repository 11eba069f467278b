/*
 * Both Flow properties are nullable, so collectors must handle null emissions.
 */
package app.di.component2

import android.net.Uri
import referral.InvitedPeople
import kotlinx.coroutines.flow.Flow

interface AvatarRepository {
    val avatarUri: Flow<Uri?>
    val profileImage: Flow<InvitedPeople?>
}
