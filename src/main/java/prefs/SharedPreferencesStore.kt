/*
 * Keeps the PreferenceStore values in SharedPreferences under three fixed keys, writing with
 * commit(), which blocks until the write finishes. The device id is generated once as a random
 * UUID and then reused. A missing applicant id reads as an empty string.
 */
package prefs

import android.content.SharedPreferences
import java.util.UUID

/**
 * A straightforward implementation of [PreferenceStore] that uses [SharedPreferences]
 * internally.
 */
class SharedPreferencesStore(private val prefs: SharedPreferences) : PreferenceStore {
  override val deviceId: String
    get() {
      // Retrieve previously generated device id or generate a new one.
      val deviceId = prefs.getString(KEY_DEVICE_ID, null)
      // Both a missing and an empty stored id lead to a new UUID.
      val newDeviceId = if (deviceId.isNullOrEmpty()) {
        UUID.randomUUID().toString()
      } else {
        deviceId
      }
      // The id is written back on every read, even when unchanged, so the first read fixes the
      // value later reads return.
      prefs.edit().also {
        it.putString(KEY_DEVICE_ID, newDeviceId)
        it.commit()
      }
      return newDeviceId
    }
  override val isSettingsDialogDismissed: Boolean
    get() = prefs.getBoolean(KEY_DONT_SHOW_SETTINGS_DIALOG, false)
  override var applicantId: String
    get() = prefs.getString(KEY_APPLICANT_ID, "") ?: ""
    set(applicantId) {
      prefs.edit().also {
        it.putString(KEY_APPLICANT_ID, applicantId)
        it.commit()
      }
    }

  override fun dismissSettingsDialog() {
    // Only ever sets the flag to true, so once dismissed the reminder stays dismissed.
    prefs.edit().also { it.putBoolean(KEY_DONT_SHOW_SETTINGS_DIALOG, true) }
      .commit()
  }

  companion object {
    private val KEY_DONT_SHOW_SETTINGS_DIALOG = "dont_show_settings_dialog"
    private val KEY_DEVICE_ID = "device_id"
    private val KEY_APPLICANT_ID = "applicant_id"
  }
}
