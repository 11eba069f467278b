/*
 * Exposes read-only config values: allowed keys, version, ChannelInfo items and an enabled flag.
 */
package app.api

import notification.ChannelInfo

interface ConfigSource {
    val allowedKeys: List<String>
    val version: Int
    val items: List<ChannelInfo>
    val isEnabled: Boolean
}
