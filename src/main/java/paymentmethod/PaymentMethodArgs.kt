package paymentmethod

import androidx.navigation.NavArgs

/**
 * The argument of the top-up method screen: the account being topped up.
 */
data class PaymentMethodArgs(
    val accountId: String
) : NavArgs
