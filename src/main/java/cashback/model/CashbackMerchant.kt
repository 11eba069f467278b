package cashback.model

import android.net.Uri
import txn.category.Merchant
import txn.category.TransactionCategory

/** The cashback screens read the merchant of a cashback transaction under these names. */
val Merchant.categoryId: TransactionCategory get() = category

val Merchant.logoUri: Uri? get() = img

val Merchant.merchantName: String get() = name
