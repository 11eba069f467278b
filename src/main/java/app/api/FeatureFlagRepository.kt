/*
 * Exposes one feature flag as a Flow that may emit null.
 */
package app.api

import kotlinx.coroutines.flow.Flow

interface FeatureFlagRepository {

    fun observeFeatureEnabled(): Flow<Boolean?>
}
