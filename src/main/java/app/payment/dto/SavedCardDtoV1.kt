package app.payment.dto

import dg.b_2

/**
 * Only cardType and endDate are non-null, so a payload lacking either cannot build this class.
 */
public data class SavedCardDtoV1(
    @b_2("id") val cardId: String?,
    @b_2("cardLastFour") val cardLastFour: String?,
    @b_2("cardToken") val cardToken: String?,
    @b_2("cardType") val cardType: Int,
    @b_2("endDate") val endDate: String,
    @b_2("cardScheme") val cardScheme: String?,
    @b_2("cardFunding") val cardFunding: String?,
    @b_2("cardCategory") val cardCategory: String?,
    @b_2("cardCountry") val cardCountry: String?,
    @b_2("bank") val bank: String?
)
