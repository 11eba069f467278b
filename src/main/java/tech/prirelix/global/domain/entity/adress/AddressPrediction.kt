package tech.prirelix.global.domain.entity.adress

/**
 * One address suggested by the places lookup for a typed query; placeId loads the full address.
 */
data class AddressPrediction(
    val placeId: String,
    val title: String,
    val subtitle: String,
    val location: String,
    val types: List<String>
)
