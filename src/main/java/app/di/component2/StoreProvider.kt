package app.di.component2

import endpoint.Endpoint

/**
 * Every getter returns the same Endpoint type, so the compiler cannot catch a wrong store.
 */
interface StoreProvider {
    val authStore: Endpoint
    val paymentStore: Endpoint
    val userStore: Endpoint
    val otpStore: Endpoint
    val cashbackStore: Endpoint
    val addressStore: Endpoint
    val countryStore: Endpoint
    val splitBillStore: Endpoint
    val phoneStore: Endpoint
    val preferenceStore: Endpoint
    val sessionStore: Endpoint
}
