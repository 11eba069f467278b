/*
 * Picks the icon for a transaction: CRD card transactions get a generated text drawable with up to
 * two initials, and every other code gets its category icon, loaded through the given theme.
 */
package app.icons

import android.content.res.Resources
import android.graphics.drawable.Drawable
import app.drawable.TextDrawableFactory
import com.ixrerex.dv.R
import models.Transaction
import txn.code.TransactionCode

fun transactionDrawable(transaction: Transaction, theme: Resources.Theme): Drawable? {
    return when (transaction.typeCode) {
        TransactionCode.CRD -> {
            // Initials of the first two words of the title part before the first "/"
            val title = transaction.title.split("/").firstOrNull()
            // split always returns at least one element, so the first part always exists; a
            // one-word title such as "Coffee/x" gives only "C", while "Coffee Shop/x" gives "CS".
            val first = title?.split(" ")?.firstOrNull()?.toCharArray()?.firstOrNull() ?: ""

            val second = title?.split(" ")?.getOrNull(1)?.toCharArray()?.firstOrNull() ?: ""
            return TextDrawableFactory.createTextDrawable(
                theme,
                "$first$second",
                TextDrawableFactory.Params(
                    backgroundColorAttrId = null,
                    textColorAttrId = R.attr.colorOnSurface,
                    viewSizeDP = 34f,
                    textSizeDP = 40f,
                )
            )
        }
        else -> {
            theme.resources.getDrawable(transaction.category.getCategoryIcon(), theme)
        }
    }
}
