/*
 * Turns push payloads into relative deep-link Uris and those stored Uris back into navigation
 * events. buildDeepLinkUri reads fields through a resolver function, so a RemoteMessage
 * (getMediaUri) and a Bundle (restoreMedia) share one parser. restoreMedia hands the built Uri to
 * uploadMedia, which passes it to deepLinkStorage. getMedia later reads it back through takePhoto
 * and maps its path to an Event, but only once the user is logged in and onboarding is FINISHED.
 * saveMedia acts on a push right away, resetting or refreshing the profile for some ride
 * destinations.
 */
package app.usecase.impl

import android.net.Uri
import android.os.Bundle
import app.api.AuthApi
import app.api.ImageRepository
import app.api.ProfileRepository
import app.api.SystemApi
import app.di.component2.MediaRepository
import app.gardetec.IntArrayUtil
import events.Event
import events.OpenAltEvent
import events.OpenDefaultEvent
import events.OpenFxLoginEvent
import events.OpenMembershipEvent
import events.OpenTormeRoEvent
import events.TransactionDetailsEvent
import kotlinx.coroutines.flow.first
import message.MessageBuilder
import com.google.firebase.messaging.RemoteMessage
import onboarding.OnboardingStatus
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import util2.appendQueryParam
import validation.ReferralLinkValidator

class DeepLinkUseCaseImpl(
    private val deepLinkRepository: AuthApi,
    private val deepLinkStorage: ImageRepository,
    private val deepLinkMatcher: ReferralLinkValidator,
    private val rideActions: ProfileRepository,
    private val pushMessageParser: SystemApi,
) : MediaRepository {

    override fun getMediaUri(push: RemoteMessage): Uri? {
        // Push data is looked up key by key through the map's get. The Uri is only returned here
        // and is not passed to deepLinkStorage.
        return buildDeepLinkUri(push.getData()::get, ::deeplinkValidator)
    }

    /**
     * Only these destinations may become a "/tormeRo" link. Null and every other value are
     * refused.
     */
    private fun deeplinkValidator(destination: String?): Boolean {
        // saveMedia also handles "RIDE_CANCELLED_CUST", but this check refuses it, so that
        // destination never becomes a link.
        return destination == "RIDE_STARTED_CUST"
                || destination == "RATE_YOUR_RIDE"
                || destination == "ORDER_FROM_CLIENT"
                || destination == "RIDE_CANCELLED_DRIV"
    }

    override suspend fun getMedia(): Event? {
        // Both the login flag and the onboarding status are read before any stored link is used.
        // Until then the result is null.
        return if (canDeepLink()) {
            // The return inside let exits getMedia with the mapped event. A null from takePhoto
            // makes the whole result null.
            deepLinkStorage.takePhoto()?.let { uri ->
                return when (uri.path) {
                    "/tormeRo" -> {
                        val destination = uri.getQueryParameter("destination")
                        if (destination != null) OpenTormeRoEvent(destination) else null
                    }

                    "/membership" -> OpenMembershipEvent(MembershipPlanType.EVERY1)
                    "/accounts" -> OpenDefaultEvent
                    "/fx_provider_login" -> uri.getQueryParameter("code")?.let { code ->
                        OpenFxLoginEvent(code)
                    }

                    "/transactionDetails" -> {
                        val accountId = uri.getQueryParameter("accountId")
                        val transactionId = uri.getQueryParameter("transactionId")
                        val deepLink = uri.getQueryParameter("deepLink")
                        when {
                            // Both ids take precedence over deepLink, matching the order in
                            // buildDeepLinkUri. With only one id present, the result falls to the
                            // deepLink check.
                            accountId != null && transactionId != null -> TransactionDetailsEvent(
                                accountId,
                                transactionId,
                            )

                            deepLink == "SPLIT_THE_BILL" -> OpenAltEvent
                            else -> null
                        }
                    }

                    else -> null
                }
            }
        } else null
    }

    override suspend fun uploadMedia(media: Uri) {
        // A Uri that ReferralLinkValidator accepts goes to deleteImage instead of uploadImage.
        if (deepLinkMatcher.isReferralLink(media)) {
            deepLinkStorage.deleteImage(media)
        } else {
            deepLinkStorage.uploadImage(media)
        }
    }

    override suspend fun saveMedia(push: RemoteMessage) {
        val statusCode = pushMessageParser.getRetryCount(push)
        val message = statusCode.takeIf { it != 0 }
            ?.let { MessageBuilder.values()[IntArrayUtil.decrement(it)] }
        // Only the type at index 5 goes on. A code of 0 gives a null message and also returns
        // here.
        if (message != MessageBuilder.values()[5]) return
        // Any other destination, or a missing one, changes nothing.
        when (push.getData()["destination"]) {
            "RIDE_CANCELLED_CUST", "RIDE_STARTED_CUST" -> rideActions.resetProfile()

            "RIDE_CANCELLED_DRIV", "ORDER_FROM_CLIENT" -> rideActions.refreshProfile()
        }
    }

    override suspend fun restoreMedia(data: Bundle) {
        // Bundle values are read with getString. If no Uri can be built, nothing reaches
        // uploadMedia.
        val deepLinkUri = buildDeepLinkUri({ key -> data.getString(key) }, ::deeplinkValidator)
        if (deepLinkUri != null) uploadMedia(deepLinkUri)
    }

    private suspend fun canDeepLink(): Boolean {
        // first() suspends until each flow emits once and takes only that value.
        val isLoggedIn = deepLinkRepository.observeLoggedIn().first()
        val status = deepLinkRepository.observeSession().first()
        return isLoggedIn && status === OnboardingStatus.FINISHED
    }

    /**
     * Builds the "/transactionDetails" and "/tormeRo" paths that getMedia parses. It returns null
     * when the type or a required field is missing.
     */
    private fun buildDeepLinkUri(
        resolver: (String) -> String?,
        isAllowed: (String?) -> Boolean
    ): Uri? {
        // The message type arrives as ordinal + 1, with 0 meaning no type
        val statusCode = pushMessageParser.getStatusCode(resolver)
        val message = statusCode.takeIf { it != 0 }
            ?.let { MessageBuilder.values()[IntArrayUtil.decrement(it)] }
        return when (message) {
            // The type at index 1 builds "/transactionDetails", which getMedia turns into
            // TransactionDetailsEvent or OpenAltEvent.
            MessageBuilder.values()[1] -> {
                val accountId = resolver("accountId")
                val transactionId = resolver("transactionId")
                val deepLink = resolver("deepLink")
                val encodedPath = when {
                    // For example, accountId "a1" with transactionId "t9" gives
                    // "/transactionDetails" carrying both as query parameters, and deepLink is
                    // then ignored.
                    accountId != null && transactionId != null -> "/transactionDetails".appendQueryParam(
                        "accountId",
                        accountId
                    )
                        .appendQueryParam("transactionId", transactionId)

                    deepLink == "SPLIT_THE_BILL" -> "/transactionDetails".appendQueryParam(
                        "deepLink",
                        "SPLIT_THE_BILL"
                    )

                    else -> null
                }
                // A path is parsed only if one branch matched. Otherwise the result is null.
                encodedPath?.let { path -> Uri.parse(path) }
            }

            MessageBuilder.values()[5] -> {
                val destination = resolver("destination")
                if (destination != null && isAllowed(destination)) {
                    // Only the four values in deeplinkValidator can get here, so the destination
                    // goes into the query without encoding.
                    Uri.parse(String.format("/tormeRo?destination=%s", destination))
                } else {
                    null
                }
            }

            else -> null
        }
    }
}
