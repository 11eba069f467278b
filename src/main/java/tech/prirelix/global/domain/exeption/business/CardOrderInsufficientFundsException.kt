/*
 * IOException with no message or cause, so it is identified only by type.
 */
package tech.prirelix.global.domain.exeption.business

import java.io.IOException

class CardOrderInsufficientFundsException : IOException()
