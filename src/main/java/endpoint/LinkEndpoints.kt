package endpoint

import android.content.Context
import app.api.Endpoints
import tech.prirelix.global.R

/**
 * One set of outside links, read from resources when the graph builds it and served for every
 * area; the store link points at this app's own package. The endpoints the legal screen reads
 * (through StoreProvider) also carry their document's url.
 */
class LinkEndpoints(context: Context) : Endpoints {

    private val endpoint = Endpoint(
        facebookLink = context.getString(R.string.endpoint_facebook_link),
        instagramLink = context.getString(R.string.endpoint_instagram_link),
        linkedinLink = context.getString(R.string.endpoint_linkedin_link),
        twitterLink = context.getString(R.string.endpoint_twitter_link),
        playStoreLink = context.getString(R.string.endpoint_play_store_link) + context.packageName,
        supportUrl = context.getString(R.string.endpoint_support_url)
    )

    private val visaVirtualEndpoint = endpoint.copy(url = context.getString(R.string.endpoint_visa_virtual_url))
    private val visaAllEndpoint = endpoint.copy(url = context.getString(R.string.endpoint_visa_all_url))
    private val pricingEndpoint = endpoint.copy(url = context.getString(R.string.endpoint_pricing_url))
    private val termsEndpoint = endpoint.copy(url = context.getString(R.string.endpoint_terms_url))
    private val privacyEndpoint = endpoint.copy(url = context.getString(R.string.endpoint_privacy_url))

    override val authEndpoint: Endpoint get() = endpoint
    override val paymentEndpoint: Endpoint get() = visaVirtualEndpoint
    override val cardEndpoint: Endpoint get() = endpoint
    override val userEndpoint: Endpoint get() = visaAllEndpoint
    override val cashbackEndpoint: Endpoint get() = endpoint
    override val currencyEndpoint: Endpoint get() = pricingEndpoint
    override val splitBillEndpoint: Endpoint get() = termsEndpoint
    override val notificationEndpoint: Endpoint get() = endpoint
    override val profileEndpoint: Endpoint get() = privacyEndpoint
    override val addressEndpoint: Endpoint get() = endpoint
    override val faqEndpoint: Endpoint get() = endpoint
}
