/*
 * Adapts ProfileRepository to OrderRepository: every method forwards to that one repository and
 * keeps no state of its own, so no call order is required. Suspend methods return the repository
 * result unchanged. Flow methods pass repository flows through, dropping nulls from the section
 * and summary flows and sorting the city list. isTncAccepted and isAnyOrderExist map the summary
 * and settings flows to booleans.
 */
package app.usecase.impl

import app.api.ProfileRepository
import app.di.component2.OrderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ride2.AvailableCity
import ride2.CarInfo
import ride2.Me
import ride2.Order
import ride2.OrderStatus
import ride2.Rate
import tech.prirelix.global.domain.entity.user.Address

class CarUseCaseImpl(
    private val repository: ProfileRepository
) : OrderRepository {

    override suspend fun updateShippingAddress( address: Address) = repository.saveAddress(address)

    override suspend fun updateRecipient( recipient: Rate) = repository.saveProfileDetails(recipient)

    override suspend fun clearCart() = repository.loadProfile()

    override suspend fun resetOrders() = repository.completeOnboarding()

    override suspend fun getReceipts() = repository.fetchOnboardingState()

    /**
     * filterNotNull drops null emissions, so collectors get nothing while the section for orderId
     * is null.
     */
    override fun getOrderById( orderId: String): Flow<CarInfo> =
        repository.observeProfileSection(orderId).filterNotNull()

    override fun getOrderTotal(): Flow<Order> = repository.observeProfileSettings()

    /**
     * The sort is stable, so cities with equal isAvailable keep their order; for example
     * [A(false), B(true), C(false)] becomes [B, A, C].
     */
    override fun getAvailableCities(): Flow<List<AvailableCity>> =
        repository.observeProfileSections()
            .map { it.sortedWith(DescendingOrderComparator()) }

    override suspend fun getPendingOrders() = repository.submitOnboarding()

    override fun getDeliveryOptions(): Flow<Me> = repository.observeProfileSummary().filterNotNull()

    override suspend fun placeOrder( id: String, payMethod: Address) =
        repository.updateProfileAddress(id, payMethod)

    override suspend fun cancelOrder( cartId: String, payMethod: Address) =
        repository.validateProfileAddress(cartId, payMethod)

    override suspend fun getOrders() = repository.fetchOnboardingStep()

    override fun isTncAccepted(): Flow<Boolean> = getDeliveryOptions().map { it.acceptedTermsAndConditions }

    // An order that is ORDERED or STARTED counts as an existing order
    override fun isAnyOrderExist(): Flow<Boolean> = getOrderTotal().map { order -> order.status == OrderStatus.ORDERED || order.status == OrderStatus.STARTED }
}

/**
 * Passing right before left reverses the natural order of isAvailable, so true sorts ahead of
 * false.
 */
private class DescendingOrderComparator : Comparator<AvailableCity> {
    override fun compare(left: AvailableCity, right: AvailableCity): Int =
        compareValues(right.isAvailable, left.isAvailable)
}
