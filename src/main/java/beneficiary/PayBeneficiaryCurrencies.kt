/*
 * Holds currencies in two lists, popular and other; equality compares both lists.
 */
package beneficiary

import java.util.Currency

data class PayBeneficiaryCurrencies(val popular:List<Currency>,val other:List<Currency>)
