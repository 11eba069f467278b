package welriren

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as e_2
import adapter.delegate.InflaterDelegate as d_2

/**
 * Diffs by title and binds every OfferUiModel into cashback_offers_item rows.
 */
class WelriRenAdapter :
    e_2<OfferUiModel>(
        OfferDiffCallback(),
        d_2(
            CashbackOfferItemBinder,
            OfferItemMatcher,
            OffersAdapterDelegate,
            OfferLayoutInflaterProvider
        )
    )
