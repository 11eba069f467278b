/*
 * A refresh with a nullable argument sits beside a suspend getter returning a HomeData Flow.
 */
package app.di.component2

import home.HomeData
import kotlinx.coroutines.flow.Flow

interface ConfigRepository {
    suspend fun refreshHomeData(value: String?)
    suspend fun getConfig(): Flow<HomeData>
}
