package card.dto

import dg.b_2

/**
 * Every field defaults to null, so IssueCardRequestDto() with no arguments is valid.
 */
internal data class IssueCardRequestDto(
    @b_2("designId") val designId: String? = null,
    @b_2("material") val material: String? = null,
    @b_2("deliveryType") val deliveryType: String? = null,
    @b_2("address") val address: CardAddressDto? = null,
    @b_2("cardType") val cardType: String? = null,
    @b_2("threeDSpassword") val threeDSpassword: String? = null
)
