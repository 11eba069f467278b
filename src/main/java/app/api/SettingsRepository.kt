/*
 * Exposes language and time zone as Flows of nullable strings.
 */
package app.api

import kotlinx.coroutines.flow.Flow

interface SettingsRepository {

    fun observeLanguage(): Flow<String?>

    fun observeTimeZone(): Flow<String?>
}
