/*
 * Declares an IOException subtype that sets no message but exposes the BigDecimal amount it was
 * built with.
 */
package tech.prirelix.global.domain.exeption.business.topup

import java.io.IOException
import java.math.BigDecimal

class TopUpLessThanMinimumException(val amount: BigDecimal) : IOException()
