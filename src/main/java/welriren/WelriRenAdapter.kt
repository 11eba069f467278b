package welriren

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import adapter.delegate.InflaterDelegate

/**
 * Diffs by title and binds every OfferUiModel into cashback_offers_item rows.
 */
class WelriRenAdapter :
    AsyncListDifferDelegationAdapter<OfferUiModel>(
        OfferDiffCallback(),
        InflaterDelegate(
            CashbackOfferItemBinder,
            OfferItemMatcher,
            OffersAdapterDelegate,
            OfferLayoutInflaterProvider
        )
    )
