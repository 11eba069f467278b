/*
 * Exception subclass with no message or cause, so only its type signals the failure.
 */
package tech.prirelix.global.domain.exeption

class MediaTypeException : Exception()
