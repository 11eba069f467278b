package welriren

import kh.e_2
import adapter.delegate.d_2

/**
 * Diffs by title and binds every OfferUIModel into cashback_offers_item rows.
 */
class WelriRenAdapter :
    e_2<OfferUIModel>(
        OfferDiffCallback(),
        d_2(
            CashbackOfferItemBinder,
            OfferItemMatcher,
            OffersAdapterDelegate,
            OfferLayoutInflaterProvider
        )
    )
