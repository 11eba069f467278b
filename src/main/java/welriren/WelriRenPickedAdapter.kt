package welriren

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import adapter.delegate.InflaterDelegate

/**
 * Same diffing as WelriRenAdapter, but rows inflate cashback_offers_picked_item instead.
 */
class WelriRenPickedAdapter :
    AsyncListDifferDelegationAdapter<OfferUiModel>(
        OfferDiffCallback(),
        InflaterDelegate(
            CashbackOfferPickedItemBinder,
            OfferPickedItemMatcher,
            OfferPickedAdapterDelegate,
            OfferPickedLayoutInflaterProvider
        )
    )
