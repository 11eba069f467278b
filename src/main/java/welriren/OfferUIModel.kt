/*
 * Row data for both offer adapters; the callback counts toward equality.
 */
package welriren

import android.net.Uri

data class OfferUiModel(
    val iconUri: Uri,
    val title: String,
    val subtitle: String,
    val callback: () -> Unit
)
