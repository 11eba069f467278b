/*
 * Exception subclass carrying only a nullable message and no cause.
 */
package tech.prirelix.global.domain.exeption

class FileSizeExceededException(message: String?) : Exception(message)
