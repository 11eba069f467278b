package validation

import java.util.regex.Pattern

/**
 * The patterns a debit card number is checked against: the separators a typed number may hold and
 * the number ranges of the card networks. The card form reports each value the user types; the
 * latest ones are kept here.
 */
class CardValidator {

    /** One compiled pattern, read as a plain field by the generated binding. */
    class CardPattern(regex: String) {
        @JvmField
        val pattern: Pattern = Pattern.compile(regex)
    }

    @JvmField
    val separatorPattern = CardPattern("[\\s-]")

    /** The card number, expiry and security code as last typed. */
    var cardNumber: String? = null
        private set
    var expiry: String? = null
        private set
    var cvv: String? = null
        private set

    fun logCardNumber2(value: String?) {
        cardNumber = value
    }

    fun logDate2(value: String?) {
        expiry = value
    }

    fun logCvv2(value: String?) {
        cvv = value
    }

    companion object {
        // Visa
        @JvmField val brand1 = CardPattern("^4\\d{12}(\\d{3}){0,2}$")
        // Mastercard, 51-55 and 2221-2720
        @JvmField val brand2 = CardPattern("^(5[1-5]\\d{2}|222[1-9]|22[3-9]\\d|2[3-6]\\d{2}|27[01]\\d|2720)\\d{12}$")
        // American Express
        @JvmField val brand3 = CardPattern("^3[47]\\d{13}$")
        // Discover
        @JvmField val brand4 = CardPattern("^(6011|65\\d{2}|64[4-9]\\d)\\d{12,15}$")
        // Diners Club
        @JvmField val brand5 = CardPattern("^3(0[0-5]|[68]\\d)\\d{11,16}$")
        // JCB
        @JvmField val brand6 = CardPattern("^35(2[89]|[3-8]\\d)\\d{12,15}$")
        // Maestro
        @JvmField val brand7 = CardPattern("^(50|5[6-9]|6\\d)\\d{10,17}$")
        // UnionPay
        @JvmField val brand8 = CardPattern("^62\\d{14,17}$")
        // Mir
        @JvmField val brand9 = CardPattern("^220[0-4]\\d{12,15}$")
        // Visa Electron
        @JvmField val brand10 = CardPattern("^4(026|17500|405|508|844|91[37])\\d{10,12}$")
        // Dankort
        @JvmField val brand11 = CardPattern("^5019\\d{12}$")
        // Elo
        @JvmField val brand12 = CardPattern("^(4011|4312|4389|4514|4576|5041|5066|5067|509\\d|6277|6362|6363|650\\d|6516|6550)\\d{12}$")
        // Hipercard
        @JvmField val brand13 = CardPattern("^(606282\\d{10}(\\d{3})?|3841\\d{15})$")
        // RuPay
        @JvmField val brand14 = CardPattern("^(60|65|81|82|508)\\d{14}$")
        // Troy
        @JvmField val brand15 = CardPattern("^9792\\d{12}$")
        // InstaPayment
        @JvmField val brand16 = CardPattern("^63[7-9]\\d{13}$")
    }
}
