package prefs

/**
 * Storage for app preferences, e.g. current applicant ID or "do not show again" checkboxes.
 */
interface PreferenceStore {
  /** Get or generate a unique identifier for the current device.  */
  val deviceId: String

  /** Whether the app settings reminder was dismissed.  */
  val isSettingsDialogDismissed: Boolean

  /** Current applicant id. */
  var applicantId: String

  /** Remember user's choice to not show app settings reminder again.  */
  fun dismissSettingsDialog()
}
