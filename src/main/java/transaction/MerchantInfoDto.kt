/*
 * Gson-mapped merchant details used inside TransactionEnrichedDto. Only merchantName is declared
 * non-null. Category, image, shop link, place ID and location may be absent.
 */
package transaction

import app.dto.LocationDto
import com.google.gson.annotations.SerializedName

data class MerchantInfoDto(
    @SerializedName("merchantName")
    val merchantName : String,

    @SerializedName("merchantCategory")
    val merchantCategory : String?,

    @SerializedName("imageUrl")
    val imageUrl : String?,

    @SerializedName("shopUrl")
    val shopUrl : String?,

    @SerializedName("googlePlaceId")
    val googlePlaceId : String?,

    @SerializedName("location")
    val location : LocationDto?
)
