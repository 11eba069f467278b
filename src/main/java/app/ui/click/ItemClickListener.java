/*
 * Click listener for an account list row: it reads the row model from the host binding and, when
 * one is bound, marks that row's account as selected in its view model.
 */
package app.ui.click;

import accounts.AccountItem;

public final class ItemClickListener implements android.view.View.OnClickListener {

    public interface ItemHost {

    }

    public final ItemHost host;





    public ItemClickListener(ItemHost host, int index) {


        this.host = host;
    }

    @Override
    public void onClick(android.view.View view) {
        // The host must be the generated ItemBindingImpl, otherwise this cast throws
        // ClassCastException.
        AccountItem hold = (AccountItem) ((bindings.ItemBindingImpl) host).model;
        boolean hasItem = hold != null;
        if (hasItem) {
            AccountItem item = hold;
            item.viewModel.selectedAccount.setValue(item.account);
        }
    }
}
