/*
 * Turns an Offer into an OfferUiModel: the logo URL becomes the icon Uri, the brand becomes the
 * title, and the percentage becomes a formatted subtitle, with a no-op callback by default.
 */
package welriren

import android.net.Uri
import format.AmountFormatter
import cashback.model.Offer

class OfferUiModelFactory(private val formatter: AmountFormatter) {

    fun createOfferUiModel(offer: Offer, callback: () -> Unit = NoOpCallback): OfferUiModel {
        return OfferUiModel(
            iconUri = Uri.parse(offer.logoUrl),
            title = offer.brandName,
            subtitle = formatter.formatPercent(offer.percentage.toString()),
            callback = callback
        )
    }

}
