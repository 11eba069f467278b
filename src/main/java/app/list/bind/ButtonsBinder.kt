package app.list.bind

import adapter.delegate.BindingViewHolder
import app.ui.binding4.SalaryFormBinding

/**
 * The rows below the methods: a manual bank transfer and a salary transfer to the account.
 */
internal class ButtonsBinder(
    private val holder: BindingViewHolder<TopUpItem.FooterItem, SalaryFormBinding>,
    private val adapter: TopUpPaymentMethodAdapter
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val binding = holder.binding
        binding.setViewModel(adapter.listener)
        binding.manualRow.setOnClickListener { adapter.listener.onManualTransferClick() }
        binding.salaryRow.setOnClickListener { adapter.listener.onSalaryClick() }
    }
}
