package app.di.component2

import home.HomeData
import kotlinx.coroutines.flow.Flow

interface ConfigRepository {
    suspend fun setDefaultConfig(payload: String?)
    /**
     * Suspends before returning the Flow: call it in a coroutine, then collect the result.
     */
    suspend fun synchronizeProvider(): Flow<HomeData>
}
