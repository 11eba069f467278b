/*
 * Proceeds along a session chain inside coroutineScope, so coroutines started while proceeding
 * finish before it returns.
 */
package image.loader

import app.imagerequest.ImageRequest
import kotlinx.coroutines.coroutineScope
import session.SessionChain

internal suspend fun executeChain(chain: SessionChain, request: ImageRequest) =
    coroutineScope { chain.proceed(request) }
