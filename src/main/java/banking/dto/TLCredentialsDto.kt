/*
 * Gson-mapped client ID and secret pair, read from the clientId and clientSecret keys.
 */
package banking.dto

import com.google.gson.annotations.SerializedName

data class TLCredentialsDto(
        @SerializedName("clientId") 
    val clientId: String,
        @SerializedName("clientSecret") 
    val clientSecret: String)
