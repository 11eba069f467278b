/*
 * Groups eleven read-only Endpoint properties, one per feature area such as auth, payment, card
 * and cashback.
 */
package app.api

import endpoint.Endpoint

interface Endpoints {
    val authEndpoint: Endpoint
    val paymentEndpoint: Endpoint
    val cardEndpoint: Endpoint
    val userEndpoint: Endpoint
    val cashbackEndpoint: Endpoint
    val currencyEndpoint: Endpoint
    val splitBillEndpoint: Endpoint
    val notificationEndpoint: Endpoint
    val profileEndpoint: Endpoint
    val addressEndpoint: Endpoint
    val faqEndpoint: Endpoint
}
