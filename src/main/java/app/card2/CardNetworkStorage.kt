/*
 * Reads and updates payment-card data through a CardsApi that Retrofit builds once, and turns each
 * response into card domain objects. Most methods make one request, then map API status strings to
 * enums. Unknown card, delivery, activation or delivery-type codes throw and fail the whole call,
 * while unknown token statuses become UNKNOWN and unknown address-validation entries are dropped.
 * The two token lookups build on getCardTokens and repeat its request each time they run.
 */
package app.card2

import api.CardsApi
import app.card.Card
import app.card.CardControls
import app.card.CardDeliveryStatus
import app.card.CardPushProvisioning
import app.card.CardSecure
import app.card.CardToken
import app.card.DeliveryOption
import app.card.dto.ReceiveCardDetailsDto
import app.di.provider2.AddressValidator
import app.di.provider2.CardDesignMapper
import app.di.provider2.CardDetailsMapper
import app.di.provider2.CardMappers
import app.di.provider2.CardMaterialMapper
import app.di.provider2.CardModule
import app.di.provider2.CardReplacementMapper
import app.di.provider2.CardRepositoryHolder
import app.di.provider2.CardTokenMapper
import app.di.provider2.CardTypeMapper
import app.di.provider2.PlanMapper
import app.di.provider2.PushProvisioningMapper
import app.di.provider2.ValidationErrorMapper
import app.factory.MembershipPlanMapper
import app.model2.AddressFieldId
import app.model2.AddressFieldValidationError
import app.model2.CardStatus
import app.model2.DeliveryType
import app.model2.PaymentChannel
import app.model2.ValidationId
import card.dto.AddressDataDto
import card.dto.CardControlSettingDto
import card.dto.CardPushProvisioningRequestDto
import tech.prirelix.global.domain.entity.card.CardDesign
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.user.Address
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import retrofit2.Retrofit
import java.util.Date
import model2.ActivationStatus
import model2.DeliveryStatus
import model2.TokenStatus

