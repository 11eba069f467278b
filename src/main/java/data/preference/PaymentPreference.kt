/*
 * Holds payment-method storage; forgetCard removes the saved debit id only when it equals the
 * argument.
 */
package data.preference

import android.content.Context
import kotlinx.coroutines.flow.first
import app.storage.PreferenceStorage

class PaymentPreference(
    context: Context,
) {

    val store: PreferenceStorage = PreferenceStorage(
        context = context,
        category = PaymentMethodCategory(),
    )

    suspend fun forgetCard(
        debitId: String,
    ) {

        // An unset id reads as "", so only an empty debitId matches it.
        if (store.observe(LastDebitIdFetcher).first() == debitId) {
            store.update(ForgetCardRemover)
        }
    }
}
