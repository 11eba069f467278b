/*
 * Holds the loader's session handlers, mappers and fetchers each paired with a class, and
 * decoders; the public constructor gives an all-empty registry.
 */
package image.loader

import app.media.Fetcher
import decode.Decoder
import session.SessionHandler
import uriresolver.UriMapper

class ComponentRegistry private constructor(
    val interceptors: List<SessionHandler>,
    val mappers: List<Pair<UriMapper<out Any, *>, Class<out Any>>>,
    val fetchers: List<Pair<Fetcher<out Any>, Class<out Any>>>,
    val decoders: List<Decoder>,
) {
    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList())
}
