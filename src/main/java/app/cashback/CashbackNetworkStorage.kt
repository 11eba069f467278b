/*
 * Fetches cashback data through a Retrofit-generated CashbackApi and converts each response into
 * domain models. Transaction history is requested from a millisecond timestamp, which is formatted
 * as a date string using the DateParser's isoFractionFormat. Other calls fetch options, offers,
 * totals, single transactions and user cashback, handing DTOs to CashbackMapper or AmountMapper.
 * Apart from the API instance, the class keeps no state.
 */
package app.cashback

import app.dto.OffersDto
import app.instance.DateParser
import amount.AmountMapper
import api.CashbackApi
import app.cashback.mapper.CashbackMapper
import cashback.model.CashbackTransaction
import cashback.model.Category
import cashback.model.Offer
import tech.prirelix.global.domain.entity.cashback.CashbackOptions
import tech.prirelix.global.domain.entity.cashback.UserCashback
import tech.prirelix.global.domain.entity.money.Amount
import retrofit2.Retrofit
import java.util.Date

class CashbackNetworkStorage(
    serviceLocator: Retrofit,
    val mapper: CashbackMapper,
    val amountMapper: AmountMapper,
    val zoneProvider: DateParser
) {
    /**
     * Created once at construction, and every method below shares it.
     */
    val api: CashbackApi = serviceLocator.create(CashbackApi::class.java)

    /**
     * Sends the timestamp only as startDate with endDate null, so the range is bounded on one side
     * only.
     */
    suspend fun fetchTransactionsBottom(timestamp: Long): List<CashbackTransaction> = api.getCashbackTransactionHistory(
        endDate = null,
        startDate = zoneProvider.isoFractionFormat.format(Date(timestamp))
    ).map { mapper.toCashbackEntry(it) }

    /**
     * Mirror of fetchTransactionsBottom: the timestamp becomes endDate and startDate is left null.
     */
    suspend fun fetchTransactionsTop(timestamp: Long): List<CashbackTransaction> = api.getCashbackTransactionHistory(
        endDate = zoneProvider.isoFractionFormat.format(Date(timestamp)),
        startDate = null
    ).map { mapper.toCashbackEntry(it) }

    suspend fun getCashbackOptions(): CashbackOptions = api.getCashbackOptions().let {
        // Money goes through AmountMapper, while percentage and days are converted directly.
        CashbackOptions(
            minSpending = amountMapper.toAmount(it.minAmount),
            percentage = it.percentage.toBigDecimal(),
            daysToRedeem = it.daysToRedeem.toInt(),
        )
    }

    /**
     * Same offer mapping as getOffersLatest; the two differ only in which endpoint they call.
     */
    suspend fun getOffers(searchQuery: String): List<Offer> = api.getWelriRen(searchQuery).let { offers ->
        mapOffers(offers)
    }

    suspend fun getOffersLatest(searchQuery: String): List<Offer> = api.getLatestWelriRen(searchQuery).let { offers ->
        mapOffers(offers)
    }

    suspend fun getTotalCashback(): Amount = api.getCashbackTotalEarned().let {
        amountMapper.toAmount(it)
    }

    suspend fun getTransactionDetails(referenceNumber: String): CashbackTransaction = api.getCashbackTransaction(referenceNumber).let {
        mapper.toCashbackEntry(it)
    }

    suspend fun getUserCashback(): UserCashback = api.getCashback().let {
        mapper.toUserCashback(it)
    }

    suspend fun getUserCashbackV2(): UserCashback = api.getCashbackV2().let {
        mapper.toUserCashback(it)
    }

    /**
     * Category codes must match exactly and are case-sensitive, so "health" or an unknown code
     * such as "TOYS" becomes Category.Others instead of failing.
     */
    fun mapOffers(offers: OffersDto) = offers.offers.map { dto ->
        Offer(
            brandName = dto.brandName,
            clickUrl = dto.clickUrl,
            logoUrl = dto.logoUrl,
            websiteUrl = dto.websiteUrl,
            percentage = dto.percentage,
            description = dto.description,
            category = when (dto.category) {
                "HEALTH" -> Category.Health
                "BEAUTY" -> Category.Beauty
                "CLOTHING" -> Category.Clothing
                "FOOD_AND_DRINK" -> Category.FoodDrink
                "HOUSE_AND_GARDEN" -> Category.HouseGarden
                "ELECTRONICS" -> Category.Electronics
                "TRAVEL" -> Category.Travel
                "DIGITAL_SERVICES" -> Category.DigitalServices
                "SPORTS" -> Category.Sports
                "CHILDREN" -> Category.Children
                "GROCERIES_AND_GOODS" -> Category.GroceriesGoods
                "PETS" -> Category.Pets
                "ALL" -> Category.All
                "OTHERS" -> Category.Others
                else -> Category.Others
            },
        )
    }
}
