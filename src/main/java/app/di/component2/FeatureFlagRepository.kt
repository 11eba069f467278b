/*
 * Exposes a single parameterless Boolean Flow for callers to collect.
 */
package app.di.component2

import kotlinx.coroutines.flow.Flow

interface FeatureFlagRepository {
    fun isEnabled(): Flow<Boolean>
}
