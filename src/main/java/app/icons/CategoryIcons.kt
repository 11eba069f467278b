/*
 * Turns a transaction category into the three resources used to show it: a theme colour attribute,
 * a drawable and a label string. The three functions list the categories in the same order and
 * share one fallback, bank transfer, for any category they do not name. A category missing from
 * one mapping therefore takes on the bank-transfer look only there, while keeping its own entries
 * in the others, so a new category needs adding to all three.
 */
package app.icons

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tech.prirelix.global.R
import txn.category.TransactionCategory

/**
 * Returns an attribute id, not a colour value. The caller has to resolve it against a themed
 * context to get the colour, so the colour a category shows can follow the current theme.
 * Categories not named here get the bank-transfer attribute.
 */
@AttrRes
fun TransactionCategory.getCategoryColor(): Int {
    return when (this) {
        // SEPA uses the same colour, drawable and label as the else branch in all three functions,
        // so a SEPA transaction and an unmapped category look the same.
        TransactionCategory.SEPA -> R.attr.colorCategoryBankTransfer
        TransactionCategory.ATM -> R.attr.colorCategoryAtm
        TransactionCategory.ONLINE_SHOPPING -> R.attr.colorCategoryShopping
        TransactionCategory.DIGITAL_SERVICES -> R.attr.colorCategoryDigitalServices
        TransactionCategory.TRAVEL -> R.attr.colorCategoryTravel
        TransactionCategory.LEISURE -> R.attr.colorCategoryLeisure
        TransactionCategory.SPORT -> R.attr.colorCategorySport
        TransactionCategory.CLOTHING -> R.attr.colorCategoryClothing
        TransactionCategory.GROCERIES -> R.attr.colorCategoryGrocery
        TransactionCategory.FOOD -> R.attr.colorCategoryFood
        TransactionCategory.BUSINESS -> R.attr.colorCategoryBusiness
        TransactionCategory.CAR -> R.attr.colorCategoryCar
        TransactionCategory.ELECTRONICS -> R.attr.colorCategoryElectronics
        TransactionCategory.HOUSE_GARDEN -> R.attr.colorCategoryHouseGarden
        TransactionCategory.BILLS -> R.attr.colorCategoryBills
        TransactionCategory.HEALTH_BEAUTY -> R.attr.colorCategoryHealth
        TransactionCategory.PHARMACY -> R.attr.colorCategoryPharmacy
        TransactionCategory.PETS -> R.attr.colorCategoryPets
        TransactionCategory.CHILDREN -> R.attr.colorCategoryChildren
        TransactionCategory.INCOME -> R.attr.colorCategoryIncome
        // WITTY_TO_WITTY has its own colour and label but reuses the bank drawable in
        // getCategoryIcon, so its icon matches SEPA.
        TransactionCategory.WITTY_TO_WITTY -> R.attr.colorCategoryWitty
        TransactionCategory.TOP_UP -> R.attr.colorCategoryTopup
        TransactionCategory.CURRENCY_EXCHANGE -> R.attr.colorCategoryExchange
        TransactionCategory.REWARD -> R.attr.colorCategoryReward
        TransactionCategory.FEE -> R.attr.colorCategoryFee
        TransactionCategory.OTHER -> R.attr.colorCategoryOther
        else -> R.attr.colorCategoryBankTransfer
    }
}

/**
 * Returns a drawable id, with the bank drawable as the fallback. Drawable names do not follow
 * category names: BUSINESS shows the loans drawable, LEISURE the freetime one, CLOTHING the
 * fashion one and FEE the transaction one. Check this table rather than the file names when
 * changing an icon.
 */
