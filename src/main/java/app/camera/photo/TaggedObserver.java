/*
 * Routes each LiveData emission to one of twenty-one branches chosen by the tag fixed at
 * construction, casting both the target and the emitted value to the types that branch expects; a
 * mismatched pairing throws ClassCastException when a value arrives. Tags 0–19 are tested in order
 * and every other value falls to the final branch. Branches either update views on an activity or
 * fragment, write derived values into a view model's LiveData, navigate, or launch work in the
 * view model's coroutine scope. The observer keeps no state of its own beyond the tag and target,
 * so all effects land on the target.
 */
package app.camera.photo;

import android.content.res.Resources;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import app.address.detail.AddressDetailViewModel;
import app.presentation.AddressFormState;
import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;
import garteNor.GarteNorViewModel;
import cashback.details.CashbackRefundDetailsViewModel;
import app.sheet.country.CountryAdapter;
import host.ActivityCallback;
import common.CountryItem;
import common.CountryNameComparator;
import links.LinkFormatter;
import app.topup.debit.DebitCardField;
import app.topup.debit.DebitCardViewModel;
import cybelor.CountryDismissListener;
import cybelor.CountryEditorActionListener;
import cybelor.CountryFocusListener;
import cybelor.CountryIconWatcher;
import cybelor.CountryInputWatcher;
import cybelor.CountryItemClickListener;
import cybelor.RetakeClickListener;
import app.tormero.observer.DisableCarCoroutineKt;
import app.tormero.observer.DriverViewModel;
import user.address.edit.EditAddressViewModel;
import faq.question.FaqDataLoader;
import faq.question.FaqQuestionViewModel;
import app.form.field.DocumentFieldBinder;
import app.form.field.FilesField;
import app.form.field.ImageIdPredicate;
import form.Field;
import format.AmountFormatter;
import app.funds.expected.ExpectedFundsViewModel;
import image.ImageFragment;
import kotlinx.coroutines.CoroutineScope;
import app.applicant.form.Questionnaire;
import models.Account;
import app.fragment.FragmentExtensionsKt;
import card.pin.change.CardPinConfirmViewModel;
import card.pin.change.HandleErrorFunction;
import card.pin.change.SetCardPinContinuationKt;
import profile.address.ChangeAddressFragmentArgs;
import profile.address.ToChangeAddressManually;
import questionnaire.DeleteResult;
import questionnaire.QuestionnaireState;
import kyc.verification.CountriesInfo;
import student.verification.ui.StudentFlowViewModel;
import cashback.model.CashbackTransaction;
import app.transfer.QuoteViewModel;
import app.ui.util.LiveDataExtensions;
import verification.VerificationFragment;

import com.ixrevan.sns.camera.photo.presentation.SNSCybeLorActivity;
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc;
import com.ixrevan.sns.core.widget.SNSCountrySelectorView;
import com.ixrevan.sns.presentation.screen.questionnary.SNSQuestionnaireFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.money.Amount;
import tech.prirelix.global.domain.entity.user.Address;
import tech.prirelix.global.domain.type.payment.PaymentType;
import tech.prirelix.global.feature.profile.address.ChangeAddressFragment;

/* Forwards observed values to one of several targets, selected by the tag. */
public final class TaggedObserver implements Observer {
    /**
     * Read on every emission to pick the branch, so it also fixes what types target and the
     * emitted values must have.
     */
    public final int tag;
    /**
     * Held as Object and cast per branch; for tag 8 it is the MutableLiveData itself.
     */
    public final Object target;

