/*
 * Converts merchant details into a Merchant, which TransactionDtoMapper.toPendingTransaction uses
 * to fill merchantInfo for pending records. Every nested part is optional and stays null when
 * absent, and unparseable numbers become null instead of throwing.
 */
package app.transaction2

import app.dto.AddressDto
import app.uri.StringToUriConverter
import transaction.MerchantInfoDto
import txn.category.CardLocation
import txn.category.CoordinatesDto
import txn.category.Merchant
import txn.category.TransactionCategory

class CardTransactionMapper(
    private val uriBuilder: StringToUriConverter,
) {
    /**
     * Category labels match exactly and case-sensitively. "Leisure" is also accepted with a
     * trailing space, so "Leisure " maps to LEISURE too. Any other label, including other spacing
     * or case variants such as "leisure", becomes OTHER.
     */
    fun toTransaction(merchantInfo: MerchantInfoDto): Merchant {
        return Merchant(
            name = merchantInfo.merchantName,
            category = when (merchantInfo.merchantCategory) {
                "Income" -> TransactionCategory.INCOME
                "Food & Drink" -> TransactionCategory.FOOD
                "Travel" -> TransactionCategory.TRAVEL
                "Electronics" -> TransactionCategory.ELECTRONICS
                "Pharmacy" -> TransactionCategory.PHARMACY
                "Business & Services" -> TransactionCategory.BUSINESS
                "Health & Beauty" -> TransactionCategory.HEALTH_BEAUTY
                "Groceries & Goods" -> TransactionCategory.GROCERIES
                "House & Garden" -> TransactionCategory.HOUSE_GARDEN
                "Bills & Household" -> TransactionCategory.BILLS
                "ATM" -> TransactionCategory.ATM
                "Car" -> TransactionCategory.CAR
                "Pets" -> TransactionCategory.PETS
                "Sport" -> TransactionCategory.SPORT
                "Clothing" -> TransactionCategory.CLOTHING
                "Digital Services" -> TransactionCategory.DIGITAL_SERVICES
                "Online Shopping" -> TransactionCategory.ONLINE_SHOPPING
                "Children" -> TransactionCategory.CHILDREN
                "Leisure", "Leisure " -> TransactionCategory.LEISURE
                else -> TransactionCategory.OTHER
            },
            img = uriBuilder.parseUri(merchantInfo.imageUrl),
            shopUrl = merchantInfo.shopUrl,
            googlePlaceId = merchantInfo.googlePlaceId,
            location = merchantInfo.location?.let { location ->
                CardLocation(
                    address = location.addressDto?.let { address ->
                        AddressDto(
                            street = address.street,
                            city = address.city,
                            zip = address.zip,
                            country = address.country,
                        )
                    },
                    coordinates = location.coordinates?.let { coordinates ->
                        CoordinatesDto(
                            latitude = coordinates.lat?.toDoubleOrNull(),
                            longitude = coordinates.long?.toDoubleOrNull(),
                        )
                    }
                )
            }
        )
    }
}
