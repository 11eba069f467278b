package welriren

import kh.e_2
import adapter.delegate.d_2

/**
 * Same diffing as WelriRenAdapter, but rows inflate cashback_offers_picked_item instead.
 */
class WelriRenPickedAdapter :
    e_2<OfferUIModel>(
        OfferDiffCallback(),
        d_2(
            CashbackOfferPickedItemBinder,
            OfferPickedItemMatcher,
            OfferPickedAdapterDelegate,
            OfferPickedLayoutInflaterProvider
        )
    )
