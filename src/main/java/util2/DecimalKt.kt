/*
 * compareTo ignores scale, so 0.00 counts as zero where equals would not.
 */
@file:JvmName("DecimalKt")

package util2

import java.math.BigDecimal

fun BigDecimal.isZero(): Boolean = this.compareTo(BigDecimal.ZERO) == 0
