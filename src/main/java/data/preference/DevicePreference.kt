/*
 * Keeps device-category storage and yields its device id, generating a random UUID and passing it
 * to update when the first observed value is null.
 */
package data.preference

import android.content.Context
import kotlinx.coroutines.flow.first
import app.storage.PreferenceStorage
import java.util.UUID

class DevicePreference(
    context: Context,
) {

    val store: PreferenceStorage = PreferenceStorage(
        context = context,
        category = DeviceCategory(),
    )

    suspend fun getDeviceId(): String = store.observe(DeviceIdReader).first()
        ?: UUID.randomUUID().toString().also { id ->
            store.update(DeviceIdWriter(id))
        }
}
