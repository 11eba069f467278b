package app.api

import android.net.Uri
import avatar.Avatar
import kotlinx.coroutines.flow.Flow

interface PhotoRepository {

    /**
     * Both Flows may emit null, so collectors must handle the absent case.
     */
    fun observeAvatarUri(): Flow<Uri?>

    fun observeAvatar(): Flow<Avatar?>
}
