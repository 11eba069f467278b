/*
 * Wraps the remote prospect endpoints and maps their responses into domain objects. The
 * constructor builds two Retrofit proxies: one for profile, plan, passcode and update calls, and
 * one for avatar uploads. Each suspend method builds a request DTO if the call needs one, awaits
 * the proxy call and passes the response through an injected mapper. The class holds no mutable
 * state: between calls, only the proxies and mappers persist. The OTP id and identification token
 * strings that later calls take are passed in by the caller.
 */
package prospect

import android.net.Uri
import api.AvatarApi
import api.ProspectApi
import app.attachment.AttachmentEncoder
import app.dto.auth.LoginByOneFactorDto
import app.passcode.PasscodeChangeRequest
import app.dto2.CustomerRequestDto
import app.dto2.UploadPhotoDto
import app.mapper.EntityMapper
import app.mapper.OtpTokenMapper
import app.mapper.ResponseMapper
import app.membership.MembershipPlan
import app.tax.mapping.AddressAndTaxMapper
import app.tax.mapping.AddressDataMapper
import auth.OtpDto
import cashback.mapping.CashbackMappers
import tech.prirelix.global.domain.entity.auth.OtpToken
import tokens.IdentificationToken
import tokens.Token
import user.Prospect
import retrofit2.Retrofit
import java.util.UUID

class ProspectNetworkStorage(
    prospectServiceLocator: Retrofit,
    uploadServiceLocator: Retrofit,
    private val mappers: AddressAndTaxMapper,
    private val otpResponseMapper: OtpTokenMapper,
    private val passcodeMapper: ResponseMapper,
    private val passcodeStatusMapper: EntityMapper,
    private val changeResponseMapper: OtpTokenMapper,
    val userStore: AddressDataMapper,
    private val membershipPlanMapper: CashbackMappers,
    private val photoEncoder: AttachmentEncoder
) {

    /**
     * Created once at construction from the prospect Retrofit instance; every call except the
     * avatar upload goes through this proxy.
     */
    val prospectApi = prospectServiceLocator.create(ProspectApi::class.java)

    /**
     * Built from a separate Retrofit instance, so photo uploads can use a different configuration
     * from prospectApi.
     */
    private val uploadApi = uploadServiceLocator.create(AvatarApi::class.java)

    suspend fun getMembershipPlans(): List<MembershipPlan> {
        // Each plan config entry is mapped one-to-one, so an empty config yields an empty list.
        return prospectApi.getPlansConfig().map { membershipPlanMapper.toCashbackItem(it) }
    }

    suspend fun getProspect(): Prospect {
        val dto = prospectApi.getProspect()
        // Most name and picture fields come from the nested profile, while id, phone, email and
        // address come from the top-level DTO.
        val profile = dto.profile

        return Prospect(
            userId = dto.userId,
            firstName = profile.firstName,
            lastName = profile.lastName,
            userImage = mappers.taxMapper.parseUri(profile.profilePic),
            shortenPhoneNumber = dto.shortenPhoneNumber,
            phoneNumberCountryCode = dto.phoneNumberCountryCode,
            emailAddress = dto.emailAddress,
            address = dto.addressDto?.let {
                // The address mapper only runs when addressDto is present; otherwise the
                // prospect's address is null.
                mappers.addressMapper.toAddress(it)
            },
            null,
            birthDate = profile.dateOfBirth
        )
    }

    suspend fun initiateChangePasscode(installationId: String, hash: String): IdentificationToken {
        val request = LoginByOneFactorDto(
            installationId = installationId,
            hash = hash
        )
        // The server response is turned into an IdentificationToken by the same mapper that
        // verifyChangeCustomerData uses.
        return passcodeStatusMapper.map(prospectApi.initiateChangePasscode(request))
    }

    suspend fun finalizeChangePasscode(
        identificationToken: String,
        passcode: String,
        confirmPasscode: String
    ): Token {

        val request = PasscodeChangeRequest(
            identificationToken = identificationToken,
            installationId = passcode,
            hash = confirmPasscode
        )
        // Unlike the initiate step, this response is mapped to a Token by the passcode mapper.
        return passcodeMapper.map(prospectApi.finalizeChangePasscode(request))
    }

    suspend fun initiateChangeByType(
        installationId: String,
        hash: String,
        changeType: String,
    ): OtpToken {
        val request = LoginByOneFactorDto(
            installationId = installationId,
            hash = hash
        )
        // changeType is passed as the request's type argument, so one endpoint serves several
        // kinds of change; the reply becomes an OtpToken.
        return otpResponseMapper.map(
            prospectApi.initiateUpdate(request, type = changeType)
        )
    }

    suspend fun changeUserPhoneNumber(
        identificationToken: String,
        phoneNumberCountryCode: String,
        shortenPhoneNumber: String
    ): OtpToken {
        // Only the phone fields and the token are set; the address and email are sent as null.
        val request = CustomerRequestDto(
            addressDto = null,
            emailAddress = null,
            shortenPhoneNumber = shortenPhoneNumber,
            identificationToken = identificationToken,
            phoneNumberCountryCode = phoneNumberCountryCode
        )
        // The phone and email changes share finalizeUpdate and changeResponseMapper; they differ
        // only in which request fields are non-null.
        return changeResponseMapper.map(
            prospectApi.finalizeUpdate(request)
        )
    }

    suspend fun changeUserEmail(identificationToken: String, email: String): OtpToken {
        // Only the email and the token are set; the address and phone fields are sent as null.
        val request = CustomerRequestDto(
            addressDto = null,
            shortenPhoneNumber = null,
            identificationToken = identificationToken,
            emailAddress= email,
            phoneNumberCountryCode = null,
        )
        return changeResponseMapper.map(
            prospectApi.finalizeUpdate(request)
        )
    }

    suspend fun verifyChangeCustomerData(otpId: String, otpCode: String): IdentificationToken {
        // Wraps the OTP id and user-entered code in an OtpDto; a successful check is mapped to an
        // IdentificationToken.
        return passcodeStatusMapper.map(
            prospectApi.verifyUpdate(
                OtpDto(
                    otpId = otpId,
                    otpCode = otpCode
                )
            )
        )
    }

    suspend fun resendOTPCOde(otpId: String): OtpToken {
        // Asks for a new code for an existing otpId and maps the reply with the same mapper as
        // initiateChangeByType.
        return otpResponseMapper.map(
            prospectApi.resendOtp(otpId)
        )
    }

    suspend fun uploadPhoto(uri: Uri): Uri {
        // Each upload gets a fresh random UUID as its file name, so two uploads of the same image
        // get different names; the image is sent base64-encoded.
        val body = UploadPhotoDto(
            fileName = UUID.randomUUID().toString(),
            fileContent = photoEncoder.encodeUriToBase64(uri)
        )

        // The returned profilePic string is parsed into the Uri that the caller receives.
        return uploadApi.uploadProspectAvatar(body).let { Uri.parse(it.profilePic) }
    }
}
