/*
 * Dispatches a view click to one of eighteen branches chosen by the integer tag fixed at
 * construction, casting the untyped target to the type that branch expects, so a tag paired with
 * the wrong target throws ClassCastException only when the view is clicked. Most branches leave or
 * close the current screen through a back press, navigateUp, goBack, a dismiss or the hosting
 * activity's close callback. Tag 0 posts a gallery event only once every applicable storage
 * permission is granted, and otherwise requests them. Tag 6 hands the pass code to the biometric
 * checker's encrypt call.
 */
package app.camera.photo;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import account.list.AccountsAdapter;
import app.biometric2.BiometricAuthenticator;
import app.biometric.LaunchSaveLambda;
import app.biometric.ShowCannotSetUpBiometricLambda;
import app.biometric.UnitLambda;
import host.ActivityCallback;
import event.EventWrapper;
import app.ui.listeners2.ListFieldView;
import app.logging.Logger;
import permissions.PermissionRequirements;
import registration.residence.ui.CountryViewModel;
import submitting.SubmittingDocumentsFragment;

import com.ixrevan.sns.presentation.screen.questionnary.SNSQuestionnaireFragment;

import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
import io.intercom.android.sdk.homescreen.NewConversationCardViewHolder;

import java.util.Arrays;

import tech.prirelix.global.R;
import tech.prirelix.global.auth.registration.biometrics.BiometricFragment;
import tech.prirelix.global.auth.registration.residence.ResidenceFragment;
import tech.prirelix.global.feature.cards.google.pay.CardGooglePayFragment;
import tech.prirelix.global.feature.cards.pin.CardPinControlFragment;
import tech.prirelix.global.feature.cards.plan.memberships.student.StudentVerificationFragment;
import tech.prirelix.global.feature.education.article.ArticleFragment;
import tech.prirelix.global.feature.topUp.bankAccount.auth.PaymentAuthFragment;
import tech.prirelix.global.feature.user.finance.tax.country.tin.RenbeTorFragment;
import tech.prirelix.global.feature.user.tax.info.PublicFunctionPersonInfoFragment;
import tech.prirelix.global.feature.tormero.destination.DestinationAddressSearchFragment;
import tech.prirelix.global.feature.tormero.others.ErrorDialog;

/**
 * Uses the same tag scheme as TaggedObserver. Any tag other than 0–16 dismisses the target as a
 * TormeRoErrorDialog.
 */
public final class TaggedClickListener implements View.OnClickListener {
    /**
     * Read on every click to pick the branch, so it also fixes which runtime type target must
     * have.
     */
    public final int tag;
    /**
     * Held as Object; each branch casts it to its own type.
     */
    public final Object target;

