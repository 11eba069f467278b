package endpoint

import android.content.Context
import app.api.Endpoints
import tech.prirelix.global.R

/**
 * One set of outside links, read from resources when the graph builds it and served for every
 * area; the store link points at this app's own package.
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

    override val authEndpoint: Endpoint get() = endpoint
    override val paymentEndpoint: Endpoint get() = endpoint
    override val cardEndpoint: Endpoint get() = endpoint
    override val userEndpoint: Endpoint get() = endpoint
    override val cashbackEndpoint: Endpoint get() = endpoint
    override val currencyEndpoint: Endpoint get() = endpoint
    override val splitBillEndpoint: Endpoint get() = endpoint
    override val notificationEndpoint: Endpoint get() = endpoint
    override val profileEndpoint: Endpoint get() = endpoint
    override val addressEndpoint: Endpoint get() = endpoint
    override val faqEndpoint: Endpoint get() = endpoint
}
