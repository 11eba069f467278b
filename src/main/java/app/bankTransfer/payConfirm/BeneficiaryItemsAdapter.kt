/*
 * List adapter with one delegate for BeneficiaryDetailsModel rows, built from the inflater, the
 * type filter, the holder initialiser and the LayoutInflater provider in this package.
 */
package app.bankTransfer.payConfirm

import adapter.AdapterBase
import adapter.delegate.InflaterDelegate

class BeneficiaryItemsAdapter :
    AdapterBase<List<BeneficiaryDetailsModel>>(
        InflaterDelegate<BeneficiaryDetailsModel, BeneficiaryDetailsModel, app.binding6.PaymentPayBeneficiaryFieldItemBinding>(
            BeneficiaryItemInflater,
            BeneficiaryItemFilter,
            BeneficiaryItemsInitializer,
            ViewInflaterProvider,
        )
    )
