/*
 * IOException without state, distinguished from other failures solely by its class.
 */
package tech.prirelix.global.domain.exeption.business

import java.io.IOException

class CardRemind3DSLimitReachedException : IOException()
