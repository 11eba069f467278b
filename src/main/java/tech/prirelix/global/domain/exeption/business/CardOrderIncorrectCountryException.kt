/*
 * Stateless IOException; callers can tell it apart only by its class.
 */
package tech.prirelix.global.domain.exeption.business

import java.io.IOException

class CardOrderIncorrectCountryException : IOException()
