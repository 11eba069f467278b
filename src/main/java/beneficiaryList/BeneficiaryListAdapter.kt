/*
 * Renders beneficiaries in a diffing list adapter. Each bind fills the holder's reused
 * BeneficiaryItemState from one Beneficiary and hands that state to the row binding as its view
 * model. Clicks go to forwarding lambdas that read detailsCallback or removeCallback only at click
 * time, so callbacks assigned after binding still take effect.
 */
package beneficiaryList

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import beneficiary.Beneficiary
import app.binding6.PaymentBeneficiaryListItemBinding
import tech.prirelix.global.R
import java.util.Locale

class BeneficiaryListAdapter :
    ListAdapter<Beneficiary, BeneficiaryViewHolder>(BeneficiaryDiffCallback()) {

    var detailsCallback: ((String) -> Unit)? = null
    var removeCallback: ((String) -> Unit)? = null
    var removeBeneficiaryCallback: ((String) -> Unit)? = null


    /**
     * Every position gets the same view type, so all rows share one holder pool.
     */
    override fun getItemViewType(position: Int): Int {
        return 4001
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BeneficiaryViewHolder {
        val inflater = LayoutInflater.from(group.context)
        val binding: PaymentBeneficiaryListItemBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.payment_beneficiary_list_item,
            group,
            false
        )

        return BeneficiaryViewHolder(binding)
    }


    override fun onBindViewHolder(holder: BeneficiaryViewHolder, position: Int) {
        val beneficiary = getItem(position)
        val details = ::DetailsClickLambda.invoke(this)
        val remove = ::RemoveClickLambda.invoke(this)

        // Every state field is overwritten here, so a recycled holder never keeps the previous
        // row's values.
        holder.state.apply {
            beneficiaryId = beneficiary.id
            val context = holder.itemView.context

            // The IBAN is preferred; the account number is shown only when there is no IBAN.
            subtitle = when {

                // Keys match regardless of case. A key "Iban" uppercases to "IBAN", so data
                // {"Iban": "X1"} formats "X1". If the first matching key maps to null, an empty
                // value is formatted, and with neither key the subtitle is empty.
                beneficiary.data.map { it.key.uppercase(Locale.UK) }.contains("IBAN") ->
                    context.getString(R.string.payment_label_ibanInfo,
                        beneficiary.data.keys.firstOrNull {
                            it.uppercase(Locale.UK) == "IBAN"
                        }?.let {
                            beneficiary.data[it]
                        } ?: "")


                beneficiary.data.map { it.key.uppercase(Locale.UK) }.contains("NUMBER") ->
                    context.getString(R.string.payment_label_accountInfo,
                        beneficiary.data.keys.firstOrNull {
                            it.uppercase(Locale.UK) == "NUMBER"
                        }?.let {
                            beneficiary.data[it]
                        } ?: "")

                else -> ""
            }

            title = SpannableStringBuilder(beneficiary.userName)
            onDetailsClick = details
            onRemoveClick = remove
            // executePendingBindings applies the new state at once instead of on the next frame,
            // so the row is correct before it is measured or reused.
            holder.binding.setViewModel(this)
            holder.binding.executePendingBindings()
        }

    }
}
