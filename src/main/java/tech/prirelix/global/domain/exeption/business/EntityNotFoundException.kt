/*
 * IOException with no message or cause; only its type conveys the condition.
 */
package tech.prirelix.global.domain.exeption.business

import java.io.IOException

class EntityNotFoundException : IOException()
