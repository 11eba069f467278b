/*
 * Reads and changes a customer's data through two Retrofit-created services, turning wire DTOs
 * into domain objects. Email and phone changes each send a CustomerRequestDto through
 * finalizeUpdateCustomerData and map the reply to an OtpToken. verifyChangeCustomerData sends an
 * OTP id and code and maps the reply to an IdentificationToken. getUser and getStudentVerification
 * fetch and reshape the profile and the verification state. All fields are read-only, so each
 * suspend call is an independent request.
 */
package app.user.network

import android.content.Context
import android.net.Uri
import api.AvatarApi
import api.CustomerApi
import app.attachment.AttachmentEncoder
import app.attachment.PaymentBundle
import app.attachment.ResultHolder
import app.mapper.EntityMapper
import app.mapper.OtpTokenMapper
import app.tax.mapping.AddressDataMapper
import app.dto2.CustomerRequestDto
import app.dto2.UploadPhotoDto
import auth.OtpDto
import tech.prirelix.global.domain.entity.auth.OtpToken
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.user.Address
import tokens.IdentificationToken
import user.Customer
import user.StudentVerification
import user.VerificationStatus
import java.util.UUID
import retrofit2.Retrofit

class UserNetworkStorage(
    photoLocator: Retrofit,
    userLocator: Retrofit,
    context: Context,

    private val userNetworkConfig: PaymentBundle,
    private val otpTokenMapper: OtpTokenMapper,
    private val uriMapper: EntityMapper,
    val verificationMapper: AddressDataMapper,
    private val fileEncoder: AttachmentEncoder,
    private val verificationConverter: ResultHolder,
) {
    /**
     * Both services are created once at construction, each from its own Retrofit instance, so
     * avatar uploads and customer calls can use different client settings.
     */
    private val photoService: AvatarApi = photoLocator.create(AvatarApi::class.java)
    val userService: CustomerApi = userLocator.create(CustomerApi::class.java)

    suspend fun changeUserEmail(
        identificationToken: String,
        emailAddress: String,
    ): OtpToken {

        // Both phone fields are null here, so the request carries only the new email;
        // changeUserPhoneNumber builds the mirror case with the email null.
        val requestBody = CustomerRequestDto(
            null,
            identificationToken = identificationToken,
            emailAddress = emailAddress,
            shortenPhoneNumber = null,
            phoneNumberCountryCode = null
        )

        val response = userService.finalizeUpdateCustomerData(requestBody)

        return otpTokenMapper.map(response)
    }

    suspend fun changeUserPhoneNumber(
        identificationToken: String,
        phoneNumberCountryCode: String,
        shortenPhoneNumber: String
    ): OtpToken {

        // Here emailAddress is null, so only the country code and shortened number change.
        val requestBody = CustomerRequestDto(
            null,
            identificationToken = identificationToken,
            shortenPhoneNumber = shortenPhoneNumber,
            phoneNumberCountryCode = phoneNumberCountryCode,
            emailAddress = null
        )

        val response = userService.finalizeUpdateCustomerData(requestBody)

        return otpTokenMapper.map(response)
    }

    suspend fun getStudentVerification(): StudentVerification {
        val verificationResponse = userService.getStudentVerification()

        val userId = verificationResponse.userId

        // Matching is exact and case-sensitive, so a value such as "approved" or any new backend
        // status throws IllegalStateException instead of falling back to a default.
        val verificationStatus = when (verificationResponse.status) {
            "INITIAL" -> VerificationStatus.INITIAL
            "IN_PROGRESS" -> VerificationStatus.IN_PROGRESS
            "REJECTED" -> VerificationStatus.REJECTED
            "APPROVED" -> VerificationStatus.APPROVED
            else -> throw IllegalStateException("Unknown student verification status")
        }

        val expirationDate = verificationResponse.expirationDate

        val rejectionReason = verificationResponse.rejectionReason

        return StudentVerification(
            userId = userId,
            status = verificationStatus,
            expirationDate = expirationDate,
            rejectionReason = rejectionReason
        )
    }

    suspend fun getUser(): Customer {

        val userResponse = userService.getCustomer()

        val userId = userResponse.userId
        val firstName = userResponse.customerProfileDto.firstName
        val lastName = userResponse.customerProfileDto.lastName

        val photo = userResponse.customerProfileDto.profilePic

        // The raw profilePic value from the response goes through the config's parseUri before it
        // is stored as userImage.
        val mappedPhoto = userNetworkConfig.receipt.parseUri(photo)

        val shortenPhoneNumber = userResponse.shortenPhoneNumber
        val phoneNumberCountryCode = userResponse.phoneNumberCountryCode
        val emailAddress = userResponse.emailAddress

        val addressResponse = userResponse.customerAddressDto

        // Missing address parts become empty strings, so a null city gives "" and a null country
        // gives Country(""); line2 is passed as is and may stay null.
        val address = Address(
            line1 = addressResponse.addressLine1 ?: "",
            line2 = addressResponse.addressLine2 ,
            city = addressResponse.city ?: "",
            country = Country(addressResponse.country ?: ""),
            postcode = addressResponse.postCode ?: ""
        )

        // The server's createDate is shifted into the device's current time zone before it reaches
        // the Customer.
        val createdDate = userNetworkConfig.session.toCurrentTimeZone(userResponse.createDate)

        val dateOfBirth = userResponse.customerProfileDto.dateOfBirth

        return Customer(
            userId = userId,
            firstName = firstName,
            lastName = lastName,
            userImage = mappedPhoto,
            shortenPhoneNumber = shortenPhoneNumber,
            phoneNumberCountryCode = phoneNumberCountryCode,
            emailAddress = emailAddress,
            address = address,
            createdDate = createdDate,

            birthDate = dateOfBirth
        )
    }

    suspend fun uploadPhoto(
        photo: Uri
    ): Uri {
        // A random UUID is the file name, so two uploads of the same image get distinct names; the
        // content is the Base64 encoding that fileEncoder produces from the Uri.
        val requestBody = UploadPhotoDto(
            fileName = UUID.randomUUID().toString(),
            fileContent = fileEncoder.encodeUriToBase64(photo)
        )

        val response = photoService.uploadCustomerAvatar(requestBody)

        val profilePictureUri = response.profilePic

        // The returned Uri comes from the server's profilePic, not from the local photo passed in.
        return Uri.parse(profilePictureUri)
    }

    suspend fun verifyChangeCustomerData(
        otpId: String,
        otpCode: String
    ): IdentificationToken {
        val requestBody = OtpDto(

            otpId = otpId,
            otpCode = otpCode
        )

        val response = userService.verifyUpdateCustomerData(requestBody)

        // uriMapper converts the verification reply into the IdentificationToken returned to the
        // caller.
        return uriMapper.map(response)
    }
}
