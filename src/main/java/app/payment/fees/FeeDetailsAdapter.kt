/*
 * List adapter for FeeDetailsModel rows, built from one delegate that combines the inflater,
 * matcher, setup and inflater-provider objects.
 */
package app.payment.fees

import adapter.AdapterBase
import adapter.delegate.InflaterDelegate

class FeeDetailsAdapter :
    AdapterBase<List<FeeDetailsModel>>(InflaterDelegate(
        FeeDetailsItemInflater,
        FeeDetailsItemMatcher,
        FeeDetailsItemSetup,
        LayoutInflaterProvider
    ))
