/*
 * Pairs an address field name with its validation code, both declared non-null.
 */
package card.dto

import com.google.gson.annotations.SerializedName

data class AddressFieldValidationErrorDto(
  @SerializedName("fieldName")
  var fieldName: String,
  @SerializedName("validationCode")
  var validationCode: String
)
