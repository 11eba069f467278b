/*
 * Routes each LiveData emission to one of 22 handlers (cases 0 to 20 plus a default), chosen by
 * the kind fixed at construction. Each handler casts target and the emitted value to the types it
 * expects, then acts on them. The handlers toggle panels in a camera activity's bottom sheet, push
 * values into view-model LiveData, submit lists to adapters, launch coroutine jobs or navigate.
 * Handlers share no state: each call reads only kind, target and the new value. If kind and target
 * are mismatched, the casts throw ClassCastException on the first emission, not at construction.
 */
package app.camera.photo;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.core.view.OneShotPreDrawListener;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixrevan.sns.prooface.presentation.SNSLiveness3dFaceFragment;

import models.Account;
import app.address.detail.AddressDetailViewModel;
import app.presentation.AddressFormState;
import address.search.AddressViewModel;
import app.applicant.form.RequestCodeResponse;
import app.applicantdata.ApplicantDataFragment;
import app.ui.base.BaseFragmentStringHandler;
import app.ui.base.BaseViewModelFragment;
import beneficiaryList.BeneficiaryListAdapter;
import host.ActivityCallback;
import card.pin.change.CardPinCreateViewModel;
import t70.ChangeEmailPhoneOtpViewModel;
import app.observers.CheckCodeFragment;
import content.ContentFragment;
import error.presentation.ErrorPresenter;
import app.fragment.FragmentExtensionsKt;
import image.ImageFragment;
import intro.IntroViewsBuilder;
import membership.limits.list.UsageLimitsAdapter;
import app.icons.CurrencyUtilsKt;
import b70.WelneNiaM2MViewModel;
import app.otp.BaseOtpViewModel;
import membership.billing.CustomerPlan;
import app.transfer.QuoteViewModel;
import restore.passcode.verifyphone.RestorePassCodeVerifyPhoneViewModel;
import span.SpanUtils;
import app.taskdetails.ObserveDataSuspendLambda;
import app.taskdetails.TaskDetailsViewModel;
import app.ui.util.ThemeUtils;
import topup.amount.AmountViewModel;
import feature.transactiondetails.TransactionDetailsLiveViewModel;
import app.ui.listeners2.SNSStepState;
import app.ui.listeners2.SNSStepStateKt;

import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.card.CardDesign;
import tech.prirelix.global.domain.entity.money.Amount;
import tech.prirelix.global.domain.entity.plans.AvailableCard;
import tech.prirelix.global.domain.type.card.CardMaterialType;
import tech.prirelix.global.domain.type.fx.WelveTixSourceType;
import tech.prirelix.global.feature.selraVel.add.AddContactFragment;
import tech.prirelix.global.feature.membership.welneNia.WelneNiaFragment;
import tech.prirelix.global.feature.topUp.beneficiary.BeneficiaryDetailsFragment;

import java.util.List;

/**
 * Shared LiveData observer; {@code kind} selects which handler runs for {@code target}.
 */
public final class FeatureEventObserver implements Observer {
    /**
     * Picks the switch branch in onChanged. Any value outside 0 to 20 falls through to the default
     * branch, which treats target as an AddressFormState.
     */
    public final int kind;
    /**
     * The object every branch casts and acts on. Its runtime type must be the one the branch for
     * kind expects.
     */
    public final Object target;