    public TaggedObserver(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int tag = this.tag;
        if (tag == 0) {
            CameraPhotoActivity cameraPhotoActivity = (CameraPhotoActivity) this.target;
            Boolean bool = (Boolean) value;
            FrameLayout cameraView = cameraPhotoActivity.getCameraView();
            if (cameraView != null) {
                // A hidden camera view keeps its layout space. A null value throws on unboxing.
                cameraView.setVisibility(!bool.booleanValue() ? View.INVISIBLE : View.VISIBLE);
            }
        } else if (tag == 1) {
            SNSCybeLorActivity sNSCybeLorActivity = (SNSCybeLorActivity) this.target;
            CountriesInfo countriesInfo = (CountriesInfo) value;
            Map<String, String> map = countriesInfo.countries;
            // May be null; it is only compared below, never dereferenced.
            String selectedCode = countriesInfo.defaultCountryCode;
            // A null countries map is never dereferenced; a substitute is used in its place before
            // the entries are read.
            Iterable entries = kotlin.collections.CollectionsKt.toList((map == null ? kotlin.collections.MapsKt.<String, String>emptyMap() : map).entrySet());
            // collectionSizeOrDefault gives the entry count as the initial capacity, using 10 only
            // for iterables that are not collections.
            ArrayList countries = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                countries.add(new CountryItem((String) entry.getKey(), (String) entry.getValue()));
            }
            // The same sorted list feeds the icon watcher and the dropdown adapter, so both see
            // countries in one order.
            List sortedCountries = kotlin.collections.CollectionsKt.sortedWith(countries, new CountryNameComparator<>());
            Object match = null;
            Iterator iterator = sortedCountries.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // Objects.equals keeps the lookup null-tolerant; when nothing matches, countryItem
                // stays null and that null is what the input watcher, applySelectedCountry and the
                // dismiss listener receive.
                if (Objects.equals(((CountryItem) next).getCode(), selectedCode)) {
                    match = next;
                    break;
                }
            }
            CountryItem countryItem = (CountryItem) match;
            // Every step re-reads the selector and its editor and null-checks both, so a missing
            // selector or editor only skips that one listener.
            SNSCountrySelectorView countrySelector = sNSCybeLorActivity.getCountrySelector();
            if (countrySelector != null) {
                TextView editor = countrySelector.getEditor();
                if (editor != null) {
                    // addTextChangedListener appends, so each emission adds one more input watcher
                    // and one more icon watcher, while the setOn… calls below replace whatever
                    // listener was set before.
                    editor.addTextChangedListener(new CountryInputWatcher(sNSCybeLorActivity, countryItem));
                }
            }
            SNSCountrySelectorView countrySelector2 = sNSCybeLorActivity.getCountrySelector();
            if (countrySelector2 != null) {
                TextView editor = countrySelector2.getEditor();
                if (editor != null) {
                    editor.addTextChangedListener(new CountryIconWatcher(sNSCybeLorActivity, sortedCountries));
                }
            }
            CountryAdapter countryAdapter = new CountryAdapter(sNSCybeLorActivity, R.layout.sns_countries_list_item, sortedCountries);
            SNSCountrySelectorView countrySelector3 = sNSCybeLorActivity.getCountrySelector();
            if (countrySelector3 != null) {
                AutoCompleteTextView editor = countrySelector3.getEditor();
                if (editor != null) {
                    editor.setAdapter(countryAdapter);
                }
            }
            // Runs after the adapter is attached and before the focus, click, editor-action,
            // item-click and dismiss listeners are installed.
            sNSCybeLorActivity.applySelectedCountry(countryItem);
            SNSCountrySelectorView countrySelector4 = sNSCybeLorActivity.getCountrySelector();
            if (countrySelector4 != null) {
                AutoCompleteTextView editor = countrySelector4.getEditor();
                if (editor != null) {
                    editor.setOnFocusChangeListener(new CountryFocusListener(sNSCybeLorActivity));
                }
            }
            SNSCountrySelectorView countrySelector5 = sNSCybeLorActivity.getCountrySelector();
            if (countrySelector5 != null) {
                AutoCompleteTextView editor = countrySelector5.getEditor();
                if (editor != null) {
                    editor.setOnClickListener(new RetakeClickListener(sNSCybeLorActivity, 0));
                }
            }
            SNSCountrySelectorView countrySelector6 = sNSCybeLorActivity.getCountrySelector();
            if (countrySelector6 != null) {
                AutoCompleteTextView editor = countrySelector6.getEditor();
                if (editor != null) {
                    editor.setOnEditorActionListener(new CountryEditorActionListener(sNSCybeLorActivity));
                }
            }
            SNSCountrySelectorView countrySelector7 = sNSCybeLorActivity.getCountrySelector();
            if (countrySelector7 != null) {
                AutoCompleteTextView editor = countrySelector7.getEditor();
                if (editor != null) {
                    editor.setOnItemClickListener(new CountryItemClickListener(sNSCybeLorActivity));
                }
            }
            SNSCountrySelectorView countrySelector8 = sNSCybeLorActivity.getCountrySelector();
            if (countrySelector8 != null) {
                AutoCompleteTextView editor = countrySelector8.getEditor();
                if (editor != null) {
                    editor.setOnDismissListener(new CountryDismissListener(sNSCybeLorActivity, countryItem));
                }
            }
        } else if (tag == 2) {
            ImageFragment imageFragment = (ImageFragment) this.target;
            Integer num = (Integer) value;
            View view = imageFragment.getView();
            // The title view is looked up twice, once for text and once for visibility; a fragment
            // without a view skips both.
            TextView textView = view == null ? null : (TextView) view.findViewById(R.id.sns_title);
            if (textView != null) {
                // A value of 0 clears the text; a non-zero value picks a title through
                // getTitleText and passes it through LinkFormatter with the fragment's context.
                textView.setText((num == null || num.intValue() != 0) ? LinkFormatter.format(imageFragment.getTitleText(num.intValue()), imageFragment.requireContext()) : null);
            }
            View currentView = imageFragment.getView();
            TextView titleView = null;
            if (currentView != null) {
                titleView = (TextView) currentView.findViewById(R.id.sns_title);
            }
            if (titleView != null) {
                // INVISIBLE keeps the title's layout space. Example: 0 gives null text and
                // INVISIBLE; 2 gives the formatted title and VISIBLE.
                titleView.setVisibility(num != null && num.intValue() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        } else if (tag == 3) {
            SNSQuestionnaireFragment sNSQuestionnaireFragment = (SNSQuestionnaireFragment) this.target;
            DeleteResult deleteResult = (DeleteResult) value;
            SNSQuestionnaireFragment.Companion companion = SNSQuestionnaireFragment.d;
            String itemId = deleteResult.getItemId();
            List<String> imageIds = deleteResult.getImageIds();
            Field field = sNSQuestionnaireFragment.G(itemId);
            // The two instanceof checks are independent; a field matching neither type only gets
            // the loading reset below.
            if (field instanceof DocumentFieldBinder) {
                DocumentFieldBinder documentFieldBinder = (DocumentFieldBinder) field;
                // Rendering null clears the shown document, the file-selected callback gets the
                // field type's id, then the field writes into the questionnaire, which is handed
                // back to the state.
                documentFieldBinder.renderDocument(null);
                documentFieldBinder.getOnFileSelected().invoke(documentFieldBinder.getState().getFieldType().getId());
                QuestionnaireState state = sNSQuestionnaireFragment.B();
                Questionnaire questionnaire = sNSQuestionnaireFragment.B().getQuestionnaire();
                // collect must run before update so the state receives the questionnaire with this
                // field's answer already in it.
                documentFieldBinder.collect(questionnaire);
                state.update(questionnaire);
            }
            if (field instanceof FilesField) {
                FilesField filesField = (FilesField) field;
                String answer = filesField.getField().getFieldType().getId();
                Set<RemoteIdDoc> files = filesField.getFiles();
                if (files != null) {
                    // Removes in place every file that ImageIdPredicate matches against the
                    // deleted image ids; a null set is left alone and the field is still
                    // re-rendered.
                    kotlin.collections.CollectionsKt.removeAll(files, new ImageIdPredicate(imageIds));
                }
                filesField.render();
                filesField.getOnFilesChanged().invoke(answer);
                QuestionnaireState state2 = sNSQuestionnaireFragment.B();
                Questionnaire questionnaire2 = sNSQuestionnaireFragment.B().getQuestionnaire();
                filesField.collect(questionnaire2);
                state2.update(questionnaire2);
            }
            // Runs for every delete result, whichever field type matched.
            sNSQuestionnaireFragment.B().setLoading(false);
        } else if (tag == 4) {
            VerificationFragment verificationFragment = (VerificationFragment) this.target;
            Boolean bool2 = (Boolean) value;
            // Stays null unless the fragment's activity implements ActivityCallback; detached or
            // otherwise hosted fragments leave loading untouched.
            ActivityCallback activityCallback = null;
            FragmentActivity activity = verificationFragment.getActivity();
            if (activity instanceof ActivityCallback) {
                activityCallback = (ActivityCallback) activity;
            }
            if (activityCallback != null) {
                activityCallback.setLoading(bool2);
            }
        } else if (tag == 5) {
            AddressDetailViewModel addressDetailViewModel = (AddressDetailViewModel) this.target;
            String city = (String) value;
            addressDetailViewModel.cityInput.setValue(null);
        } else if (tag == 6) {
            GarteNorViewModel garteNorViewModel = (GarteNorViewModel) this.target;
            String input = (String) value;
            // The name is the key of the field whose option picker is open.
            String name = garteNorViewModel.pickerEvent.getValue() != null ? garteNorViewModel.pickerEvent.getValue().getSecond().getKey() : null;
            // Both must be present: with no open picker or a null input nothing is selected.
            if (name != null && input != null) {
                garteNorViewModel.selectValue(name, input);
            }
        } else if (tag == 7) {
            QuoteViewModel quoteViewModel = (QuoteViewModel) this.target;
            Account account = (Account) value;
            // The sending currency follows the currency of the emitted account's balance.
            quoteViewModel.sendingCurrency.setValue(account.getBalance().getCurrency());
        } else if (tag == 8) {
            ((MutableLiveData) this.target).setValue(Boolean.valueOf((PaymentType) value == PaymentType.REGULAR));
        } else if (tag == 9) {
            CardPinConfirmViewModel cardPinConfirmViewModel = (CardPinConfirmViewModel) this.target;
            String pin = (String) value;
            // A null PIN is ignored, and so is a blank one.
            if (pin != null && !kotlin.text.StringsKt.isBlank(pin)) {
                // Every non-blank PIN first sets loading to FALSE, whatever its length.
                cardPinConfirmViewModel.getLoading().setValue(Boolean.FALSE);
                // Only four-character input goes further; any other length leaves the error
                // message and PIN state untouched.
                if (pin.length() == 4) {
                    // Compared with the stored PIN read through requireValue; a match launches
                    // setCardPin in the view model's scope with HandleErrorFunction for errors,
                    // and a mismatch sets loading back to TRUE. Example: stored 1234, typed 1234
                    // launches the call; typed 1243 sets TRUE.
                    if (Objects.equals(pin, LiveDataExtensions.requireValue(cardPinConfirmViewModel.getPinCode()))) {
                        cardPinConfirmViewModel.executeIn(ViewModelKt.getViewModelScope(cardPinConfirmViewModel), cardPinConfirmViewModel.getRepository(), true, new HandleErrorFunction(cardPinConfirmViewModel), null, null, continuation -> SetCardPinContinuationKt.setCardPin(cardPinConfirmViewModel, pin, continuation));
                    } else {
                        cardPinConfirmViewModel.getLoading().setValue(Boolean.TRUE);
                    }
                    // Cleared for both the matching and the mismatching four-character case.
                    cardPinConfirmViewModel.getErrorMessage().setValue(null);
                }
            }
        } else if (tag == 10) {
            StudentFlowViewModel studentFlowViewModel = (StudentFlowViewModel) this.target;
            Resources.Theme theme = (Resources.Theme) value;
            MutableLiveData options = studentFlowViewModel.getOptions();
            Calendar startCalendar = Calendar.getInstance(Locale.getDefault());
            // The list runs from 100 years back to 100 years ahead, inclusive: 201 entries.
            startCalendar.add(Calendar.YEAR, -100);
            int year = startCalendar.get(Calendar.YEAR);
            Calendar endCalendar = Calendar.getInstance(Locale.getDefault());
            endCalendar.add(Calendar.YEAR, 100);
            int lastYear = endCalendar.get(Calendar.YEAR);
            ArrayList years = new ArrayList<>();
            // The loop adds the year before testing it against lastYear, so both ends are
            // included. Example: with current year Y the list runs Y−100 … Y+100, 201 entries.
            if (year <= lastYear) {
                while (true) {
                    int nextYear = year + 1;
                    years.add(Integer.valueOf(year));
                    if (year == lastYear) {
                        break;
                    }
                    year = nextYear;
                }
            }
            options.setValue(years);
            studentFlowViewModel.getTotalCount().setValue(100);
            // Index 100 of that list is the current year, so the selection starts there;
            // totalCount is set to the literal 100.
            studentFlowViewModel.getSelectedCount().setValue(studentFlowViewModel.getOptions().getValue().get(100));
        } else if (tag == 11) {
            CashbackRefundDetailsViewModel cashbackRefundDetailsViewModel = (CashbackRefundDetailsViewModel) this.target;
            CashbackTransaction cashbackTransaction = (CashbackTransaction) value;
            // The cashback amount goes through the view model's amount formatter, and the
            // transaction date becomes the day-month-year subtitle.
            cashbackRefundDetailsViewModel.getAmountText().setValue(cashbackRefundDetailsViewModel.getAmountFormatter().format(cashbackTransaction.getCashbackAmount()));
            cashbackRefundDetailsViewModel.getSubtitle().setValue(cashbackRefundDetailsViewModel.getDateFormatter().formatDayMonthYear(cashbackTransaction.getTransactionDate()));
        } else if (tag == 12) {
            FaqQuestionViewModel faqQuestionViewModel = (FaqQuestionViewModel) this.target;
            String faqKey = (String) value;
            CoroutineScope scope = ViewModelKt.getViewModelScope(faqQuestionViewModel);
            FaqDataLoader faqDataLoader = new FaqDataLoader(faqQuestionViewModel, faqKey);
            // Launched under the key "faqData" through the view model's job holder; FaqDataLoader
            // carries the emitted key into the load.
            faqQuestionViewModel.getJobs().launch("faqData", scope, faqDataLoader);
        } else if (tag == 13) {
            ChangeAddressFragment changeAddressFragment = (ChangeAddressFragment) this.target;
            Address address = (Address) value;
            // The identification token comes from the fragment's navigation args and travels with
            // the emitted address to the manual-change destination.
            String identificationToken = ((ChangeAddressFragmentArgs) changeAddressFragment.identificationArgs.getValue()).getIdentificationToken();
            FragmentExtensionsKt.navigateSafely(changeAddressFragment, new ToChangeAddressManually(identificationToken, address));
        } else if (tag == 14) {
            DebitCardViewModel debitCardViewModel = (DebitCardViewModel) this.target;
            String expiry = (String) value;
            // cardExpiry is set to null on each emission before the length check.
            debitCardViewModel.getCardExpiry().setValue(null);
            int length = expiry.length();
            Integer maxLength = debitCardViewModel.getExpiryMaxLength().getValue();
            // Focus moves to CARD_DATE only when the input length equals the max exactly; a null
            // max never matches. Example: max 5 and a 5-character input gives CARD_DATE, 4
            // characters gives nothing.
            if (maxLength != null && length == maxLength.intValue()) {
                debitCardViewModel.getFocusFieldResult().setValue(DebitCardField.CARD_DATE);
            }
        } else if (tag == 15) {
            EditAddressViewModel editAddressViewModel = (EditAddressViewModel) this.target;
            // A null address shows the enter-manually title; any non-null address shows the
            // residential-address title.
            editAddressViewModel.setTitleResId((Address) value == null ? R.string.onboarding_label_enterAddressManually : R.string.onboarding_label_yourResidentialAddress);
        } else if (tag == 16) {
            ExpectedFundsViewModel expectedFundsViewModel = (ExpectedFundsViewModel) this.target;
            Resources.Theme theme2 = (Resources.Theme) value;
            // The greater-than-3000 label embeds 3000 EUR as formatted by the view model's
            // formatter, resolved through the emitted theme's resources.
            expectedFundsViewModel.getRangeOver3000Label().setValue(theme2.getResources().getString(R.string.onboarding_expectedFunds_greaterThan3000, expectedFundsViewModel.getAmountFormatter().formatAmount(new Amount(new BigDecimal(3000), Currency.getInstance("EUR")))));
        } else if (tag == 17) {
            DriverViewModel driverViewModel = (DriverViewModel) this.target;
            // Only the exact string ACTION_CONFIRM starts disableCar in the view model's scope
            // with no error handler; any other value, null included, is ignored.
            if (Objects.equals((String) value, "ACTION_CONFIRM")) {
                driverViewModel.executeIn(ViewModelKt.getViewModelScope(driverViewModel), driverViewModel.repository, true, null, null, null, continuation -> DisableCarCoroutineKt.disableCar(driverViewModel, continuation));
            }
        } else if (tag == 18) {
            BaseActivity baseActivity = (BaseActivity) this.target;
            // The emitted Integer is a navigation destination id, navigated to with no arguments
            // and no options.
            int destinationId = (Integer) value;
            baseActivity.getNavController().navigate(destinationId, null, null);
        } else if (tag == 19) {
            ViewModelFragment viewModelFragment = (ViewModelFragment) this.target;
            String route = (String) value;
            // The emitted string is handed to the fragment's navigator as a route.
            viewModelFragment.getNavigator().navigate(route);
        } else {
            // Tag 20 and every other value outside 0–19 land here; each emission clears the second
            // address line's error.
            AddressFormState addressFormState = (AddressFormState) this.target;
            String line2 = (String) value;
            addressFormState.getLine2ErrorLiveData().setValue(null);
        }
    }
}
