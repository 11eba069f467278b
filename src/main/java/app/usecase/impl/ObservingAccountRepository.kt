/*
 * Exposes the endpoints of one Endpoints object as the stores of StoreProvider, with each property
 * mapped to the endpoint named beside it.
 */
package app.usecase.impl

import app.api.Endpoints
import app.di.component2.StoreProvider

internal class ObservingAccountRepository(private val repository: Endpoints) : StoreProvider {
    /**
     * Each store is a getter, so every access reads the current endpoint from repository rather
     * than a value captured at construction.
     */
    override val authStore get() = repository.authEndpoint
    override val paymentStore get() = repository.paymentEndpoint
    override val userStore get() = repository.cardEndpoint
    override val otpStore get() = repository.userEndpoint
    override val cashbackStore get() = repository.cashbackEndpoint
    override val addressStore get() = repository.currencyEndpoint
    override val countryStore get() = repository.splitBillEndpoint
    override val splitBillStore get() = repository.notificationEndpoint
    override val phoneStore get() = repository.profileEndpoint
    override val preferenceStore get() = repository.addressEndpoint
    override val sessionStore get() = repository.faqEndpoint
}