@DrawableRes
fun TransactionCategory.getCategoryIcon(): Int {
    return when (this) {
        TransactionCategory.SEPA -> R.drawable.keep_ic_category_bank
        TransactionCategory.ATM -> R.drawable.keep_ic_category_atm
        TransactionCategory.ONLINE_SHOPPING -> R.drawable.keep_ic_category_shopping_online
        TransactionCategory.DIGITAL_SERVICES -> R.drawable.keep_ic_category_digital_serv
        TransactionCategory.TRAVEL -> R.drawable.keep_ic_category_travel
        TransactionCategory.LEISURE -> R.drawable.keep_ic_category_freetime
        TransactionCategory.SPORT -> R.drawable.keep_ic_category_sport
        TransactionCategory.CLOTHING -> R.drawable.keep_ic_category_fashion
        TransactionCategory.GROCERIES -> R.drawable.keep_ic_category_groceries
        TransactionCategory.FOOD -> R.drawable.keep_ic_category_food_drink
        TransactionCategory.BUSINESS -> R.drawable.keep_ic_category_loans
        TransactionCategory.CAR -> R.drawable.keep_ic_category_car
        TransactionCategory.ELECTRONICS -> R.drawable.keep_ic_category_electronics
        TransactionCategory.HOUSE_GARDEN -> R.drawable.keep_ic_category_house_garden
        TransactionCategory.BILLS -> R.drawable.keep_ic_category_bills
        TransactionCategory.HEALTH_BEAUTY -> R.drawable.keep_ic_category_health
        TransactionCategory.PHARMACY -> R.drawable.keep_ic_category_drugstore
        TransactionCategory.PETS -> R.drawable.keep_ic_category_pet
        TransactionCategory.CHILDREN -> R.drawable.keep_ic_category_children
        TransactionCategory.INCOME -> R.drawable.keep_ic_category_income
        // Same drawable as SEPA and the fallback.
        TransactionCategory.WITTY_TO_WITTY -> R.drawable.keep_ic_category_bank
        TransactionCategory.TOP_UP -> R.drawable.keep_ic_category_topup
        TransactionCategory.CURRENCY_EXCHANGE -> R.drawable.keep_ic_category_exchange
        TransactionCategory.REWARD -> R.drawable.keep_ic_category_reward_return_sf
        TransactionCategory.FEE -> R.drawable.keep_ic_category_transaction
        TransactionCategory.OTHER -> R.drawable.keep_ic_category_other
        else -> R.drawable.keep_ic_category_bank
    }
}

/**
 * Returns a string resource id for the label, falling back to the bank-transfer label. Label keys
 * cannot be built from the category name. Some carry a _v3 suffix (GROCERIES, FOOD, BUSINESS,
 * HOUSE_GARDEN, BILLS, HEALTH_BEAUTY), and OTHER uses the OtherTransactions key.
 */
@StringRes
fun TransactionCategory.getCategoryLabel(): Int {
    return when (this) {
        TransactionCategory.SEPA -> R.string.cashback_label_categoryBankTransfer
        TransactionCategory.ATM -> R.string.cashback_label_categoryAtm
        TransactionCategory.ONLINE_SHOPPING -> R.string.cashback_label_categoryShopping
        TransactionCategory.DIGITAL_SERVICES -> R.string.cashback_label_categoryDigitalServices
        TransactionCategory.TRAVEL -> R.string.cashback_label_categoryTravel
        TransactionCategory.LEISURE -> R.string.cashback_label_categoryLeisure
        TransactionCategory.SPORT -> R.string.cashback_label_categorySport
        TransactionCategory.CLOTHING -> R.string.cashback_label_categoryClothing
        TransactionCategory.GROCERIES -> R.string.cashback_label_categoryGroceries_v3
        TransactionCategory.FOOD -> R.string.cashback_label_categoryFood_v3
        TransactionCategory.BUSINESS -> R.string.cashback_label_categoryBusiness_v3
        TransactionCategory.CAR -> R.string.cashback_label_categoryCar
        TransactionCategory.ELECTRONICS -> R.string.cashback_label_categoryElectronics
        TransactionCategory.HOUSE_GARDEN -> R.string.cashback_label_categoryHouseGarden_v3
        TransactionCategory.BILLS -> R.string.cashback_label_categoryBills_v3
        TransactionCategory.HEALTH_BEAUTY -> R.string.cashback_label_categoryHealth_v3
        TransactionCategory.PHARMACY -> R.string.cashback_label_categoryPharmacy
        TransactionCategory.PETS -> R.string.cashback_label_categoryPets
        TransactionCategory.CHILDREN -> R.string.cashback_label_categoryChildren
        TransactionCategory.INCOME -> R.string.cashback_label_categoryIncome
        TransactionCategory.WITTY_TO_WITTY -> R.string.cashback_label_categoryWitty
        TransactionCategory.TOP_UP -> R.string.cashback_label_categoryTopup
        TransactionCategory.CURRENCY_EXCHANGE -> R.string.cashback_label_categoryExchange
        TransactionCategory.REWARD -> R.string.cashback_label_categoryReward
        TransactionCategory.FEE -> R.string.cashback_label_categoryFee
        TransactionCategory.OTHER -> R.string.cashback_label_categoryOtherTransactions
        else -> R.string.cashback_label_categoryBankTransfer
    }
}
