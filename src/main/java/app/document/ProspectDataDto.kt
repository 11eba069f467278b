/*
 * Gson-mapped prospect record covering contact details, residence, identity-document and selfie
 * verification results, and status fields. Every String field is nullable, so absent keys become
 * null. The two Boolean fields, marketingOptInAgreed and convertedToCustomerIndicator, are
 * declared non-null. Property names match their JSON keys except for one.
 */
package app.document

import com.google.gson.annotations.SerializedName

/**
 * The JSON key selfieImagePath is read into the property selfImagePath, so renaming either one
 * must keep the annotation value as the JSON spells it.
 */
data class ProspectDataDto(
    @SerializedName(value = "userId")
    val userId: String?,
    @SerializedName(value = "leadId")
    val leadId: String?,
    @SerializedName(value = "emailAddress")
    val emailAddress: String?,
    @SerializedName(value = "phoneNumber")
    val phoneNumber: String?,
    @SerializedName(value = "shortenPhoneNumber")
    val shortenPhoneNumber: String?,
    @SerializedName(value = "phoneNumberCountryCode")
    val phoneNumberCountryCode: String?,
    @SerializedName(value = "marketingOptInAgreed")
    val marketingOptInAgreed: Boolean,
    @SerializedName(value = "countryOfResidence")
    val countryOfResidence: String?,
    @SerializedName(value = "idProofDocumentNumber")
    val idProofDocumentNumber: String?,
    @SerializedName(value = "idProofDocumentType")
    val idProofDocumentType: String?,
    @SerializedName(value = "idProofDocumentVerificationResult")
    val idProofDocumentVerificationResult: String?,
    @SerializedName(value = "prospectAddress")
    val prospectAddress: String?,
    @SerializedName(value = "movedToResidentialAddress")
    val movedToResidentialAddress: String?,
    @SerializedName(value = "selfieImagePath")
    val selfImagePath: String?,
    @SerializedName(value = "selfImageVerificationResult")
    val selfImageVerificationResult: String?,
    @SerializedName(value = "fraudIndicator")
    val fraudIndicator: String?,
    @SerializedName(value = "prospectStatus")
    val prospectStatus: String?,
    @SerializedName(value = "kycStatus")
    val kycStatus: String?,
    @SerializedName(value = "convertedToCustomerIndicator")
    val convertedToCustomerIndicator: Boolean,
)
