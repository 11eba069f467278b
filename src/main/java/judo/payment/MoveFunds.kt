package judo.payment

import enums.EnumUnboxing
import payment.TypeNames

data class MoveFunds(
    val cardId: String?,
    val recipeId: String,
    val paymentReference: String,
    val type: Int
) {

    // The type is an int-coded enum, so it is hashed and printed through its helpers.
    override fun hashCode(): Int {
        // A null cardId contributes 0. Each later field multiplies the running result by 31 before
        // adding its own hash.
        var result = cardId?.hashCode() ?: 0
        result = result * 31 + recipeId.hashCode()
        result = result * 31 + paymentReference.hashCode()
        result = result * 31 + EnumUnboxing.hashCodeOf(type)
        return result
    }

    override fun toString(): String =
        "MoveFunds(cardId=$cardId, recipeId=$recipeId, paymentReference=$paymentReference, " +
            "type=${TypeNames.nameOf(type)})"
}
