package app.di.component2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the device settings the split-the-bill screens depend on: whether the app may read the
 * phone's contacts.
 */
class SettingsStoreUseCase(private val context: Context) {

    /** Contact settings: [permissionGranted] is true when READ_CONTACTS is granted. */
    data class ContactSettings(val permissionGranted: Boolean)

    /** Emits the contact settings as they are when collected. */
    fun getContact(): Flow<ContactSettings> = flow {
        emit(
            ContactSettings(
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) ==
                    PackageManager.PERMISSION_GRANTED
            )
        )
    }
}
