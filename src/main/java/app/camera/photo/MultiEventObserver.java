/*
 * Routes LiveData emissions to one of 15 handlers (cases 0 to 13 plus a default), chosen by the
 * kind given at construction. Target and payload are cast to the types each branch expects. The
 * handlers cover header visibility, progress and loading display, questionnaire document uploads,
 * input validation flags, card-number and CVV length limits, address syncing and route navigation.
 * No state is kept between calls beyond the two final fields.
 */
package app.camera.photo;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import accountcurrency.picker.AccountCurrencyPickerViewModel;
import accountcurrency.picker.ObserveAccountsCurrenciesSuspend;
import app.address.detail.AddressDetailViewModel;
import app.applicant.form.Questionnaire;
import app.ui.base.BaseActivity;
import app.ui.base.ViewModelFragment;
import garteNor.BeneficiaryAdapter;
import host.ActivityCallback;
import judo.payment.CardScheme;
import app.changeemail.ChangeEmailViewModel;
import phone.ChangePhoneOtpViewModel;
import renbeTor.RenbeTorViewModel;
import app.topup.debit.DebitCardField;
import app.topup.debit.DebitCardViewModel;
import ui.requiredocuments.RequireDocumentsFragment;
import user.address.edit.EditAddressViewModel;
import form.Field;
import app.form.field.DocumentFieldBinder;
import app.form.field.FilesField;
import app.icons.CountryIconsKt;
import app.otp.BaseOtpViewModel;
import questionnaire.QuestionnaireState;
import questionnaire.UploadResult;
import app.residence.AddResidenceViewModel;
import ssn.ui.UsSocialSecurityNumberViewModel;

import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc;
import com.ixrevan.sns.presentation.screen.questionnary.SNSQuestionnaireFragment;

import java.util.List;
import java.util.Set;

import tech.prirelix.global.domain.entity.country.Country;
import tech.prirelix.global.domain.entity.user.Address;

/**
 * Shared LiveData observer; {@code kind} selects which handler runs for {@code target}.
 */
public final class MultiEventObserver implements Observer {
    /**
     * Picks the branch. Values outside 0 to 13 run the default loading handler.
     */
    public final int kind;
    /**
     * The object each branch casts and acts on. Its type must match the branch chosen by kind.
     */
    public final Object target;

