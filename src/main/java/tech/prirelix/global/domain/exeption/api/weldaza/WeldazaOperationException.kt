/*
 * IOException whose message property is overridden to return the nullable constructor text.
 */
package tech.prirelix.global.domain.exeption.api.weldaza

import java.io.IOException

class WeldazaOperationException(override val message: String?) : IOException(message)