    public TaggedClickListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null unless the fragment's activity implements ActivityCallback, so tag 2 does
        // nothing when the fragment is detached (getActivity returns null, instanceof is false) or
        // hosted elsewhere.
        ActivityCallback activityCallback = null;
        int tag = this.tag;
        if (tag == 0) {
            GalleryPickerActivity galleryPickerActivity = (GalleryPickerActivity) this.target;
            String[] strArr = GalleryPermissions.READ_STORAGE_PERMISSIONS;
            // The loop walks a copy, while the original array is still what requestPermissions
            // receives below.
            String[] copyOf = Arrays.copyOf(strArr, strArr.length);
            androidx.collection.ArrayMap<String, Integer> minSdkLevels = PermissionRequirements.minSdkByPermission;
            boolean allGranted = true;
            for (String permission : copyOf) {
                // A permission missing from the map yields null and is always checked, whatever
                // the device SDK.
                Integer minSdk = PermissionRequirements.minSdkByPermission.getOrDefault(permission, null);
                // Permissions that need a newer SDK than the device runs are not checked.
                if (minSdk == null || Build.VERSION.SDK_INT >= minSdk.intValue()) {
                    boolean granted;
                    try {
                        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted; a
                        // RuntimeException from the check counts as denied instead of failing the
                        // click.
                        granted = androidx.core.content.ContextCompat.checkSelfPermission(galleryPickerActivity, permission) == 0;
                    } catch (RuntimeException e) {
                        granted = false;
                    }
                    if (!granted) {
                        allGranted = false;
                        // The first denied permission ends the scan, because one miss is enough to
                        // request the whole set.
                        break;
                    }
                }
            }
            // Example: with two permissions where the second needs a newer SDK than the device
            // runs, only the first is checked, and granting it alone posts a new EventWrapper to
            // the view model's events.
            if (allGranted) {
                ((PhotoViewModel) galleryPickerActivity.getViewModel()).events.setValue(new EventWrapper<>(new Object()));
            } else {
                // Request code 0 identifies this request in the activity's permission-result
                // callback; the full array is requested, not just the denied entry.
                androidx.core.app.ActivityCompat.requestPermissions(galleryPickerActivity, GalleryPermissions.READ_STORAGE_PERMISSIONS, 0);
            }
        } else if (tag == 1) {
            ListFieldView listFieldView = (ListFieldView) this.target;
            listFieldView.showItemsDialog();
        } else if (tag == 2) {
            SubmittingDocumentsFragment submittingDocumentsFragment = (SubmittingDocumentsFragment) this.target;
            FragmentActivity activity = submittingDocumentsFragment.getActivity();
            if (activity instanceof ActivityCallback) {
                activityCallback = (ActivityCallback) activity;
            }
            if (activityCallback != null) {
                activityCallback.close();
            }
        } else if (tag == 3) {
            SNSQuestionnaireFragment sNSQuestionnaireFragment = (SNSQuestionnaireFragment) this.target;
            SNSQuestionnaireFragment.Companion companion = SNSQuestionnaireFragment.d;
            if (sNSQuestionnaireFragment.F(null)) {
                sNSQuestionnaireFragment.B().setLoading(true);
            }
        } else if (tag == 4) {
            IntercomArticleSearchActivity.u((IntercomArticleSearchActivity) this.target, view);
        } else if (tag == 5) {
            NewConversationCardViewHolder.a((NewConversationCardViewHolder) this.target, view);
        } else if (tag == 6) {
            BiometricFragment biometricFragment = (BiometricFragment) this.target;
            // encrypt is reached only on API 23 (M) or newer when the checker reports availability
            // for this context; both failure cases write the same log line and do nothing else.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && biometricFragment.getBiometricChecker().isAvailable(biometricFragment.requireContext())) {
                BiometricAuthenticator biometricChecker = biometricFragment.getBiometricChecker();
                String passCode = biometricFragment.getPassCodeArg();
                // Title, label and cancel text are string resources; UnitLambda fills one callback
                // slot, the two fragment-bound lambdas cover the cannot-set-up and save paths, and
                // the fragment's pass code is passed in between them.
                biometricChecker.encrypt(biometricFragment.getString(R.string.auth_title_biometricLogin),
                        biometricFragment.getString(R.string.auth_label_biometricLogin_v2), biometricFragment,
                        biometricFragment.getString(R.string.general_button_cancel), UnitLambda.INSTANCE,
                        new ShowCannotSetUpBiometricLambda(biometricFragment), passCode,
                        new LaunchSaveLambda(biometricFragment));
            } else {
                Logger.root.log("Biometric is not supported on SDK version less than 23");
            }
        } else if (tag == 7) {
            ResidenceFragment residenceFragment = (ResidenceFragment) this.target;
            CountryViewModel countryViewModel = (CountryViewModel) residenceFragment.getViewModel();
            // Option index 4 is stored before the error event fires with Unit, so observers of the
            // event see the updated selection.
            countryViewModel.setSelectedOption(4);
            countryViewModel.getShowErrorEvent().setValue(kotlin.Unit.INSTANCE);
        } else if (tag == 8) {
            ((AccountsAdapter.AccountViewHolder) this.target).getListener().onAddAccount();
        } else if (tag == 9) {
            CardGooglePayFragment cardGooglePayFragment = (CardGooglePayFragment) this.target;
            // Uses the fragment's NavController; navigateUp pops this destination rather than
            // finishing the activity.
            NavHostFragment.findNavController(cardGooglePayFragment).navigateUp();
        } else if (tag == 10) {
            CardPinControlFragment cardPinControlFragment = (CardPinControlFragment) this.target;
            // Tags 10, 11, 13, 14 and 15 all route through the activity's back press;
            // requireActivity throws IllegalStateException if the fragment is not attached.
            cardPinControlFragment.requireActivity().onBackPressed();
        } else if (tag == 11) {
            StudentVerificationFragment studentVerificationFragment = (StudentVerificationFragment) this.target;
            studentVerificationFragment.requireActivity().onBackPressed();
        } else if (tag == 12) {
            ArticleFragment articleFragment = (ArticleFragment) this.target;
            articleFragment.goBack();
        } else if (tag == 13) {
            PaymentAuthFragment paymentAuthFragment = (PaymentAuthFragment) this.target;
            paymentAuthFragment.requireActivity().onBackPressed();
        } else if (tag == 14) {
            RenbeTorFragment renbeTorFragment = (RenbeTorFragment) this.target;
            renbeTorFragment.requireActivity().onBackPressed();
        } else if (tag == 15) {
            PublicFunctionPersonInfoFragment publicFunctionPersonInfoFragment = (PublicFunctionPersonInfoFragment) this.target;
            publicFunctionPersonInfoFragment.requireActivity().onBackPressed();
        } else if (tag != 16) {
            // Reached for 17 and every other value outside 0–16, negatives included.
            com.google.android.material.bottomsheet.BottomSheetDialogFragment tormeRoErrorDialog = (ErrorDialog) this.target;
            tormeRoErrorDialog.dismiss();
        } else {
            DestinationAddressSearchFragment destinationAddressSearchFragment = (DestinationAddressSearchFragment) this.target;
            // Tag 16 lands in the final else because the chain tests tag != 16 just before it.
            destinationAddressSearchFragment.goBack();
        }
    }
}
