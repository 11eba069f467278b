/*
 * Declares a plain Exception subtype with no message or fields, so callers can only tell it apart
 * by type.
 */
package tech.prirelix.global.domain.exeption.permission

class ContactPermissionException : Exception()
