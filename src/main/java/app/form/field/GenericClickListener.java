/*
 * Shares one click-listener class across five screens: type picks the action, and target and
 * argument carry what that action needs. Each branch casts both fields to the types its creator
 * supplied, so a mismatched pairing fails with ClassCastException at click time. The actions are
 * forwarding a form value, clearing a currency search, opening limit details, running a callback
 * and then closing a bottom sheet, and passing a cashback transaction to a row click handler.
 */
package app.form.field;

import android.view.View;

import app.binding6.PaymentPayBeneficiaryCurrencyFragmentBinding;

import app.ui.base.ViewModelFragment;

import torsario.TorsaRioViewModel;

import cashback.model.CashbackTransaction;

import cashback.transactions.TransactionsAdapter;

import kotlin.jvm.functions.Function0;

import membership.billing.FeesAndLimits;

import membership.limits.list.UsageLimitsAdapter;

import tech.prirelix.global.feature.bankTransfer.currency.TorsaRioFragment;

public final class GenericClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public GenericClickListener(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 3 have their own cases; any other value is treated as the transaction row
        // case.
        switch (this.type) {
            case 0:
                DocumentFieldBinder binder = (DocumentFieldBinder) this.target;
                String value = (String) this.argument;
                binder.getOnValueChange().invoke(value);
                return;
            case 1:
                ViewModelFragment fragment = (TorsaRioFragment) this.target;
                PaymentPayBeneficiaryCurrencyFragmentBinding binding = (PaymentPayBeneficiaryCurrencyFragmentBinding) this.argument;
                ((TorsaRioViewModel) fragment.getViewModel()).clearSearchQuery();
                binding.searchField.clearFocus();
                return;
            case 2:
                UsageLimitsAdapter adapter = (UsageLimitsAdapter) this.target;
                FeesAndLimits item = (FeesAndLimits) this.argument;
                // The limit's code, not the item itself, is sent with the navigation event.
                adapter.viewModel.getNavigateToLimitDetailsEvent().call(item.getCode());
                return;
            case 3:
                Function0 action = (Function0) this.target;
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) this.argument;
                // The callback runs before the sheet is dismissed.
                action.invoke();
                dialog.dismiss();
                return;
            default:
                TransactionsAdapter.RefundInfoViewHolder holder = (TransactionsAdapter.RefundInfoViewHolder) this.target;
                CashbackTransaction transaction = (CashbackTransaction) this.argument;
                holder.getOnItemClick().invoke(transaction);
                return;
        }
    }
}
