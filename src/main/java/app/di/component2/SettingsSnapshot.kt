/*
 * Read-only synchronous view: enabled keys, a version number, ChannelInfo items, a flag.
 */
package app.di.component2

import notification.ChannelInfo

interface SettingsSnapshot {
    fun getEnabledKeys(): List<String>
    fun getVersion(): Int
    fun getItems(): List<ChannelInfo>
    fun isEnabled(): Boolean
}
