package app.usecase.impl

import app.api.FeatureFlagRepository
import app.di.usecase.FlagUseCase
import kotlinx.coroutines.flow.Flow

class FlagUseCaseImpl(
    private val consentRepository: FeatureFlagRepository,
) : FlagUseCase {
    /**
     * Returns the repository flow unchanged, with no default value or caching added.
     */
    override fun isEnabled(): Flow<Boolean> = consentRepository.observeFeatureEnabled()
}
