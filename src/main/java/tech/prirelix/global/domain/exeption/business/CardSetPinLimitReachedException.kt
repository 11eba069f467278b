/*
 * Stateless IOException subtype carrying neither message nor cause when it is thrown.
 */
package tech.prirelix.global.domain.exeption.business

import java.io.IOException

class CardSetPinLimitReachedException : IOException()
