/*
 * IOException carrying no state, so handlers can match it only by class.
 */
package tech.prirelix.global.domain.exeption.business

import java.io.IOException

class UserMissingNameException : IOException()
