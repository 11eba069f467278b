/*
 * Runs the suspending execute on the calling thread, blocking it until the result is ready.
 */
package image.loader

import app.imagerequest.ImageRequest
import app.imagerequest.ImageResult
import kotlinx.coroutines.runBlocking

fun ImageLoader.executeBlocking(request: ImageRequest): ImageResult = runBlocking { execute(request) }
