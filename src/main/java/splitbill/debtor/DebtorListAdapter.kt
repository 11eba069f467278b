/*
 * Lists debtors through a single delegate that combines the row inflater, the type check, the
 * binding step and the inflater lookup.
 */
package splitbill.debtor

import adapter.AdapterBase
import adapter.delegate.InflaterDelegate

class DebtorListAdapter : AdapterBase<List<SplitBillDebtorUIModel>>(
        InflaterDelegate(
                DebtorItemInflater,
                DebtorItemPredicate,
                AddDelegateAction,
                LayoutInflaterProvider
        )
)
