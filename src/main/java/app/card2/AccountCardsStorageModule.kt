/*
 * Has only a constructor that takes a Context, which it neither keeps nor uses.
 */
package app.card2

import android.content.Context

class AccountCardsStorageModule(
    context: Context
)