    /**
     * Target comes first and kind second. Neither is checked here, so a wrong pairing only shows
     * up when the first value arrives.
     */
    public FeatureEventObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every branch ends in its own return, so exactly one handler runs per emission.
        switch (this.kind) {
            case 0: {
                CameraPhotoActivity hostActivity = (CameraPhotoActivity) this.target;
                CameraViewModel.ViewState viewState = (CameraViewModel.ViewState) obj;
                // The intro path hides brief details and rebuilds the intro container from
                // scratch. It then schedules a peek update on the bottom sheet for the next
                // pre-draw, once the new views have been measured.
                if (viewState instanceof CameraViewModel.ViewState.IntroState) {
                    CameraViewModel.ViewState.IntroState introState = (CameraViewModel.ViewState.IntroState) viewState;
                    String title = introState.title;
                    String subtitle = introState.subtitle;
                    String text = introState.text;
                    View briefDetails = hostActivity.findViewById(R.id.sns_brief_details);
                    if (briefDetails != null) {
                        // The two panels are exclusive: intro mode hides brief details with GONE
                        // and shows the intro content with VISIBLE.
                        briefDetails.setVisibility(View.GONE);
                    }
                    ViewGroup introContent = (ViewGroup) hostActivity.findViewById(R.id.sns_intro_content);
                    if (introContent != null) {
                        introContent.setVisibility(View.VISIBLE);
                    }
                    IntroViewsBuilder introViewsBuilder = new IntroViewsBuilder(hostActivity, title, subtitle, text);
                    if (introContent != null) {
                        // Clearing old children first keeps a repeated IntroState emission from
                        // stacking duplicate intro views.
                        introContent.removeAllViews();
                    }
                    for (View introView : introViewsBuilder.build()) {
                        if (introContent == null) {
                            // Without the intro container the views are still built but thrown
                            // away.
                            continue;
                        }
                        // Full width and content height, with a medium bottom margin after each view.
                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.bottomMargin = hostActivity.getResources().getDimensionPixelSize(R.dimen.sns_margin_medium);
                        introContent.addView(introView, params);
                    }
                    View bottomSheet = hostActivity.getBottomSheet();
                    if (bottomSheet != null) {
                        // OneShotPreDrawListener runs SheetPeekUpdater once, just before the next
                        // draw, and then removes itself. By that point the sheet has been laid out
                        // with the intro views added above.
                        OneShotPreDrawListener.add(bottomSheet, new SheetPeekUpdater(bottomSheet, hostActivity));
                    }
                } else if (viewState instanceof CameraViewModel.ViewState.BriefDetailsState) {
                    // The brief-details path changes nothing when the activity has no bottom
                    // sheet, not even panel visibility.
                    CameraViewModel.ViewState.BriefDetailsState briefDetailsState = (CameraViewModel.ViewState.BriefDetailsState) viewState;
                    CharSequence title = briefDetailsState.title;
                    CharSequence subtitle = briefDetailsState.subtitle;
                    CharSequence details = briefDetailsState.details;
                    View bottomSheet = hostActivity.getBottomSheet();
                    if (bottomSheet != null) {
                        View briefDetails = hostActivity.findViewById(R.id.sns_brief_details);
                        if (briefDetails != null) {
                            briefDetails.setVisibility(View.VISIBLE);
                        }
                        View introContent = hostActivity.findViewById(R.id.sns_intro_content);
                        if (introContent != null) {
                            introContent.setVisibility(View.GONE);
                        }
                        // The title goes into getSubtitleView, the subtitle into getCollapsedTitle
                        // and the details into getExpandedTitle. Keep this mapping in step with
                        // the layout when changing either.
                        TextView titleView = hostActivity.getSubtitleView();
                        if (titleView != null) {
                            titleView.setText(title);
                        }
                        TextView subtitleView = hostActivity.getCollapsedTitle();
                        if (subtitleView != null) {
                            subtitleView.setText(subtitle);
                        }
                        TextView detailsView = hostActivity.getExpandedTitle();
                        if (detailsView != null) {
                            detailsView.setText(details);
                        }
                        // The collapsed title view is looked up again and used as the anchor for
                        // SheetHeightUpdater. That updater runs once, after the text set above has
                        // been laid out.
                        TextView laidOutSubtitleView = hostActivity.getCollapsedTitle();
                        if (laidOutSubtitleView != null) {
                            OneShotPreDrawListener.add(laidOutSubtitleView, new SheetHeightUpdater(laidOutSubtitleView, hostActivity));
                        }
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        // With dragging off, the user cannot move the sheet by hand, so only code
                        // changes its state.
                        behavior.setDraggable(false);
                        // A new callback is built on every BriefDetailsState emission.
                        SheetStateCallback callback = new SheetStateCallback(hostActivity);
                        // addBottomSheetCallback adds the callback only when the behavior does
                        // not already hold an equal one.
                        behavior.addBottomSheetCallback(callback);
                    }
                }
                return;
            }
            case 1: {
                CheckCodeFragment checkCodeFragment = (CheckCodeFragment) this.target;
                RequestCodeResponse response = (RequestCodeResponse) obj;
                // Hands the code-request response straight to the fragment's view model. The
                // observer keeps no copy.
                checkCodeFragment.getViewModel().setResponse(response);
                return;
            }
            case 2: {
                ImageFragment imageFragment = (ImageFragment) this.target;
                // The payload is a Pair of an image resource id and a step state. The step state
                // is applied before the visibility decision, so it is set even when the image ends
                // up hidden.
                kotlin.Pair pair = (kotlin.Pair) obj;
                int imageRes = ((Number) pair.getFirst()).intValue();
                SNSStepState stepState = (SNSStepState) pair.getSecond();
                ImageView image = imageFragment.getImageView();
                if (image != null) {
                    SNSStepStateKt.setStepState(image, stepState);
                }
                // Android never hands out 0 as a resource id, so 0 here means no image and hides
                // the view with GONE.
                if (imageRes != 0) {
                    ImageView image2 = imageFragment.getImageView();
                    if (image2 != null) {
                        image2.setImageResource(imageRes);
                    }
                    ImageView image3 = imageFragment.getImageView();
                    if (image3 != null) {
                        image3.setVisibility(View.VISIBLE);
                    }
                } else {
                    ImageView image4 = imageFragment.getImageView();
                    if (image4 != null) {
                        image4.setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 3: {
                ApplicantDataFragment applicantDataFragment = (ApplicantDataFragment) this.target;
                Boolean isLoading = (Boolean) obj;
                // Progress is forwarded only when the host activity implements ActivityCallback. A
                // detached fragment gets null from getActivity, fails the instanceof check and
                // does nothing.
                ActivityCallback activityCallback = null;
                FragmentActivity activity = applicantDataFragment.getActivity();
                if (activity instanceof ActivityCallback) {
                    activityCallback = (ActivityCallback) activity;
                }
                if (activityCallback != null) {
                    activityCallback.showProgress(isLoading);
                }
                return;
            }
            case 4: {
                ContentFragment contentFragment = (ContentFragment) this.target;
                Boolean isVisible = (Boolean) obj;
                Group content = null;
                // The content group is looked up in the fragment's own view each time rather than
                // cached.
                View view = contentFragment.getView();
                if (view != null) {
                    content = (Group) view.findViewById(R.id.sns_content);
                }
                if (content != null) {
                    // True shows the content group and false hides it with GONE. A fragment
                    // without a view skips this.
                    content.setVisibility(!isVisible.booleanValue() ? View.GONE : View.VISIBLE);
                }
                return;
            }
            case 5: {
                SNSLiveness3dFaceFragment livenessFragment = (SNSLiveness3dFaceFragment) this.target;
                // The emitted value is ignored. Each emission calls L and then O on the fragment,
                // in that order.
                livenessFragment.L();
                livenessFragment.O();
                return;
            }
            case 6: {
                AddressDetailViewModel addressDetailViewModel = (AddressDetailViewModel) this.target;
                // Any emission, whatever its value, clears postcodeInput to null.
                addressDetailViewModel.postcodeInput.setValue(null);
                return;
            }
            case 7:
                ((BeneficiaryListAdapter) this.target).submitList((List) obj);
                return;
            case 8: {
                QuoteViewModel quoteViewModel = (QuoteViewModel) this.target;
                WelveTixSourceType sourceType = quoteViewModel.quoteSourceType.getValue();
                // Adding 1 to the ordinal leaves null as -1, so neither branch runs. The first
                // constant (ordinal 0) gives 1 and re-fetches the receiving quote from the sending
                // amount. The second gives 2 and re-fetches the sending quote from the receiving
                // amount. Any later constant does nothing, and so does a missing amount.
                int sourceIndex = sourceType != null ? sourceType.ordinal() + 1 : -1;
                if (sourceIndex == 1) {
                    Amount sendingAmount = quoteViewModel.sendingAmount.getValue();
                    if (sendingAmount != null) {
                        quoteViewModel.fetchReceivingQuote(sendingAmount);
                    }
                } else if (sourceIndex == 2) {
                    Amount receivingAmount = quoteViewModel.receivingAmount.getValue();
                    if (receivingAmount != null) {
                        quoteViewModel.fetchSendingQuote(receivingAmount);
                    }
                }
                return;
            }
            case 9: {
                CardPinCreateViewModel cardPinCreateViewModel = (CardPinCreateViewModel) this.target;
                String pinCode = (String) obj;
                // Only a PIN of exactly 4 characters is acted on. Shorter or longer input is left
                // alone, and a null value would throw on length().
                if (pinCode.length() == 4) {
                    cardPinCreateViewModel.getErrorEvent4().setValue(pinCode);
                    // Once the complete PIN has been posted, the input is reset to the empty
                    // string so the next entry starts fresh.
                    cardPinCreateViewModel.getPinCodeInput().setValue("");
                }
                return;
            }
            case 10: {
                AddContactFragment addContactFragment = (AddContactFragment) this.target;
                // The payload is ignored. Each emission triggers navigateSafely with action-only
                // directions to the other-contact-details destination.
                FragmentExtensionsKt.navigateSafely(addContactFragment, new ActionOnlyNavDirections(R.id.toOtherContactDetails));
                return;
            }
            case 11: {
                // Any non-empty string clears descriptionText, while null or an empty string
                // leaves it alone. Case 14 applies the same rule through the shared
                // BaseOtpViewModel type.
                BaseOtpViewModel otpViewModel = (RestorePassCodeVerifyPhoneViewModel) this.target;
                String newState = (String) obj;
                if (newState != null && newState.length() != 0) {
                    otpViewModel.descriptionText.setValue(null);
                }
                return;
            }
            case 12: {
                WelneNiaFragment welneNiaFragment = (WelneNiaFragment) this.target;
                List list = (List) obj;
                ((UsageLimitsAdapter) welneNiaFragment.getAdapterLazy().getValue()).submitList(list);
                return;
            }
            case 13: {
                WelneNiaM2MViewModel membershipViewModel = (WelneNiaM2MViewModel) this.target;
                CustomerPlan customerPlan = (CustomerPlan) obj;
                // Sub-configs and monthly fee are copied from the plan first, then the
                // card-derived fields.
                membershipViewModel.getSubConfigs().setValue(customerPlan.getSubconfigs());
                membershipViewModel.getFeePerMonth().setValue(customerPlan.getPlanFee());
                MutableLiveData<CardMaterialType> cardMaterial = membershipViewModel.getCardMaterial();
                AvailableCard availableCard = customerPlan.getCard();
                CardDesign cardDesign;
                // Card material becomes null when the plan has no card or the card has no design.
                // Otherwise it takes the design's material.
                cardMaterial.setValue((availableCard == null || (cardDesign = availableCard.getCardDesign()) == null) ? null : cardDesign.getMaterial());
                MutableLiveData paymentAmount = membershipViewModel.getPaymentAmount();
                AvailableCard card = customerPlan.getCard();
                // The payment amount is the card's cost, or null when the plan has no card.
                paymentAmount.setValue(card != null ? card.getCost() : null);
                // isPaused is true for every status other than PENDING_DOWNGRADE.
                membershipViewModel.isPaused().setValue(customerPlan.getStatus() != status.StatusType.PENDING_DOWNGRADE);
                return;
            }
            case 14: {
                BaseOtpViewModel otpViewModel = (ChangeEmailPhoneOtpViewModel) this.target;
                String newState = (String) obj;
                if (newState != null && newState.length() != 0) {
                    otpViewModel.descriptionText.setValue(null);
                }
                return;
            }
            case 15: {
                TaskDetailsViewModel taskDetailsViewModel = (TaskDetailsViewModel) this.target;
                String taskId = (String) obj;
                // Runs ObserveDataSuspendLambda for the emitted task id in viewModelScope under
                // the key getTask. The job is therefore cancelled when the view model is cleared.
                taskDetailsViewModel.getJobs().launch("getTask", ViewModelKt.getViewModelScope(taskDetailsViewModel), new ObserveDataSuspendLambda(taskDetailsViewModel, taskId));
                return;
            }
            case 16: {
                AmountViewModel amountViewModel = (AmountViewModel) this.target;
                Account account = (Account) obj;
                // The title gets the balance currency's code and the subtitle its symbol. The
                // account and its balance must be non-null, or these calls throw.
                amountViewModel.getTitle().setValue(account.getBalance().getCurrency().getCurrencyCode());
                amountViewModel.getSubtitle().setValue(CurrencyUtilsKt.getCurrencySymbol(account.getBalance().getCurrency()));
                return;
            }
            case 17: {
                BeneficiaryDetailsFragment beneficiaryDetailsFragment = (BeneficiaryDetailsFragment) this.target;
                // The payload is ignored. Each emission pops this fragment's nav controller one
                // level up.
                NavHostFragment.findNavController(beneficiaryDetailsFragment).navigateUp();
                return;
            }
            case 18: {
                TransactionDetailsLiveViewModel transactionViewModel = (TransactionDetailsLiveViewModel) this.target;
                Resources.Theme theme = (Resources.Theme) obj;
                // Both description parts are resolved against the emitted theme, so the text
                // follows theme changes.
                String refundPart1 = ThemeUtils.getThemeString(theme, R.string.cashback_label_cashbackRefundDescriptionPart1);
                String refundPart2 = ThemeUtils.getThemeString(theme, R.string.cashback_label_cashbackRefundDescriptionPart2_v2);
                // The two parts are substituted into the formatted description string.
                String description = ThemeUtils.getFormattedThemeString(theme, R.string.cashback_label_cashbackRefundDescription, refundPart1, refundPart2);
                // Only the text matching the second part is coloured, using the theme's
                // colorOnSurface attribute. The result becomes the styled text LiveData value.
                transactionViewModel.getStyledTextLive().setValue(SpanUtils.colorize(theme, description, refundPart2, com.ixrerex.dv.R.attr.colorOnSurface));
                return;
            }
            case 19: {
                AddressViewModel addressViewModel = (AddressViewModel) this.target;
                String query = (String) obj;
                // permissionRequested becomes true only for a non-blank query. The search on the
                // next line still runs for null or blank queries.
                addressViewModel.getPermissionRequested().setValue(!(query == null || kotlin.text.StringsKt.isBlank(query)));
                addressViewModel.searchPlaces(query);
                return;
            }
            case 20: {
                BaseViewModelFragment baseViewModelFragment = (BaseViewModelFragment) this.target;
                ErrorPresenter errorPresenter = (ErrorPresenter) obj;
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when an error arrives.
                errorPresenter.showMessage(baseViewModelFragment.requireActivity(), new BaseFragmentStringHandler(baseViewModelFragment));
                return;
            }
            default: {
                // Reached for every kind outside 0 to 20. It ignores the payload and clears the
                // city error to null.
                AddressFormState addressFormState = (AddressFormState) this.target;
                addressFormState.getCityErrorLiveData().setValue(null);
                return;
            }
        }
    }
}
