package app.transaction

import amount.AmountMapper
import api.Address
import api.Coordinates
import api.Location
import api.Transaction as ApiTransaction
import api.Merchant as ApiMerchant
import app.model3.AmountDto
import app.transaction2.CategoryMapper
import models.Categories
import models.Direction
import models.Transaction
import models.TransactionType.*
import splitbill.SplitBillDto
import splitbill4.FenbeRen
import splitbill4.FenbeRenCreditorRequest
import splitbill4.FenbeRenDebtorRequest
import tech.prirelix.global.domain.entity.money.Amount
import txn.category.AddressDto
import txn.category.CardLocation
import txn.category.CoordinatesDto
import txn.category.Merchant
import txn.category.MerchantCategory
import java.math.BigDecimal
import java.util.Currency

class TransactionMapper(
    private val amountMapper: AmountMapper,
    private val typeMapper: TypeMapper,
    private val directionMapper: DirectionMapper,
    private val detailsMapper: PaymentDetailsMapper,
    private val merchantMapper: MerchantMapper,
    private val categoryMapper: CategoryMapper,
) {
    /**
     * The amount value is written with toString and read back with BigDecimal(String). That
     * constructor also accepts exponent form, so "1E+3" parses to the same value and scale.
     */
    fun toApi(transaction: Transaction, accountId: String): ApiTransaction =
        ApiTransaction(
            sequenceNumber = transaction.transactionSequenceNumber,
            transactionId = transaction.transactionId,
            accountId = accountId,
            amount = AmountDto(
                transaction.amount.value.toString(),
                transaction.amount.currency.currencyCode,
            ),
            date = transaction.date,
            title = transaction.title,
            typeName = when (transaction.typeCode) {
                W2wPayment -> "Witty to Witty Payment"
                W2wPaymentReverse -> "Witty to Witty Payment Reverse"
                SepaPaymentsCredit -> "Sepa Payments Credit"
                SepaPaymentsDebit -> "Sepa Payments Debit"
                PaymentsReverse -> "Payments Reverse"
                AccountTopUp -> "Account Top-up"
                AccountTopUpReverse -> "Account Top-up Reverse"
                CardPaymentAuthorization -> "Card Payment Authorization"
                CardPaymentSettlement -> "Card Payment Settlement"
                CardPaymentReversal -> "Card Payment Reversal"
                ForeignExchangeTransaction -> "Foreign Exchange Transaction"
                ForeignExchangeTransactionReversal -> "Foreign Exchange Transaction Reversal"
                SwiftCredit -> "Swift Credit"
                SwiftDebit -> "Swift Debit"
                SwiftTransactionsReversal -> "Swift Transactions Reversal"
                MembershipPlanFee -> "Membership Plan Fee"
                MembershipPlanFeeReversal -> "Membership Plan Fee Reversal"
                TopUpFee -> "Topup Fee"
                TopUpFeeReversal -> "Topup Fee Reversal"
                DebitCardSpendingFee -> "Debit Card Spending Fee"
                DebitCardSpendingFeeReversal -> "Debit Card Spending Fee Reversal"
                AtmWithdrawalFee -> "ATM Withdrawal Fee"
                AtmWithdrawalFeeReversal -> "ATM Withdrawal Fee Reversal"
                MembershipPlanReward -> "Membership Plan Reward"
                MembershipPlanRewardReversal -> "Membership Plan Reward Reversal"
                DebitCardCharges -> "Debit Card Charges"
                DebitCardChargeReversal -> "Debit Card Charge Reversal"
                PaymentFee -> "Payment Fee"
                PaymentFeeReversal -> "Payment Fee Reversal"
                ForeignExchangeFee -> "Foreign Exchange Fee"
                ForeignExchangeFeeReversal -> "Foreign Exchange Fee Reversal"
                W1TTYPromotion -> "W1TTY Promotion"
                PaymentDebit -> "Payment debit"
                CardSettlementReversal -> "Card Settlement Reversal"
                CardAutomaticReversal -> "Card Automatic Reversal"
                PaymentCredit -> "Payment Credit"
                LowValueCustomers -> "Low value customers"
                RedeemedCashback -> "Redeemed cashback"
                Unknown -> "Unknown"
            },
            directionName = when (transaction.direction) {
                Direction.DEBIT -> "DEBIT"
                Direction.CREDIT -> "CREDIT"
            },
            sortNumber = transaction.sortNumber,
            fenbeRen = transaction.fenbeRen?.let { splitBill ->
                SplitBillDto(
                    canFenbeRen = splitBill.canFenbeRen,
                    debtorRequestId = splitBill.debtor?.debtorRequestId,
                    creditorRequestId = splitBill.creditor?.creditorRequestId,
                    notes = splitBill.notes,
                )
            },
            merchant = transaction.merchantInfo?.let { merchant ->
                ApiMerchant(
                    name = merchant.name,
                    categoryName = when (merchant.category) {
                        MerchantCategory.ATM -> "ATM"
                        MerchantCategory.OnlineShopping -> "Online Shopping"
                        MerchantCategory.DigitalServices -> "Digital Services"
                        MerchantCategory.Travel -> "Travel"
                        MerchantCategory.Leisure -> "Leisure "
                        MerchantCategory.Sport -> "Sport"
                        else -> "Other"
                    },
                    uri = merchant.uri?.toString(),
                    label = merchant.label,
                    code = merchant.code,
                    location = merchant.location?.let { location ->
                        Location(
                            address = location.address?.let { address ->
                                Address(
                                    street = address.street,
                                    city = address.city,
                                    region = address.region,
                                    country = address.country,
                                )
                            },
                            coordinates = location.coordinates?.let { coordinates ->
                                Coordinates(
                                    latitude = coordinates.latitude.toString(),
                                    longitude = coordinates.longitude.toString(),
                                )
                            },
                        )
                    },
                )
            },
            categoryName = when (transaction.category) {
                Categories.Cash -> "ATM"
                Categories.OnlineShopping -> "Online Shopping"
                Categories.DigitalServices -> "Digital Services"
                Categories.Travel -> "Travel"
                Categories.Leisure -> "Leisure"
                Categories.Sport -> "Sport"
                Categories.Clothing -> "Clothing"
                Categories.GroceriesAndGoods -> "Groceries & Goods"
                Categories.FoodAndDrink -> "Food & Drink"
                Categories.BusinessAndServices -> "Business & Services"
                Categories.Car -> "Car"
                Categories.Electronics -> "Electronics"
                Categories.HouseAndGarden -> "House & Garden"
                Categories.BillsAndUtilities -> "Bills & Household"
                Categories.HealthAndBeauty -> "Health & Beauty"
                Categories.Pharmacy -> "Pharmacy"
                Categories.Pets -> "Pets"
                Categories.Children -> "Children"
                Categories.Income -> "Income"
                // Categories from here on exist only for the transaction category. The merchant
                // mapping has no names for them.
                Categories.WittyToWitty -> "Witty To Witty"
                Categories.Sepa -> "SEPA"
                Categories.TopUp -> "Top Up"
                Categories.CurrencyExchange -> "Currency Exchange"
                Categories.Swift -> "SWIFT"
                Categories.Reward -> "Reward"
                Categories.TransactionFee -> "Fee"
                else -> "Other"
            },
        )

    /**
     * Parsing is strict for amount and direction. A non-numeric value throws
     * NumberFormatException, an unrecognised currency code throws IllegalArgumentException, and an
     * unknown direction throws IllegalStateException. Unknown type, merchant category and category
     * names fall back to Unknown or Other instead. accountId is not read back into the domain
     * object.
     */
    fun toDomain(transaction: ApiTransaction): Transaction =
        Transaction(
            transactionId = transaction.transactionId,
            amount = Amount(
                BigDecimal(transaction.amount.value),
                Currency.getInstance(transaction.amount.currencyCode),
            ),
            date = transaction.date,
            title = transaction.title,
            direction = when (transaction.directionName) {
                "DEBIT" -> Direction.DEBIT
                "CREDIT" -> Direction.CREDIT
                else -> error("unknown type")
            },
            typeCode = when (transaction.typeName) {
                "Witty to Witty Payment" -> W2wPayment
                "Witty to Witty Payment Reverse" -> W2wPaymentReverse
                "Payment Credit" -> PaymentCredit
                "Payment debit" -> PaymentDebit
                "Sepa Payments Credit" -> SepaPaymentsCredit
                "Sepa Payments Debit" -> SepaPaymentsDebit
                "Payments Reverse" -> PaymentsReverse
                "Account Top-up" -> AccountTopUp
                "Account Top-up Reverse" -> AccountTopUpReverse
                "Card Payment Authorization" -> CardPaymentAuthorization
                "Card Payment Settlement" -> CardPaymentSettlement
                "Card Payment Reversal" -> CardPaymentReversal
                "Card Automatic Reversal" -> CardAutomaticReversal
                "Card Settlement Reversal" -> CardSettlementReversal
                "W1TTY Promotion" -> W1TTYPromotion
                "Low value customers" -> LowValueCustomers
                "Redeemed cashback" -> RedeemedCashback
                "Foreign Exchange Transaction" -> ForeignExchangeTransaction
                "Foreign Exchange Transaction Reversal" -> ForeignExchangeTransactionReversal
                "Swift Credit" -> SwiftCredit
                "Swift Debit" -> SwiftDebit
                "Swift Transactions Reversal" -> SwiftTransactionsReversal
                "Topup Fee Reversal" -> TopUpFeeReversal
                "ATM Withdrawal Fee" -> AtmWithdrawalFee
                "ATM Withdrawal Fee Reversal" -> AtmWithdrawalFeeReversal
                "Debit Card Spending Fee" -> DebitCardSpendingFee
                "Debit Card Spending Fee Reversal" -> DebitCardSpendingFeeReversal
                "Debit Card Charges" -> DebitCardCharges
                "Debit Card Charge Reversal" -> DebitCardChargeReversal
                "Payment Fee" -> PaymentFee
                "Payment Fee Reversal" -> PaymentFeeReversal
                "Foreign Exchange Fee" -> ForeignExchangeFee
                "Foreign Exchange Fee Reversal" -> ForeignExchangeFeeReversal
                "Membership Plan Reward" -> MembershipPlanReward
                "Membership Plan Reward Reversal" -> MembershipPlanRewardReversal
                "Membership Plan Fee" -> MembershipPlanFee
                "Membership Plan Fee Reversal" -> MembershipPlanFeeReversal
                "Topup Fee" -> TopUpFee
                else -> Unknown
            },
            transactionSequenceNumber = transaction.sequenceNumber,
            sortNumber = transaction.sortNumber,
            fenbeRen = transaction.fenbeRen?.let { splitBill ->
                FenbeRen(
                    canFenbeRen = splitBill.canFenbeRen,
                    debtor = splitBill.debtorRequestId?.let {
                        // A debtor request is built only when an id is present. A null
                        // debtorRequestId gives a null debtor, mirroring the ?. used in toApi.
                        FenbeRenDebtorRequest(
                            debtorRequestId = it,
                        )
                    },
                    creditor = splitBill.creditorRequestId?.let {
                        // Same rule as the debtor: no creditorRequestId means no creditor request.
                        FenbeRenCreditorRequest(
                            creditorRequestId = it,
                        )
                    },
                    notes = splitBill.notes,
                )
            },
            merchantInfo = transaction.merchant?.let { merchant ->
                Merchant(
                    name = merchant.name,
                    category = when (merchant.categoryName) {
                        "ATM" -> MerchantCategory.ATM
                        "Online Shopping" -> MerchantCategory.OnlineShopping
                        "Digital Services" -> MerchantCategory.DigitalServices
                        "Travel" -> MerchantCategory.Travel
                        "Leisure " -> MerchantCategory.Leisure
                        "Sport" -> MerchantCategory.Sport
                        "Clothing" -> MerchantCategory.Clothing
                        "Groceries & Goods" -> MerchantCategory.GroceriesAndGoods
                        "Food & Drink" -> MerchantCategory.FoodAndDrink
                        "Business & Services" -> MerchantCategory.BusinessAndServices
                        "Car" -> MerchantCategory.Car
                        "Electronics" -> MerchantCategory.Electronics
                        "House & Garden" -> MerchantCategory.HouseAndGarden
                        "Bills & Household" -> MerchantCategory.BillsAndUtilities
                        "Health & Beauty" -> MerchantCategory.HealthAndBeauty
                        "Pharmacy" -> MerchantCategory.Pharmacy
                        "Pets" -> MerchantCategory.Pets
                        "Children" -> MerchantCategory.Children
                        "Income" -> MerchantCategory.Income
                        else -> MerchantCategory.Other
                    },
                    uri = merchantMapper.uriMapper.parseUri(merchant.uri),
                    label = merchant.label,
                    code = merchant.code,
                    location = merchant.location?.let { loc ->
                        CardLocation(
                            address = loc.address?.let {
                                AddressDto(
                                    street = it.street,
                                    city = it.city,
                                    region = it.region,
                                    country = it.country,
                                )
                            },
                            coordinates = loc.coordinates?.let {
                                CoordinatesDto(
                                    latitude = it.latitude.toDoubleOrNull(),
                                    longitude = it.longitude.toDoubleOrNull(),
                                )
                            },
                        )
                    },
                )
            },
            category = when (transaction.categoryName) {
                "ATM" -> Categories.Cash
                "Online Shopping" -> Categories.OnlineShopping
                "Digital Services" -> Categories.DigitalServices
                "Travel" -> Categories.Travel
                "Leisure", "Leisure " -> Categories.Leisure
                "Sport" -> Categories.Sport
                "Clothing" -> Categories.Clothing
                "Groceries & Goods" -> Categories.GroceriesAndGoods
                "Food & Drink" -> Categories.FoodAndDrink
                "Business & Services" -> Categories.BusinessAndServices
                "Car" -> Categories.Car
                "Electronics" -> Categories.Electronics
                "House & Garden" -> Categories.HouseAndGarden
                "Bills & Household" -> Categories.BillsAndUtilities
                "Health & Beauty" -> Categories.HealthAndBeauty
                "Pharmacy" -> Categories.Pharmacy
                "Pets" -> Categories.Pets
                "Children" -> Categories.Children
                "Income" -> Categories.Income

                "Witty To Witty" -> Categories.WittyToWitty
                "SEPA" -> Categories.Sepa
                "SWIFT" -> Categories.Swift
                "Currency Exchange" -> Categories.CurrencyExchange

                "Top Up" -> Categories.TopUp
                "Reward" -> Categories.Reward
                "Fee" -> Categories.TransactionFee

                else -> Categories.Other
            }
        )
}
