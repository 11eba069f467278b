/*
 * Answers each settings query by reading the matching ConfigSource property at call time, caching
 * nothing.
 */
package app.usecase.impl

import app.api.ConfigSource
import app.di.component2.SettingsSnapshot
import notification.ChannelInfo

class OptionsUseCaseImpl(
    private val optionsRepository: ConfigSource,
) : SettingsSnapshot {
    override fun isEnabled(): Boolean {
        return optionsRepository.isEnabled
    }

    /**
     * Reads allowedKeys, returning the source's list as is.
     */
    override fun getEnabledKeys(): List<String> {
        return optionsRepository.allowedKeys
    }

    override fun getVersion(): Int {
        return optionsRepository.version
    }

    override fun getItems(): List<ChannelInfo> {
        return optionsRepository.items
    }
}
