/*
 * IOException with an optional message and cause, both defaulting to null.
 */
package tech.prirelix.global.domain.exeption.api

import java.io.IOException

class ConnectionException(text: String? = null, throwable: Throwable? = null) : IOException(text, throwable)
