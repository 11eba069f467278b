package app.usecase.impl

import app.api.FeatureFlagRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class FlagUseCaseImpl(
    private val consentRepository: FeatureFlagRepository,
) : app.di.component2.FeatureFlagRepository {
    /**
     * Returns the repository flow without its nulls, with no default value or caching added.
     */
    override fun isEnabled(): Flow<Boolean> = consentRepository.observeFeatureEnabled().filterNotNull()
}