class CardNetworkStorage(
    locator: Retrofit,
    private val typeMapper: CardMappers,
    private val deliveryStatusMapper: CardRepositoryHolder,
    private val cardControlMapper: CardDetailsMapper,
    private val planMapper: PlanMapper,
    cardTypeMapper: CardTypeMapper,
    cardMaterialMapper: CardMaterialMapper,
    private val designMapper: CardDesignMapper,
    private val deliveryOptionMapper: CardReplacementMapper,
    cardModule: CardModule,
    private val planConverter: MembershipPlanMapper,
    private val pushProvisioningMapper: PushProvisioningMapper,
    private val tokenMapper: CardTokenMapper,
    private val addressValidator: AddressValidator,
    private val validationErrorMapper: ValidationErrorMapper,
) {

    /**
     * Built once when the object is constructed, and shared by every request method below.
     */
    val cardService: CardsApi = locator.create(CardsApi::class.java)
    val addresses: MutableList<Address> = ArrayList()

    /**
     * Makes one request and returns one Card per DTO, in response order. A single unrecognized
     * status throws IllegalStateException, so no cards are returned at all.
     */
    suspend fun getAccountCards(accountId: String): List<Card> {
        val list = cardService.getCards(accountId)
        val outList = ArrayList<Card>(list.size)
        list.forEach { cardDto ->
            val cardId = cardDto.cardId
            // Joined with one space, so "Ann" and "Lee" give "Ann Lee".
            val userName = cardDto.issueFirstName + " " + cardDto.issueLastName
            // Kind and material are both derived from the same cardStyle.availableFromInventory
            // value, through two different mappers.
            val kind = typeMapper.typeMapper.fromCode(cardDto.cardStyle.availableFromInventory)
            val material = typeMapper.materialMapper.fromCode(cardDto.cardStyle.availableFromInventory)
            val statusCode = cardDto.status
            // The API's "OPEN" becomes ACTIVE. The other four codes keep their names.
            val status = when(statusCode) {
                "ISSUED" -> CardStatus.ISSUED
                "LOCKED" -> CardStatus.LOCKED
                "OPEN" -> CardStatus.ACTIVE
                "CLOSED" -> CardStatus.CLOSED
                "FROZEN" -> CardStatus.FROZEN
                else -> error("Can't recognize account status " + statusCode)
            }
            val designType = typeMapper.cardDesignMapper.toDesignType(cardDto.designId)
            val lastDigits = cardDto.cardNumberLast4
            val planCode = cardDto.planCode
            // The plan falls back to EVERY1 both when planCode is null and when fromPlanCode
            // returns null for a code it does not know.
            var type: MembershipPlanType? = null
            if (planCode != null) {
                type = typeMapper.dataMapper.fromPlanCode(planCode)
            }
            if (type == null) {
                type = MembershipPlanType.EVERY1
            }
            val card = Card(cardId, userName, kind, material, status, accountId, designType, lastDigits, type)
            outList.add(card)
        }

        return outList
    }

    /**
     * The card id is passed as the request argument and again to the mapper.
     */
    suspend fun getCardControl(cardId: String): CardControls {
        val accountId = cardId
        val dtoItem = cardService.getCardControls(accountId)
        return cardControlMapper.toDto(accountId, dtoItem)
    }

    /**
     * Each option's cost goes through cardLookup.toAmount. Any deliveryType other than "STANDARD"
     * or "EXPRESS" throws and fails the whole list.
     */
    suspend fun getCardDeliveryOptions(cardId: String): List<DeliveryOption> {
        val list = cardService.getDeliveryOptions(cardId)
        return list.map {
            val type: DeliveryType
            if (it.deliveryType == "STANDARD") {
                type = DeliveryType.STANDARD
            } else {
                if (it.deliveryType != "EXPRESS") error("Unsuported type")
                type = DeliveryType.EXPRESS
            }
            DeliveryOption(type, deliveryOptionMapper.cardLookup.toAmount(it.cost))
        }
    }

    // maps the API delivery status response to CardDeliveryStatus
    suspend fun getCardDeliveryStatus(cardId: String): CardDeliveryStatus {
        val accountId = cardId
        val item = cardService.getDeliveryStatus(accountId)
        val statusText: String = item.cardDeliveryStatus
        // An unknown status string throws IllegalStateException, and no partial result is
        // returned.
        val status = when (statusText) {
            "GETTING_READY" -> DeliveryStatus.GETTING_READY
            "ON_WAY" -> DeliveryStatus.ON_WAY
            "DELIVERED" -> DeliveryStatus.DELIVERED
            else -> throw IllegalStateException("Can't parse status: " + statusText)
        }
        val delivered = item.deliveryDate

        // The raw deliveryDate is turned into epoch milliseconds by repository.toMillis, then
        // wrapped in a java.util.Date.
        val deliveryDate = Date(deliveryStatusMapper.repository.toMillis(delivered))
        // Destructuring is by position, so these names depend on the address DTO's component
        // order: address1, address2, city, countryCode, zipCode. Reordering that DTO would
        // silently swap fields.
        val (address1, address2, city, countryCode, zipCode) = item.deliveryAddress
        return CardDeliveryStatus(
            status,
            deliveryDate,
            Address(
                address1,
                address2,
                city,
                Country(countryCode),
                zipCode,
            )
        )
    }

    suspend fun getCardDesigns(): List<CardDesign> {
        // Passes null as the plan code. The overload below sends the code converted from a
        // MembershipPlanType instead.
        val list = cardService.getCardDesigns(null)
        return list.map {
            designMapper.toCardDesign(it)
        }
    }

    suspend fun getCardDesigns(plan: MembershipPlanType): List<CardDesign> {
        val planCode = planConverter.toPlanCode(plan)
        val list = cardService.getCardDesigns(planCode)
        return list.map {
            designMapper.toCardDesign(it)
        }
    }

    /**
     * The identification token is wrapped in ReceiveCardDetailsDto, and only the pin field of the
     * reply is returned.
     */
    suspend fun getCardPin(cardId: String, identificationToken: String): String {
        return cardService.finalizeReceiveCardPin(cardId, ReceiveCardDetailsDto(identificationToken)).pin
    }

    suspend fun getCardPushProvisioning(
        cardId: String,
        walletId: String,
        provisiningAppId: String
    ): CardPushProvisioning {
        val opaquePaymentCard: String
        // Asks for Google Pay push-provisioning data for this card, sending the wallet id and the
        // provisioning app id.
        val dto = cardService.pushProvisioningGooglePay(
            cardId,
            CardPushProvisioningRequestDto(walletId, provisiningAppId)
        )
        opaquePaymentCard = dto.opaquePaymentCard
        // Positional destructuring takes the first and third components as displayName and
        // lastDigits and skips the second. opaquePaymentCard is read by name above.
        val (displayName, _, lastDigits) = dto
        return CardPushProvisioning(opaquePaymentCard, displayName, lastDigits)
    }

    suspend fun getCardSecure(cardId: String): CardSecure {
        // Positional destructuring: the fifth component, state, carries the activation state.
        val (
            number,
            cvv,
            expMonth,
            expYear,
            state,
        ) = cardService.getSecuredDetails(cardId)
        val rawActivationStatus = state
        // Only the three ACTIVATION_* codes are accepted. Anything else throws.
        val activationStatus = when (rawActivationStatus) {
            "ACTIVATION_NOT_NEEDED" -> ActivationStatus.NOT_NEEDED
            "ACTIVATION_NOT_ALLOWED" -> ActivationStatus.NOT_ALLOWED
            "ACTIVATION_ALLOWED" -> ActivationStatus.ALLOWED
            else -> error("Can't recognize activation status " + rawActivationStatus)
        }
        return CardSecure(number, cvv, expMonth, expYear, activationStatus)
    }

    suspend fun getCardTokens(cardId: String, walletId: String): List<CardToken> {
        // Makes one request with the fixed arguments 0, 99, "created_at" and "desc", and uses only
        // the first component of the reply.
        val (tokens) = cardService.getCardTokens(cardId, 0, 99, "created_at", "desc")
        // Keeps only the tokens of the requested wallet, in the order the reply lists them.
        val walletIdTokens = tokens.filter {
            it.walletId == walletId
        }

        // Any status not listed maps to UNKNOWN.
        return walletIdTokens.map {
            CardToken(
                it.referenceId, when (it.status) {
                    "INACTIVE" -> TokenStatus.INACTIVE
                    "ACTIVE" -> TokenStatus.ACTIVE
                    "DEACTIVATED" -> TokenStatus.DEACTIVATED
                    "SUSPENDED" -> TokenStatus.SUSPENDED
                    else -> TokenStatus.UNKNOWN
                }
            )
        }
    }

    // valid = active || inactive
    suspend fun getValidCardToken(cardId: String, walletId: String): CardToken? {
        // ACTIVE wins over INACTIVE, and within a status the first match in list order is taken.
        // For example, [INACTIVE a, ACTIVE b] returns b. If neither status is present, the result
        // is null.
        val list = getCardTokens(cardId, walletId)
        return list.find {
            it.status == TokenStatus.ACTIVE
        } ?: list.find {
            it.status == TokenStatus.INACTIVE
        }
    }

    /**
     * Gives the same answer as getValidCardToken(...) != null, but makes its own token request.
     */
    suspend fun isCardTokenized(cardId: String, walletId: String) =
        getCardTokens(cardId, walletId).find {
            it.status == TokenStatus.ACTIVE || it.status == TokenStatus.INACTIVE
        } != null


    suspend fun setCardControl(cardId: String, paymentChannel: PaymentChannel, enabled: Boolean): CardControls {

        // The when has no else branch, so a new PaymentChannel case must be mapped here before the
        // code compiles. ONLINE_PAYMENTS is sent as "ECOM_PAYMENTS" and MAGSTRIPE_PAYMENTS as
        // "SWIPE_PAYMENTS".
        val control = when (paymentChannel) {
            PaymentChannel.CONTACTLESS_PAYMENTS -> "CONTACTLESS_PAYMENTS"
            PaymentChannel.ATM_WITHDRAWALS -> "ATM_WITHDRAWALS"
            PaymentChannel.ONLINE_PAYMENTS -> "ECOM_PAYMENTS"
            PaymentChannel.MAGSTRIPE_PAYMENTS -> "SWIPE_PAYMENTS"
        }
        val status = cardService.updateCardControls(
            cardId,
            CardControlSettingDto(control, enabled)
        )
        // Returns the controls from the server's update response, not from the values that were
        // sent.
        return cardControlMapper.toDto(cardId, status)
    }

    suspend fun validateAddress(address: Address): List<AddressFieldValidationError> {

        // Address fields are sent in this order: country code, city, postcode, line1, line2.
        val errorsDTO = cardService.validateDeliveryAddress(
            AddressDataDto(
                address.country.code,
                address.city,
                address.postcode,
                address.line1,
                address.line2
            )
        )

        // A null response means no errors were reported, and yields an empty list.
        return errorsDTO?.mapNotNull {
            val (fieldName, validationCode) = it

            // Field names the code does not know map to null.
            val field = when (fieldName) {
                "zipCode" -> AddressFieldId.ZIP_CODE
                "address1" -> AddressFieldId.LINE1
                "city" -> AddressFieldId.CITY
                "address2" -> AddressFieldId.LINE2
                "countryCode" -> AddressFieldId.COUNTRY
                else -> null
            }
            // Codes are matched by substring, and notBlank is tested first. A code that contains
            // both notBlank and maxSize therefore becomes NOT_BLANK.
            val validation = when {
                validationCode.contains("notBlank") -> ValidationId.NOT_BLANK
                validationCode.contains("maxSize") -> ValidationId.TOO_LARGE
                else -> null
            }
            // Entries with an unknown field or code are dropped instead of failing. For example,
            // ("city", "maxSize") gives CITY/TOO_LARGE, while ("phone", "notBlank") is skipped.
            if (field === null || validation === null) return@mapNotNull null
            AddressFieldValidationError(field, validation)
        } ?: emptyList()

    }

}
