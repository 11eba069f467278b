package localstore

import android.content.Context

/**
 * The app's local databases.
 */
class LocalStore(private val context: Context) {

    /**
     * Deletes every database of the app, for logout.
     */
    fun clearData() {
        context.databaseList().forEach { context.deleteDatabase(it) }
    }
}
