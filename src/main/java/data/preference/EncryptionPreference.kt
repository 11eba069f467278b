/*
 * Wraps encryption-category storage and offers reset, which hands the work to that storage's
 * clear.
 */
package data.preference

import android.content.Context
import app.storage.PreferenceStorage

class EncryptionPreference(
    context: Context,
) {

    val store: PreferenceStorage = PreferenceStorage(
        context = context,
        category = EncryptionCategory(),
    )

    suspend fun reset(): Unit = store.clear()
}
