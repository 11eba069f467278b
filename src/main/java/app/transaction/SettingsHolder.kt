/*
 * Holds a StringToUriConverter instance as a read-only public property.
 */
package app.transaction

import app.uri.StringToUriConverter

class SettingsHolder(
    val config: StringToUriConverter
)
