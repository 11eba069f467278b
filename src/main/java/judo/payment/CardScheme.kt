package judo.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tech.prirelix.global.R

/**
 * A card network, told apart by the leading digits of the card number. [titleRes] is the icon
 * shown for the network, [numberLength] the digits of a full number and [cvcLength] the digits
 * of its security code.
 */
sealed class CardScheme(
    @JvmField val titleRes: Int,
    @JvmField val numberLength: Int,
    @JvmField val cvcLength: Int
) : Parcelable {

    @Parcelize
    object Visa : CardScheme(R.drawable.ic_card_visa, 16, 3)

    @Parcelize
    object Mastercard : CardScheme(R.drawable.ic_card_mastercard, 16, 3)

    @Parcelize
    object AmericanExpress : CardScheme(R.drawable.ic_card_amex, 15, 4)

    @Parcelize
    object Jcb : CardScheme(R.drawable.ic_card_other, 16, 3)

    @Parcelize
    object Discover : CardScheme(R.drawable.ic_card_other, 16, 3)

    @Parcelize
    object DinersClub : CardScheme(R.drawable.ic_card_other, 14, 3)

    @Parcelize
    object Maestro : CardScheme(R.drawable.ic_card_other, 19, 3)

    @Parcelize
    object Other : CardScheme(R.drawable.ic_card_other, 16, 3)

    /** The network's name as the card lists show it, e.g. "Visa". */
    val displayName: String
        get() = when (this) {
            Visa -> "Visa"
            Mastercard -> "Mastercard"
            AmericanExpress -> "American Express"
            Jcb -> "JCB"
            Discover -> "Discover"
            DinersClub -> "Diners Club"
            Maestro -> "Maestro"
            Other -> "Card"
        }

    companion object {
        /**
         * The scheme of a (possibly partial) card number; separators are ignored and a number
         * whose prefix matches no network is Other.
         */
        @JvmStatic
        fun detect(number: String?): CardScheme {
            val digits = number.orEmpty().filter { it.isDigit() }
            fun prefix(length: Int) = digits.take(length).takeIf { it.length == length }?.toInt() ?: -1
            return when {
                digits.startsWith("4") -> Visa
                prefix(2) in 51..55 || prefix(4) in 2221..2720 -> Mastercard
                prefix(2) == 34 || prefix(2) == 37 -> AmericanExpress
                prefix(4) in 3528..3589 -> Jcb
                prefix(4) == 6011 || prefix(2) == 65 || prefix(3) in 644..649 -> Discover
                prefix(3) in 300..305 || prefix(2) == 36 || prefix(2) == 38 -> DinersClub
                prefix(2) == 50 || prefix(2) in 56..69 -> Maestro
                else -> Other
            }
        }
    }
}
