/*
 * Pairs a request id with an ImageTarget and acts as a RequestDelegate.
 */
package app.imagerequest

import target.ImageTarget
import java.util.UUID

class RequestKey(
    requestId: UUID,
    private val key: ImageTarget<*>,
) : RequestDelegate