    /**
     * No validation happens here; a mismatched target fails on the first emission.
     */
    public MultiEventObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                CameraPhotoActivity hostActivity = (CameraPhotoActivity) this.target;
                Boolean isVisible = (Boolean) obj;
                View headerView = hostActivity.getHeaderView();
                if (headerView != null) {
                    // INVISIBLE keeps the header's space in the layout, so hiding it does not
                    // shift the views below, unlike GONE.
                    headerView.setVisibility(isVisible.booleanValue() ? View.VISIBLE : View.INVISIBLE);
                }
                return;
            }
            case 1: {
                RequireDocumentsFragment requireDocumentsFragment = (RequireDocumentsFragment) this.target;
                Boolean isLoading = (Boolean) obj;
                // Progress reaches the activity only if it implements ActivityCallback. Otherwise,
                // or when the fragment is detached, the emission is dropped.
                ActivityCallback activityCallback = null;
                FragmentActivity activity = requireDocumentsFragment.getActivity();
                if (activity instanceof ActivityCallback) {
                    activityCallback = (ActivityCallback) activity;
                }
                if (activityCallback != null) {
                    activityCallback.showProgress(isLoading);
                }
                return;
            }
            case 2: {
                SNSQuestionnaireFragment questionnaireFragment = (SNSQuestionnaireFragment) this.target;
                UploadResult uploadResult = (UploadResult) obj;
                String itemId = uploadResult.getItemId();
                List<RemoteIdDoc> docs = uploadResult.getDocs();
                // The field is looked up by the uploaded item's id through G. Its type decides
                // between single-document and multi-file handling. If it is neither, only the
                // loading flag is reset.
                Field field = questionnaireFragment.G(itemId);
                if (field instanceof DocumentFieldBinder) {
                    DocumentFieldBinder documentFieldBinder = (DocumentFieldBinder) field;
                    // Only the first returned doc is used. With an empty list the binder gets null
                    // and renders with a null image id.
                    RemoteIdDoc remoteIdDoc = kotlin.collections.CollectionsKt.firstOrNull(docs);
                    documentFieldBinder.setDoc(remoteIdDoc);
                    String imageId = null;
                    if (remoteIdDoc != null) {
                        imageId = remoteIdDoc.getImageId();
                    }
                    documentFieldBinder.renderDocument(imageId);
                    // The field's type id is reported through onFileSelected after rendering.
                    documentFieldBinder.getOnFileSelected().invoke(documentFieldBinder.getState().getFieldType().getId());
                    QuestionnaireState questionnaireState = questionnaireFragment.B();
                    Questionnaire questionnaire = questionnaireFragment.B().getQuestionnaire();
                    // collect runs before submit, so the questionnaire that is submitted is the
                    // one this field has just been collected into.
                    documentFieldBinder.collect(questionnaire);
                    questionnaireState.submit(questionnaire);
                }
                if (field instanceof FilesField) {
                    FilesField filesField = (FilesField) field;
                    Set files = filesField.getFiles();
                    if (files != null) {
                        // take caps the added docs at the remaining slots. With 5 uploads and 2
                        // slots left, only the first 2 are added, and the Set ignores duplicates.
                        // A null set adds nothing, but the field is still rendered and submitted.
                        files.addAll(kotlin.collections.CollectionsKt.take(docs, filesField.getRemainingSlots()));
                    }
                    filesField.render();
                    QuestionnaireState questionnaireState = questionnaireFragment.B();
                    Questionnaire questionnaire = questionnaireFragment.B().getQuestionnaire();
                    filesField.collect(questionnaire);
                    questionnaireState.submit(questionnaire);
                }
                // Loading is cleared after every upload result, whatever the field type.
                questionnaireFragment.B().setLoading(false);
                return;
            }
            case 3: {
                AddResidenceViewModel addResidenceViewModel = (AddResidenceViewModel) this.target;
                String it = (String) obj;
                // The next button is enabled only when the text passes the string provider's email
                // check.
                addResidenceViewModel.nextEnabled.setValue(addResidenceViewModel.getStringProvider().isValidEmail(it));
                return;
            }
            case 4: {
                AddressDetailViewModel addressDetailViewModel = (AddressDetailViewModel) this.target;
                String it = (String) obj;
                // The country is cleared only when the text is null or blank and a country is
                // still set. This avoids emitting a redundant null to its observers.
                if ((it == null || kotlin.text.StringsKt.isBlank(it)) && addressDetailViewModel.country.getValue() != null) {
                    addressDetailViewModel.country.setValue(null);
                }
                return;
            }
            case 5: {
                BeneficiaryAdapter.TextViewHolder fieldViewHolder = (BeneficiaryAdapter.TextViewHolder) this.target;
                String error = (String) obj;
                // The emitted string is set as the input layout's error as it is.
                fieldViewHolder.getInputLayout().setError(error);
                return;
            }
            case 6: {
                AccountCurrencyPickerViewModel pickerViewModel = (AccountCurrencyPickerViewModel) this.target;
                String it = (String) obj;
                // Starts the accounts job in viewModelScope with the emitted string. It is
                // cancelled when the view model is cleared.
                pickerViewModel.getJobs().launch("accounts", ViewModelKt.getViewModelScope(pickerViewModel), new ObserveAccountsCurrenciesSuspend(pickerViewModel, it));
                return;
            }
            case 7: {
                ChangeEmailViewModel changeEmailViewModel = (ChangeEmailViewModel) this.target;
                // The payload is ignored. The server error is cleared before loading is switched
                // on.
                changeEmailViewModel.getServerError().setValue(null);
                changeEmailViewModel.isLoading().setValue(Boolean.TRUE);
                return;
            }
            case 8: {
                BaseOtpViewModel otpViewModel = (ChangePhoneOtpViewModel) this.target;
                String newState = (String) obj;
                // Only a non-empty string clears descriptionText.
                if (newState != null && newState.length() != 0) {
                    otpViewModel.descriptionText.setValue(null);
                }
                return;
            }
            case 9: {
                DebitCardViewModel debitCardViewModel = (DebitCardViewModel) this.target;
                String it = (String) obj;
                // The stored card number is reset on every text change, before the scheme is
                // detected from the raw text.
                debitCardViewModel.getCardNumber().setValue(null);
                CardScheme detect = CardScheme.detect(it);
                MutableLiveData<Integer> cardNumberMaxLength = debitCardViewModel.getCardNumberMaxLength();
                int numberLength = detect.numberLength;
                // For a 16-digit scheme there are 4 groups with no remainder, giving 16 + 3 = 19.
                // For 15 digits, 15 / 4 = 3 and there is a remainder, giving 15 + 3 = 18.
                int groups = numberLength / 4;
                // Allow for one separator between each group of four digits
                cardNumberMaxLength.setValue(numberLength + (numberLength % 4 == 0 ? groups - 1 : groups));
                Integer cvvMaxLength = debitCardViewModel.getCvvMaxLength().getValue();
                int cvcLength = detect.cvcLength;
                // The CVV limit is written only when it differs from the current value, so
                // unchanged limits do not re-notify observers.
                if (cvvMaxLength == null || cvvMaxLength.intValue() != cvcLength) {
                    debitCardViewModel.getCvvMaxLength().setValue(detect.cvcLength);
                }
                int length = it.length();
                Integer maxLength = debitCardViewModel.getCardNumberMaxLength().getValue();
                // Focus moves on when the typed text reaches the full limit, for example 19
                // characters for a 16-digit scheme.
                if (maxLength != null && length == maxLength.intValue()) {
                    debitCardViewModel.getFocusFieldResult().setValue(DebitCardField.CARD_NUMBER);
                }
                return;
            }
            case 10: {
                EditAddressViewModel editAddressViewModel = (EditAddressViewModel) this.target;
                Address address = (Address) obj;
                // The emitted address is copied into the address store through fillFromAddress.
                editAddressViewModel.getAddressStore().fillFromAddress(address);
                return;
            }
            case 11: {
                RenbeTorViewModel renbeTorViewModel = (RenbeTorViewModel) this.target;
                Country country = (Country) obj;
                ((MutableLiveData) renbeTorViewModel.getTinLength()).setValue(country != null ? Integer.valueOf(CountryIconsKt.getFlag(country)) : null);
                return;
            }
            case 12: {
                UsSocialSecurityNumberViewModel ssnViewModel = (UsSocialSecurityNumberViewModel) this.target;
                String ssn = (String) obj;
                // Valid means exactly 9 characters. The characters themselves are not checked, and
                // a null value would throw.
                ssnViewModel.isValid().setValue(ssn.length() == 9);
                return;
            }
            case 13: {
                BaseActivity baseActivity = (BaseActivity) this.target;
                String route = (String) obj;
                // The emitted route string is passed straight to the activity's router.
                baseActivity.getRouter().navigate(route);
                return;
            }
            default: {
                ViewModelFragment viewModelFragment = (ViewModelFragment) this.target;
                Boolean isLoading = (Boolean) obj;
                // Reached for every kind outside 0 to 13. The Boolean is handed to the fragment's
                // showLoading.
                viewModelFragment.showLoading(isLoading);
                return;
            }
        }
    }
}
