/*
 * Handles two kinds of clicks selected by kind. For a support sheet item, it runs the item's own
 * click action if one is set. Otherwise it opens the item value as a web link or mail address
 * through the sheet's context, and logs when that did not succeed. For an account click, it
 * updates the home view model's selected account and scroll position, but only while the active
 * card state allows it.
 */
package app.sheet;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.applicant.SupportItem;
import app.gardetec.IntArrayUtil;
import app.home.HomeState;
import app.home.HomeViewModel;
import app.logging.Logger;
import kotlin.jvm.functions.Function1;
import links.LinkFormatter;
import models.Account;
import kotlin.Unit;
import util.ObjectUtils;

import java.util.List;

public final class SupportItemClickListener implements View.OnClickListener {
    /**
     * Either the support item or the home view model, depending on kind.
     */
    public final Object target;
    /**
     * Either the sheet showing the item or the clicked account, depending on kind.
     */
    public final Object payload;
    // 0: click on a support item of the sheet, anything else: click on an account
    public final int kind;

    public SupportItemClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }


    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                SupportItem supportItem = (SupportItem) target;
                SupportBottomSheet sheet = (SupportBottomSheet) payload;

                // requireContext throws if the sheet is not attached, before any action or link
                // handling runs.
                Context context = sheet.requireContext();

                // Starts true so that a custom click action counts as handled and is never logged.
                boolean openLinkResult = true;
                Function1<SupportItem, Unit> action = supportItem.clickAction;
                if (action != null) {
                    action.invoke(supportItem);
                } else {
                    // 0: web address, 1: e-mail address
                    switch (IntArrayUtil.decrement(supportItem.type)) {
                        case 0: {
                            String stringUri = supportItem.value;
                            if (!stringUri.startsWith("https://") &&
                                    !stringUri.startsWith("http://")) {
                                stringUri = ObjectUtils.format("http://", stringUri);
                            }

                            Uri uri = Uri.parse(stringUri);
                            // The boolean returned here alone decides whether the message below is
                            // logged.
                            openLinkResult = LinkFormatter.openUri(context, uri);
                            break;
                        }

                        case 1: {
                            Uri uri = Uri.parse(ObjectUtils.format("mailto:", supportItem.value));
                            openLinkResult = LinkFormatter.openUri(context, uri);
                            break;
                        }

                        // Any other item type opens nothing and is logged as unresolved.
                        default:
                            openLinkResult = false;
                    }
                }

                if (!openLinkResult) {
                    Logger.BroadcastTree.log(
                            "The SDK is not possible to resolve a click on support item (" + supportItem + ")",
                            new Object[0]);
                }
                break;
            }

            default: {
                HomeViewModel viewModel = (HomeViewModel) target;
                Account selectedAccount = (Account) payload;

                // Stays 0 when the account list is null; indexOf returns -1 for an account not in
                // the list, and that -1 is posted as the scroll position.
                int accountIndex = 0;
                // The click is applied only while hasActiveCard holds Initial or OtherAccountOpened. In any other
                // state it does nothing.
                if (ObjectUtils.areEqual(viewModel.getHasActiveCard().getValue(), HomeState.Initial.INSTANCE)
                        || ObjectUtils.areEqual(viewModel.getHasActiveCard().getValue(), HomeState.OtherAccountOpened.INSTANCE)) {

                    // The selection is set even when the account list is null, in which case no
                    // scroll position is posted.
                    viewModel.getSelectedAccountSubject().setValue(selectedAccount);
                    List<Account> accounts = viewModel.getAccountList().getValue();
                    if (accounts != null) {
                        accountIndex = accounts.indexOf(selectedAccount);
                        viewModel.getScrollPosition().setValue(Integer.valueOf(accountIndex));
                    }
                }
            }


        }


    }
}
