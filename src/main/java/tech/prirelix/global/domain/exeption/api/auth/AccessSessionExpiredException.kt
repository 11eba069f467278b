/*
 * AuthException subtype with no extra state, so a catch of AuthException also receives it.
 */
package tech.prirelix.global.domain.exeption.api.auth

import tech.prirelix.global.domain.exeption.api.auth.base.AuthException

class AccessSessionExpiredException : AuthException()
