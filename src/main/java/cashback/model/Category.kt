/*
 * Category tags attached to offers, listed with All first and Others last.
 */
package cashback.model

/**
 * Available type of categories.
 */
enum class Category {
    All,
    Clothing,
    FoodDrink,
    GroceriesGoods,
    Electronics,
    HouseGarden,
    Travel,
    Beauty,
    Health,
    Sports,
    Children,
    Pets,
    DigitalServices,
    Others
}
