/*
 * Open, stateless IOException base that lets subclasses such as WrongPasscodeException share one
 * catch.
 */
package tech.prirelix.global.domain.exeption.api.auth.base

import java.io.IOException

open class AuthException : IOException()
