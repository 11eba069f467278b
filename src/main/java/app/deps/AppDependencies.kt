/*
 * Exposes a PaymentDetailsMapper as delegate; the Context is not stored.
 */
package app.deps

import android.content.Context
import app.transaction.PaymentDetailsMapper

class AppDependencies constructor(
    context: Context,
    val delegate: PaymentDetailsMapper
)
