package app.icons

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tech.prirelix.global.R

/**
 * Returns a theme attribute id, not a colour value, so it must be resolved against the current
 * theme before use. Each new category needs a branch here, in getCategoryIcon and in
 * getCategoryLabel. An unlisted value does not fail to compile; it silently falls back to
 * bank-transfer styling.
 */
@AttrRes
fun CategoryType.getCategoryColor(): Int {
    // Any value not listed falls back to the bank-transfer colour, so it looks like a bank
    // transfer.
    return when (this) {
        CategoryType.BankTransfer -> R.attr.colorCategoryBankTransfer
        CategoryType.Atm -> R.attr.colorCategoryAtm
        CategoryType.Shopping -> R.attr.colorCategoryShopping
        CategoryType.DigitalServices -> R.attr.colorCategoryDigitalServices
        CategoryType.Travel -> R.attr.colorCategoryTravel
        CategoryType.Leisure -> R.attr.colorCategoryLeisure
        CategoryType.Sport -> R.attr.colorCategorySport
        CategoryType.Clothing -> R.attr.colorCategoryClothing
        CategoryType.Grocery -> R.attr.colorCategoryGrocery
        CategoryType.Food -> R.attr.colorCategoryFood
        CategoryType.Business -> R.attr.colorCategoryBusiness
        CategoryType.Car -> R.attr.colorCategoryCar
        CategoryType.Electronics -> R.attr.colorCategoryElectronics
        CategoryType.HouseAndGarden -> R.attr.colorCategoryHouseGarden
        CategoryType.Bills -> R.attr.colorCategoryBills
        CategoryType.Health -> R.attr.colorCategoryHealth
        CategoryType.Pharmacy -> R.attr.colorCategoryPharmacy
        CategoryType.Pets -> R.attr.colorCategoryPets
        CategoryType.Children -> R.attr.colorCategoryChildren
        CategoryType.Income -> R.attr.colorCategoryIncome
        // Witty has its own colour but shares the bank icon below.
        CategoryType.Witty -> R.attr.colorCategoryWitty
        CategoryType.Topup -> R.attr.colorCategoryTopup
        CategoryType.Exchange -> R.attr.colorCategoryExchange
        CategoryType.Reward -> R.attr.colorCategoryReward
        CategoryType.Fee -> R.attr.colorCategoryFee
        CategoryType.Other -> R.attr.colorCategoryOther
        else -> R.attr.colorCategoryBankTransfer
    }
}

@DrawableRes
fun CategoryType.getCategoryIcon(): Int {
    // Unlisted values get the bank icon, which BankTransfer and Witty also use, so these cases
    // look alike.
    return when (this) {
        CategoryType.BankTransfer -> R.drawable.keep_ic_category_bank
        CategoryType.Atm -> R.drawable.keep_ic_category_atm
        CategoryType.Shopping -> R.drawable.keep_ic_category_shopping_online
        CategoryType.DigitalServices -> R.drawable.keep_ic_category_digital_serv
        CategoryType.Travel -> R.drawable.keep_ic_category_travel
        CategoryType.Leisure -> R.drawable.keep_ic_category_freetime
        CategoryType.Sport -> R.drawable.keep_ic_category_sport
        CategoryType.Clothing -> R.drawable.keep_ic_category_fashion
        CategoryType.Grocery -> R.drawable.keep_ic_category_groceries
        CategoryType.Food -> R.drawable.keep_ic_category_food_drink
        // Business is drawn with the loans icon.
        CategoryType.Business -> R.drawable.keep_ic_category_loans
        CategoryType.Car -> R.drawable.keep_ic_category_car
        CategoryType.Electronics -> R.drawable.keep_ic_category_electronics
        CategoryType.HouseAndGarden -> R.drawable.keep_ic_category_house_garden
        CategoryType.Bills -> R.drawable.keep_ic_category_bills
        CategoryType.Health -> R.drawable.keep_ic_category_health
        CategoryType.Pharmacy -> R.drawable.keep_ic_category_drugstore
        CategoryType.Pets -> R.drawable.keep_ic_category_pet
        CategoryType.Children -> R.drawable.keep_ic_category_children
        CategoryType.Income -> R.drawable.keep_ic_category_income
        // Witty reuses the bank icon; only its colour and label tell it apart from BankTransfer.
        CategoryType.Witty -> R.drawable.keep_ic_category_bank
        CategoryType.Topup -> R.drawable.keep_ic_category_topup
        CategoryType.Exchange -> R.drawable.keep_ic_category_exchange
        CategoryType.Reward -> R.drawable.keep_ic_category_reward_return_sf
        // Fee uses the generic transaction icon.
        CategoryType.Fee -> R.drawable.keep_ic_category_transaction
        CategoryType.Other -> R.drawable.keep_ic_category_other
        else -> R.drawable.keep_ic_category_bank
    }
}

/**
 * Returns a string resource id. Some categories use _v3 keys and others the plain ones, so
 * renaming a key means updating its branch here.
 */
@StringRes
fun CategoryType.getCategoryLabel(): Int {
    // Unlisted values are labelled as bank transfers.
    return when (this) {
        CategoryType.BankTransfer -> R.string.cashback_label_categoryBankTransfer
        CategoryType.Atm -> R.string.cashback_label_categoryAtm
        CategoryType.Shopping -> R.string.cashback_label_categoryShopping
        CategoryType.DigitalServices -> R.string.cashback_label_categoryDigitalServices
        CategoryType.Travel -> R.string.cashback_label_categoryTravel
        CategoryType.Leisure -> R.string.cashback_label_categoryLeisure
        CategoryType.Sport -> R.string.cashback_label_categorySport
        CategoryType.Clothing -> R.string.cashback_label_categoryClothing
        CategoryType.Grocery -> R.string.cashback_label_categoryGroceries_v3
        CategoryType.Food -> R.string.cashback_label_categoryFood_v3
        CategoryType.Business -> R.string.cashback_label_categoryBusiness_v3
        CategoryType.Car -> R.string.cashback_label_categoryCar
        CategoryType.Electronics -> R.string.cashback_label_categoryElectronics
        CategoryType.HouseAndGarden -> R.string.cashback_label_categoryHouseGarden_v3
        CategoryType.Bills -> R.string.cashback_label_categoryBills_v3
        CategoryType.Health -> R.string.cashback_label_categoryHealth_v3
        CategoryType.Pharmacy -> R.string.cashback_label_categoryPharmacy
        CategoryType.Pets -> R.string.cashback_label_categoryPets
        CategoryType.Children -> R.string.cashback_label_categoryChildren
        CategoryType.Income -> R.string.cashback_label_categoryIncome
        CategoryType.Witty -> R.string.cashback_label_categoryWitty
        CategoryType.Topup -> R.string.cashback_label_categoryTopup
        CategoryType.Exchange -> R.string.cashback_label_categoryExchange
        CategoryType.Reward -> R.string.cashback_label_categoryReward
        CategoryType.Fee -> R.string.cashback_label_categoryFee
        // Other is labelled with the OtherTransactions key.
        CategoryType.Other -> R.string.cashback_label_categoryOtherTransactions
        else -> R.string.cashback_label_categoryBankTransfer
    }
}
