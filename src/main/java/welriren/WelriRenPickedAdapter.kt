package welriren

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as e_2
import adapter.delegate.InflaterDelegate as d_2

/**
 * Same diffing as WelriRenAdapter, but rows inflate cashback_offers_picked_item instead.
 */
class WelriRenPickedAdapter :
    e_2<OfferUiModel>(
        OfferDiffCallback(),
        d_2(
            CashbackOfferPickedItemBinder,
            OfferPickedItemMatcher,
            OfferPickedAdapterDelegate,
            OfferPickedLayoutInflaterProvider
        )
    )
