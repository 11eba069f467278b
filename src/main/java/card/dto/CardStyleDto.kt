package card.dto

import dg.b_2

/**
 * material is the only nullable field; all other style values are required.
 */
data class CardStyleDto(
    @b_2("cardType") val cardType: String,
    @b_2("material") val material: String?,
    @b_2("imgLink") val imgLink: String,
    @b_2("color") val color: String,
    @b_2("styleId") val styleId: String
)
