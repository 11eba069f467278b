/*
 * Routes a view click to one of five screen actions chosen by kind, which is fixed at construction
 * along with two captured objects, target and subject, whose types depend on kind. Kind 0
 * validates and sends a verification contact, kind 1 picks a membership plan, kind 2 copies a
 * config code into a view model, kind 3 reports a chosen tax residence, and every other kind
 * passes a cashback transaction to its holder's item callback. Each branch casts target and
 * subject to the types it expects, so a mismatched kind and pair throws ClassCastException on the
 * first click.
 */
package app.observers;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import app.cardplan2.PlanAdapter;
import app.cardplan2.PlanPromoUiModel;
import app.cardplan2.SelectCardPlanViewModel;
import app.kyc2.TaxResidence;
import app.calrator.CalraTorCountryViewModel;
import app.ui.base.BaseViewModel;
import cashback.model.CashbackTransaction;
import cashback.transactions.TransactionsAdapter;
import membership.limits.list.MembershipSubConfigAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.regex.Pattern;

import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig;
import tech.prirelix.global.domain.type.plan.MembershipPlanType;
import tech.prirelix.global.feature.user.finance.tax.country.CalraTorCountryFragment;

public final class ActionClickDispatcher implements View.OnClickListener {

    /**
     * Owner of the action: the identifier type, view holder, adapter or fragment, depending on
     * kind.
     */
    public final Object target;

    /**
     * Second object the action needs, such as the fragment, plan, config, residence or
     * transaction; its type also depends on kind.
     */
    public final Object subject;

    /**
     * Selects the branch in onClick; every value above 3 falls to the default branch.
     */
    public final int kind;

    public ActionClickDispatcher(Object target, Object subject, int kind) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    ValidationIdentifierType type = (ValidationIdentifierType) target;
                    SendVerificationFragment this_ = (SendVerificationFragment) subject;
                    // Ordinal 0 takes the email path and ordinal 1 the phone path; any other
                    // ordinal makes the click do nothing.
                    int ordinal = type.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            // The phone number is sent without any format check; the button is
                            // disabled before the coroutine starts, so further clicks cannot
                            // launch another send while it stays disabled.
                            Button continueButton = this_.getContinueButton();
                            if (continueButton != null) {
                                continueButton.setEnabled(false);
                            }
                            LoadedDataViewModel viewModel = this_.getViewModel();
                            String itype = type.getValue();
                            View rootView = this_.getView();
                            EditText phoneInput;
                            if (rootView == null) {
                                phoneInput = null;
                            } else {
                                // The phone field is looked up in the fragment's current root
                                // view; with no view yet the input is treated as absent.
                                phoneInput = (TextInputEditText) rootView.findViewById(R.id.sns_phone_id);
                            }
                            String contact = String.valueOf(phoneInput == null ? null : phoneInput.getText());
                            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendCodeTask(viewModel, itype, contact, null));
                        }
                    } else {
                        EditText editInput = this_.getEmailIdInput();
                        String email;
                        Editable etext;
                        // A missing field or missing text becomes "", which never matches the
                        // pattern below, so an empty input shows the error.
                        if (editInput == null || (etext = editInput.getEditableText()) == null
                                || (email = etext.toString()) == null) {
                            email = "";
                        }
                        // Case-insensitive pattern needing a local part, an @, a domain and a
                        // final label of 2 to 64 letters: text ending in ".co" passes, while text
                        // ending in ".c" fails because its last label has one letter.
                        boolean match = Pattern.compile("^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}$", Pattern.CASE_INSENSITIVE)
                                .matcher(email).matches();
                        if (match) {
                            TextInputLayout emailLayout = this_.getEmailLayout();
                            if (emailLayout != null) {
                                emailLayout.setError(null);
                            }
                        } else {
                            TextInputLayout emailLayout = this_.getEmailLayout();
                            if (emailLayout != null) {
                                emailLayout.setError(this_.resolveText(R.string.sns_confirmation_contact_email_isNotValid));
                            }
                        }
                        // Only a valid address disables the button and sends; an invalid one keeps
                        // the button enabled so the user can correct it.
                        if (match) {
                            Button continueButton = this_.getContinueButton();
                            if (continueButton != null) {
                                continueButton.setEnabled(false);
                            }
                            LoadedDataViewModel viewModel = this_.getViewModel();
                            String itype = type.getValue();
                            // The address is read again from the same field here rather than
                            // reusing the validated string.
                            EditText emailInput = this_.getEmailIdInput();
                            String contact = String.valueOf(emailInput == null ? null : emailInput.getText());
                            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendCodeTask(viewModel, itype, contact, null));
                        }
                    }
                }
                break;
            case 1:
                {
                    PlanAdapter.PlanViewHolder holder = (PlanAdapter.PlanViewHolder) target;
                    PlanPromoUiModel data = (PlanPromoUiModel) subject;
                    SelectCardPlanViewModel vmodel = holder.getListener();
                    // Choosing EVERY1 while cardNumbers already contains M2M fires reloadEvent and
                    // skips goPlanWhenPossible. A null list is replaced by kotlin.collections.CollectionsKt.emptyList() before the
                    // check.
                    if (data.getType() == MembershipPlanType.EVERY1) {
                        List<MembershipPlanType> list = vmodel.getCardNumbers().getValue();
                        if ((list == null ? kotlin.collections.CollectionsKt.emptyList() : list).contains(MembershipPlanType.M2M)) {
                            vmodel.getReloadEvent().setValue(kotlin.Unit.INSTANCE);
                            return;
                        }
                    }
                    // Any other plan type, or EVERY1 without M2M already present, goes to
                    // goPlanWhenPossible with the second flag false.
                    vmodel.goPlanWhenPossible(data.getType(), false);
                }
                break;
            case 2:
                {
                    MembershipSubConfigAdapter adapter = (MembershipSubConfigAdapter) target;
                    MembershipSubConfig config = (MembershipSubConfig) subject;
                    // Writes the tapped config's code into the view model's code input, so
                    // anything observing that value sees the selection.
                    adapter.getViewModel().getCodeInput().setValue(config.getCode());
                }
                break;
            case 3:
                {
                    CalraTorCountryFragment this_ = (CalraTorCountryFragment) target;
                    TaxResidence residence = (TaxResidence) subject;
                    // The fragment's view model is cast to CalraTorCountryViewModel; a view model
                    // of another type throws here.
                    CalraTorCountryViewModel viewModel = (CalraTorCountryViewModel) this_.getViewModel();
                    viewModel.onResidenceSelected(residence);
                }
                break;
            default:
                // Kinds other than 0 to 3 reach this branch, handing the tapped transaction to the
                // holder's click callback.
                TransactionsAdapter.ZalleRenViewHolder zalleRenViewHolder = (TransactionsAdapter.ZalleRenViewHolder) target;
                CashbackTransaction item = (CashbackTransaction) subject;
                zalleRenViewHolder.getOnItemClick().invoke(item);
                break;
        }
    }
}
