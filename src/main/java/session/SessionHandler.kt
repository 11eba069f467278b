/*
 * Suspending contract: execute takes a request that builds a TypeMapper and returns an
 * ImageRequestResult.
 */
package session

import imagerequest.ImageRequestResult
import imagerequest.TypeMapper

interface SessionHandler {
    suspend fun execute(req: SessionRequest): ImageRequestResult

    interface SessionRequest {
        fun build(): TypeMapper
    }

}
