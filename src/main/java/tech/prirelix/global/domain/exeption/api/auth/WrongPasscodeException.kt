package tech.prirelix.global.domain.exeption.api.auth

import lockout.BlockStatus
import tech.prirelix.global.domain.exeption.api.auth.base.AuthException

/**
 * Exception thrown when user enter wrong passcode.
 *
 * @param block user block status.
 */
class WrongPasscodeException(block: BlockStatus = BlockStatus.NONE) : AuthException() {
    /**
     * BlockStatus.NONE when the thrower passes no block status.
     */
    val reason: BlockStatus = block
}
