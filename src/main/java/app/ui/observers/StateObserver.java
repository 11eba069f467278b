/*
 * Dispatches value changes from lifecycle-observed sources to one of several screens or view
 * models, chosen by the integer kind fixed at construction. onChanged switches on kind, casts both
 * the stored target and the emitted value to the types that branch expects, and then runs that
 * branch's UI or view-model work. Branches 0 to 10 each handle one owner, and any other kind falls
 * to the passcode biometric branch. The longest branch drives the document chip-reading screen
 * through its listening, reading, complete and error states. In that branch the host activity's
 * tag listener is set on listening and cleared on complete or error.
 */
package app.ui.observers;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrevan.sns.core.widget.SNSDotsProgressView;
import com.ixrevan.sns.presentation.screen.SNSAppActivity;

import kotlin.Unit;

import app.ui.listeners2.SNSStepState;
import app.ui.listeners2.SNSStepStateKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import host.ActivityCallback;
import common.CountryItem;
import common.CountryNameComparator;

import androidx.core.view.OneShotPreDrawListener;

import app.observers.LoadedDataViewModel;
import app.observers.SendVerificationFragment;

import phone.input.PhoneMaskInput;

import cybelor.DispatchingClickListener;

import app.camera.photo.ActionClickListener;
import app.camera.photo.FragmentClickListener;
import app.camera.photo.ViewClickListener;

import app.service.DefaultLogger;

import app.logging.Logger;

import app.fragment.FragmentExtensionsKt;

import kotlinx.coroutines.CoroutineScope;

import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;

import app.view.util.WindowInsetsUtils;

import app.databinding5.PinScreenBinding;

import app.biometric2.BiometricAuthenticator;

import feature.topup.cvv.CvvViewModel;

import feature.topup.transfer.BankTransferViewModel;

import changeaddress.otp.ChangeAddressOtpViewModel;

import selraVel.add.AddContactViewModel;

import credentials.BiometricCredential;

import kotlin.jvm.functions.Function1;

import util.ObjectUtils;

import passcode2.PasscodeViewModel;

import sns.mrtd.read.MrtdReadFragment;
import sns.mrtd.read.PhoneAnimationStarter;
import sns.mrtd.read.ReadUiState;
import sns.mrtd.read.TagDiscoveredHandler;

import androidx.transition.TransitionManager;

import tasks.DispatchRunnable;

import tech.prirelix.global.R;
import tech.prirelix.global.auth.registration.biometrics.BiometricFragment;
import tech.prirelix.global.auth.signin.passcode.confirm.ConfirmPasscodeRebindFragment;
import tech.prirelix.global.feature.selraVel.pay.PayContactSubmitFragment;
import tech.prirelix.presentation.feature.passcode.BiometricErrorAction;
import tech.prirelix.presentation.feature.passcode.PasscodeFragment;
import tech.prirelix.presentation.feature.passcode.PasscodeSubmitHandler;
import tech.prirelix.presentation.feature.passcode.UnitSupplier;

import org.json.JSONObject;

/**
 * One Observer class whose behaviour depends on kind rather than on subclasses. The pairing of
 * kind and target must match what the chosen branch casts to. A mismatch only shows up as a
 * ClassCastException on the first onChanged, not at construction.
 */
public final class StateObserver implements Observer {
    /**
     * Kinds 0 to 10 each select their own branch. Any other value, negative ones included, reaches
     * the default branch, which treats target as a PasscodeFragment.
     */
    public final int kind;
    /**
     * Owner the emitted value is applied to. Depending on kind it is an activity, a fragment, a
     * view model, or, for kind 10, a Kotlin Function1.
     */
    public final Object target;
    /**
     * Stores both values without any check, so a wrong pairing only fails later, inside onChanged.
     */
    public StateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        // Shared between branches 1 and 2 and starting as null, so when the fragment has no view,
        // null is passed on instead of an icon.
        ImageView imageView = null;
        // Stays null unless the host activity implements ActivityCallback, in which case
        // tag-listener registration and clearing are skipped.
        ActivityCallback activityCallback = null;
        // kind selects which owner and handler this observer serves
        switch (kind) {
            case 0:
                // Branch 0: the value is a string-to-string dictionary map. It is kept in the
                // activity's data holder and also persisted as JSON.
                SNSAppActivity snsAppActivity = (SNSAppActivity) target;
                Map<String, String> map = (Map)obj;

                // The in-memory copy is replaced before the disk write, so code in this process
                // reads the new map even if the write is lost.
                snsAppActivity.getDataHolder().dictionaries = map;

                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the write can be lost if the process dies straight after.
                SharedPreferences persistentStorage = snsAppActivity.getApplicationContext().getSharedPreferences("sns_data", Context.MODE_PRIVATE);
                if (persistentStorage != null) {
                    SharedPreferences.Editor editor = persistentStorage.edit();
                    // new JSONObject(map) turns each entry into a string member. For example, a
                    // map with key "k" and value "v" is stored as {"k":"v"} under
                    // "sns_dictionaries".
                    editor.putString("sns_dictionaries", new JSONObject(map).toString());
                    editor.apply();
                }
                return;
            case 1:
                // Branch 1: the loaded app config and country data are used to attach a phone mask
                // input to the fragment's phone field.
                SendVerificationFragment sendVerificationFragment = (SendVerificationFragment) target;
                LoadedDataViewModel.LoadedData loadedData = (LoadedDataViewModel.LoadedData) obj;
                // The input is built before the layout check. When the layout is null it is
                // created but never attached.
                PhoneMaskInput phoneMaskInput = new PhoneMaskInput(sendVerificationFragment.requireContext(), loadedData.getAppConfig(), null);
                TextInputLayout phoneLayout = sendVerificationFragment.getPhoneLayout();
                // Without the phone layout nothing is attached, and the country list is not built
                // at all.
                if (phoneLayout != null) {
                    Map map2 = loadedData.getCountriesData().countries;
                    // A null countries map is treated as empty, so the list is empty and no
                    // default country is found.
                    if (map2 == null) {
                        map2 = kotlin.collections.MapsKt.emptyMap();
                    }
                    // Takes a list snapshot of the entries, so the loop below iterates over a
                    // fixed copy rather than the live entry set.
                    Iterable<Map.Entry> customCountries = CollectionsKt.toList(map2.entrySet());
                    // collectionSizeOrDefault returns the collection's size, or 10 for a
                    // non-collection. Here it gets a List, so the capacity equals the entry count,
                    // e.g. 3 entries give capacity 3.
                    ArrayList<CountryItem> countryItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(customCountries, 10));
                    Iterator customCountriesIterator = customCountries.iterator();
                    while (customCountriesIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry)customCountriesIterator.next();
                        // Each map entry becomes one CountryItem built from its key and its value,
                        // both cast to String.
                        countryItems.add(new CountryItem((String)entry.getKey(), (String)entry.getValue()));
                    }
                    // The items are sorted with CountryNameComparator before searching. The search
                    // below takes the first match in this sorted order.
                    List<CountryItem> sortedCustomCountries = CollectionsKt.sortedWith(countryItems, new CountryNameComparator<>());
                    Iterator it = sortedCustomCountries.iterator();
                    CountryItem defaultCountryCountry = null;

                    // Linear scan that stops at the first item whose code equals
                    // defaultCountryCode. If none matches, defaultCountryCountry stays null and
                    // attach receives null.
                    while (it.hasNext()) {
                        Object item = it.next();
                        if (ObjectUtils.objectsEqual(((CountryItem)item).getCode(), loadedData.getCountriesData().defaultCountryCode)) {
                            defaultCountryCountry = (CountryItem) item;
                            break;
                        }
                    }

                    // The country icon is optional. Without a fragment view, imageView keeps its
                    // initial null.
                    View view = sendVerificationFragment.getView();
                    if (view != null) {
                        imageView = (ImageView)view.findViewById(R.id.sns_icon);
                    }

                    phoneMaskInput.attach(phoneLayout, imageView, defaultCountryCountry);
                }
                return;
            case 2:
                // Branch 2: the value is a ReadUiState for the document reading screen. Only
                // Listening, Reading, Complete and Error change the UI.
                MrtdReadFragment mrtdReadFragment = (MrtdReadFragment) target;
                ReadUiState state = (ReadUiState) obj;
                // Logs every state through its toString before any view work, including states the
                // branch then ignores.
                Logger.root.log("MRDT screen: state=" + state, new Object[0]);
                Animator animatorSet = mrtdReadFragment.getAnimatorSet();
                // Any running animation is cancelled first, so a previous state's animator does
                // not keep running while the views are reconfigured.
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                // Listening: titles, hint, secondary button and instructions are shown, and the
                // tag handler is registered on the host activity.
                if (state instanceof ReadUiState.Listening) {
                    ReadUiState.Listening listening = (ReadUiState.Listening) state;
                    ViewGroup content = mrtdReadFragment.getContentView();
                    if (content != null) {
                        // The delayed transition has to start before the visibility and text
                        // changes below. It captures the current state and animates the changes
                        // made in this frame, so moving it later would drop the animation.
                        TransitionManager.beginDelayedTransition(content, mrtdReadFragment.getVisibilityGroups());
                    }
                    android.widget.TextView titleView = mrtdReadFragment.getTitleView();
                    if (titleView != null) {
                        titleView.setVisibility(View.VISIBLE);
                    }
                    android.widget.TextView titleView2 = mrtdReadFragment.getTitleView();
                    if (titleView2 != null) {
                        titleView2.setText(listening.getTitle());
                    }
                    android.widget.TextView subtitleView = mrtdReadFragment.getSubtitleView();
                    if (subtitleView != null) {
                        subtitleView.setVisibility(View.VISIBLE);
                    }
                    android.widget.TextView subtitleView2 = mrtdReadFragment.getSubtitleView();
                    if (subtitleView2 != null) {
                        subtitleView2.setText(listening.getSubtitle());
                    }
                    android.widget.TextView hintView = mrtdReadFragment.getHintView();
                    if (hintView != null) {
                        hintView.setVisibility(View.VISIBLE);
                    }
                    android.widget.TextView hintView2 = mrtdReadFragment.getHintView();
                    if (hintView2 != null) {
                        hintView2.setText(listening.getHint());
                    }
                    // INVISIBLE rather than GONE keeps the primary button's space, so the layout
                    // does not shift between states.
                    Button primaryButton = mrtdReadFragment.getPrimaryButton();
                    if (primaryButton != null) {
                        primaryButton.setVisibility(View.INVISIBLE);
                    }
                    Button secondaryButton = mrtdReadFragment.getSecondaryButton();
                    if (secondaryButton != null) {
                        secondaryButton.setVisibility(View.VISIBLE);
                    }
                    Button secondaryButton2 = mrtdReadFragment.getSecondaryButton();
                    if (secondaryButton2 != null) {
                        secondaryButton2.setText(listening.getSecondaryButton());
                    }
                    Button secondaryButton3 = mrtdReadFragment.getSecondaryButton();
                    if (secondaryButton3 != null) {
                        // In this state the secondary button gets a DispatchingClickListener with
                        // code 5. Reading uses a different listener type for the same button.
                        secondaryButton3.setOnClickListener(new DispatchingClickListener(mrtdReadFragment, 5));
                    }
                    Bundle arguments = mrtdReadFragment.getArguments();
                    // If the ARGS_IDDOCTYPE argument equals "ID_CARD", the ID card icon is used.
                    // Any other value, missing arguments included, falls back to the passport
                    // icon.
                    String documentIcon = ObjectUtils.objectsEqual(arguments != null ? arguments.getString("ARGS_IDDOCTYPE") : null, "ID_CARD") ? "iconMRTDIDCard" : "iconMRTDPassport";
                    View currentView = mrtdReadFragment.getView();
                    // Without a fragment view, imageView is reset to null and the document icon is
                    // skipped.
                    if (currentView == null) {
                        imageView = null;
                    } else {
                        imageView = (ImageView)currentView.findViewById(R.id.sns_document);
                    }
                    if (imageView != null) {
                        imageView.setImageDrawable(DefaultLogger.iconResolver().getIcon(mrtdReadFragment.requireContext(), documentIcon));
                    }
                    ImageView phoneIcon = mrtdReadFragment.getPhoneIcon();
                    if (phoneIcon != null) {
                        phoneIcon.setImageDrawable(DefaultLogger.iconResolver().getIcon(mrtdReadFragment.requireContext(), "iconMRTDPhone"));
                    }
                    Group instructionsGroup = mrtdReadFragment.getInstructionsGroup();
                    if (instructionsGroup != null) {
                        instructionsGroup.setVisibility(View.VISIBLE);
                    }
                    ImageView phoneIcon2 = mrtdReadFragment.getPhoneIcon();
                    if (phoneIcon2 != null) {
                        // OneShotPreDrawListener runs PhoneAnimationStarter once, just before the
                        // next draw, when the icon has been laid out, and then removes itself.
                        OneShotPreDrawListener.add(phoneIcon2, new PhoneAnimationStarter(phoneIcon2, mrtdReadFragment));
                    }
                    ImageView statusIcon = mrtdReadFragment.getStatusIcon();
                    if (statusIcon != null) {
                        statusIcon.setVisibility(View.INVISIBLE);
                    }
                    ImageView nfcIcon = mrtdReadFragment.getNfcIcon();
                    if (nfcIcon != null) {
                        nfcIcon.setVisibility(View.INVISIBLE);
                    }
                    View progressView = mrtdReadFragment.getProgressView();
                    if (progressView != null) {
                        progressView.setVisibility(View.INVISIBLE);
                    }
                    // The tag handler is set only here. Reading leaves it in place, and Complete
                    // and Error clear it.
                    FragmentActivity activity = mrtdReadFragment.getActivity();
                    if (activity instanceof ActivityCallback) {
                        activityCallback = (ActivityCallback) activity;
                    }
                    if (activityCallback != null) {
                        activityCallback.setTagListener(new TagDiscoveredHandler(mrtdReadFragment));
                        return;
                    }
                    return;
                } else if (state instanceof ReadUiState.Reading) {
                    // Reading: the instructions are hidden, and the NFC icon and dot progress are
                    // shown with the state's progress value.
                    ReadUiState.Reading reading = (ReadUiState.Reading) state;
                    ViewGroup contentView = mrtdReadFragment.getContentView();
                    if (contentView != null) {
                        TransitionManager.beginDelayedTransition(contentView, mrtdReadFragment.getVisibilityGroups());
                    }
                    android.widget.TextView titleView3 = mrtdReadFragment.getTitleView();
                    if (titleView3 != null) {
                        titleView3.setVisibility(View.VISIBLE);
                    }
                    android.widget.TextView titleView4 = mrtdReadFragment.getTitleView();
                    if (titleView4 != null) {
                        titleView4.setText(reading.getTitle());
                    }
                    android.widget.TextView subtitleView3 = mrtdReadFragment.getSubtitleView();
                    if (subtitleView3 != null) {
                        subtitleView3.setVisibility(View.VISIBLE);
                    }
                    android.widget.TextView subtitleView4 = mrtdReadFragment.getSubtitleView();
                    if (subtitleView4 != null) {
                        subtitleView4.setText(reading.getSubtitle());
                    }
                    android.widget.TextView hintView3 = mrtdReadFragment.getHintView();
                    if (hintView3 != null) {
                        hintView3.setVisibility(View.VISIBLE);
                    }
                    android.widget.TextView hintView4 = mrtdReadFragment.getHintView();
                    if (hintView4 != null) {
                        hintView4.setText(reading.getHint());
                    }
                    Button primaryButton2 = mrtdReadFragment.getPrimaryButton();
                    if (primaryButton2 != null) {
                        primaryButton2.setVisibility(View.INVISIBLE);
                    }
                    Button secondaryButton4 = mrtdReadFragment.getSecondaryButton();
                    if (secondaryButton4 != null) {
                        secondaryButton4.setVisibility(View.VISIBLE);
                    }
                    Button secondaryButton5 = mrtdReadFragment.getSecondaryButton();
                    if (secondaryButton5 != null) {
                        secondaryButton5.setText(reading.getSecondaryButton());
                    }
                    Button secondaryButton6 = mrtdReadFragment.getSecondaryButton();
                    if (secondaryButton6 != null) {
                        // Reading wires the secondary button to an ActionClickListener with code
                        // 5, replacing the listener set while listening.
                        secondaryButton6.setOnClickListener(new ActionClickListener(mrtdReadFragment, 5));
                    }
                    Group instructionsGroup2 = mrtdReadFragment.getInstructionsGroup();
                    if (instructionsGroup2 != null) {
                        instructionsGroup2.setVisibility(View.INVISIBLE);
                    }
                    ImageView statusIcon2 = mrtdReadFragment.getStatusIcon();
                    if (statusIcon2 != null) {
                        statusIcon2.setVisibility(View.INVISIBLE);
                    }
                    ImageView nfcIcon2 = mrtdReadFragment.getNfcIcon();
                    if (nfcIcon2 != null) {
                        nfcIcon2.setVisibility(View.VISIBLE);
                    }
                    ImageView nfcIcon3 = mrtdReadFragment.getNfcIcon();
                    if (nfcIcon3 != null) {
                        nfcIcon3.setImageDrawable(DefaultLogger.iconResolver().getIcon(mrtdReadFragment.requireContext(), "iconNFC"));
                    }
                    View progressView2 = mrtdReadFragment.getProgressView();
                    if (progressView2 != null) {
                        progressView2.setVisibility(View.VISIBLE);
                    }
                    // Progress is applied after the view is made visible, so it is already showing
                    // when the value changes.
                    SNSDotsProgressView progressView3 = mrtdReadFragment.getProgressView();
                    if (progressView3 != null) {
                        progressView3.setProgress(reading.getProgress());
                        return;
                    }
                    return;
                } else if (state instanceof ReadUiState.Complete) {
                    // Complete: the tag listener is cleared first, and success is shown through
                    // the status icon and the message in the hint view.
                    ReadUiState.Complete complete = (ReadUiState.Complete) state;
                    FragmentActivity activity2 = mrtdReadFragment.getActivity();
                    if (activity2 instanceof ActivityCallback) {
                        activityCallback = (ActivityCallback) activity2;
                    }
                    if (activityCallback != null) {
                        activityCallback.clearTagListener();
                    }
                    ViewGroup content2 = mrtdReadFragment.getContentView();
                    if (content2 != null) {
                        TransitionManager.beginDelayedTransition(content2, mrtdReadFragment.getVisibilityGroups());
                    }
                    android.widget.TextView titleView5 = mrtdReadFragment.getTitleView();
                    if (titleView5 != null) {
                        titleView5.setVisibility(View.INVISIBLE);
                    }
                    android.widget.TextView subtitleView5 = mrtdReadFragment.getSubtitleView();
                    if (subtitleView5 != null) {
                        subtitleView5.setVisibility(View.INVISIBLE);
                    }
                    android.widget.TextView hintView5 = mrtdReadFragment.getHintView();
                    if (hintView5 != null) {
                        hintView5.setVisibility(View.VISIBLE);
                    }
                    android.widget.TextView hintView6 = mrtdReadFragment.getHintView();
                    if (hintView6 != null) {
                        hintView6.setText(complete.getMessage());
                    }
                    Button primaryButton3 = mrtdReadFragment.getPrimaryButton();
                    if (primaryButton3 != null) {
                        primaryButton3.setVisibility(View.INVISIBLE);
                    }
                    Button secondaryButton7 = mrtdReadFragment.getSecondaryButton();
                    if (secondaryButton7 != null) {
                        secondaryButton7.setVisibility(View.INVISIBLE);
                    }
                    Group instructionsGroup3 = mrtdReadFragment.getInstructionsGroup();
                    if (instructionsGroup3 != null) {
                        instructionsGroup3.setVisibility(View.INVISIBLE);
                    }
                    ImageView nfcIcon4 = mrtdReadFragment.getNfcIcon();
                    if (nfcIcon4 != null) {
                        nfcIcon4.setVisibility(View.INVISIBLE);
                    }
                    View progressView4 = mrtdReadFragment.getProgressView();
                    if (progressView4 != null) {
                        progressView4.setVisibility(View.INVISIBLE);
                    }
                    ImageView statusIcon2 = mrtdReadFragment.getStatusIcon();
                    if (statusIcon2 != null) {
                        statusIcon2.setVisibility(View.VISIBLE);
                    }
                    ImageView statusIcon3 = mrtdReadFragment.getStatusIcon();
                    if (statusIcon3 != null) {
                        // The step state is set to APPROVED before the success picture is assigned
                        // to the same icon.
                        SNSStepStateKt.setStepState(statusIcon3, SNSStepState.APPROVED);
                    }
                    ImageView statusIcon4 = mrtdReadFragment.getStatusIcon();
                    if (statusIcon4 != null) {
                        statusIcon4.setImageDrawable(DefaultLogger.iconResolver().getIcon(mrtdReadFragment.requireContext(), "pictureSuccess"));
                    }

                    View currentView = mrtdReadFragment.getView();
                    if (currentView != null) {
                        // TimeUnit.SECONDS.toMillis(2) gives 2000 ms. After that delay a
                        // DispatchRunnable with code 3 runs on the view's queue. Without a view,
                        // nothing is scheduled.
                        currentView.postDelayed(new DispatchRunnable(mrtdReadFragment, 3), TimeUnit.SECONDS.toMillis(2));
                    }
                    return;
                } else if (state instanceof ReadUiState.Error) {
                    // Error: the tag listener is cleared, and both buttons are shown with the
                    // state's texts and their own click listeners.
                    ReadUiState.Error failure = (ReadUiState.Error) state;

                    FragmentActivity activity3 = mrtdReadFragment.getActivity();
                    if (activity3 instanceof ActivityCallback) {
                        activityCallback = (ActivityCallback) activity3;
                    }
                    if (activityCallback != null) {
                        activityCallback.clearTagListener();
                    }
                    ViewGroup contentView2 = mrtdReadFragment.getContentView();
                    if (contentView2 != null) {
                        TransitionManager.beginDelayedTransition(contentView2, mrtdReadFragment.getVisibilityGroups());
                    }
                    android.widget.TextView titleView6 = mrtdReadFragment.getTitleView();
                    if (titleView6 != null) {
                        titleView6.setVisibility(View.INVISIBLE);
                    }
                    android.widget.TextView subtitleView6 = mrtdReadFragment.getSubtitleView();
                    if (subtitleView6 != null) {
                        subtitleView6.setVisibility(View.INVISIBLE);
                    }
                    android.widget.TextView hintView7 = mrtdReadFragment.getHintView();
                    if (hintView7 != null) {
                        hintView7.setVisibility(View.VISIBLE);
                    }
                    android.widget.TextView hintView8 = mrtdReadFragment.getHintView();
                    if (hintView8 != null) {
                        hintView8.setText(failure.getMessage());
                    }
                    Button primaryButton4 = mrtdReadFragment.getPrimaryButton();
                    if (primaryButton4 != null) {
                        primaryButton4.setVisibility(View.VISIBLE);
                    }
                    Button primaryButton5 = mrtdReadFragment.getPrimaryButton();
                    if (primaryButton5 != null) {
                        primaryButton5.setText(failure.getPrimaryButton());
                    }
                    Button primaryButton6 = mrtdReadFragment.getPrimaryButton();
                    if (primaryButton6 != null) {
                        // The primary button gets a FragmentClickListener with code 1, and the
                        // secondary one below gets a ViewClickListener with code 2.
                        primaryButton6.setOnClickListener(new FragmentClickListener(mrtdReadFragment, 1));
                    }
                    Button secondaryButton8 = mrtdReadFragment.getSecondaryButton();
                    if (secondaryButton8 != null) {
                        secondaryButton8.setVisibility(View.VISIBLE);
                    }
                    Button secondaryButton9 = mrtdReadFragment.getSecondaryButton();
                    if (secondaryButton9 != null) {
                        secondaryButton9.setText(failure.getSecondaryButton());
                    }
                    Button secondaryButton10 = mrtdReadFragment.getSecondaryButton();
                    if (secondaryButton10 != null) {
                        secondaryButton10.setOnClickListener(new ViewClickListener(mrtdReadFragment, 2));
                    }
                    Group instructionsGroup4 = mrtdReadFragment.getInstructionsGroup();
                    if (instructionsGroup4 != null) {
                        instructionsGroup4.setVisibility(View.INVISIBLE);
                    }
                    ImageView nfcIcon5 = mrtdReadFragment.getNfcIcon();
                    if (nfcIcon5 != null) {
                        nfcIcon5.setVisibility(View.INVISIBLE);
                    }
                    View progressView5 = mrtdReadFragment.getProgressView();
                    if (progressView5 != null) {
                        progressView5.setVisibility(View.INVISIBLE);
                    }
                    ImageView statusIcon5 = mrtdReadFragment.getStatusIcon();
                    if (statusIcon5 != null) {
                        statusIcon5.setVisibility(View.VISIBLE);
                    }
                    ImageView statusIcon6 = mrtdReadFragment.getStatusIcon();
                    if (statusIcon6 != null) {
                        // REJECTED is set before the failure picture, mirroring the order used in
                        // the Complete state.
                        SNSStepStateKt.setStepState(statusIcon6, SNSStepState.REJECTED);
                    }
                    ImageView statusIcon7 = mrtdReadFragment.getStatusIcon();
                    if (statusIcon7 != null) {
                        statusIcon7.setImageDrawable(DefaultLogger.iconResolver().getIcon(mrtdReadFragment.requireContext(), "pictureFailure"));
                        return;
                    }
                    return;
                } else {
                    // Any other ReadUiState changes nothing, even though the animator above has
                    // already been cancelled.
                    return;
                }
            case 3:
                // Branch 3: the Unit value only signals an event, and each emission navigates to
                // the splash screen.
                BiometricFragment biometricFragment = (BiometricFragment) target;
                Unit state2 = (Unit) obj;
                FragmentExtensionsKt.navigateSafely(biometricFragment, new ActionOnlyNavDirections(R.id.to_splash_screen));
                return;
            case 4:
                // Branch 4: the string value is ignored. The keyboard is hidden first so it does
                // not stay open while the app navigates to the splash screen.
                Fragment fragment = (ConfirmPasscodeRebindFragment) target;
                String myStr = (String) obj;
                app.fragment.FragmentHelper.INSTANCE.hideKeyboard(fragment.requireActivity());
                FragmentExtensionsKt.navigateSafely(fragment, new ActionOnlyNavDirections(R.id.to_splash_screen));
                return;
            case 5:
                // Branch 5: any change of the observed string sets the last-name error holder to
                // null, whatever the new text is.
                AddContactViewModel addContactViewModel = (AddContactViewModel) target;
                String value = (String) obj;
                addContactViewModel.getLastNameError().setValue(null);
                return;
            case 6:
                // Branch 6: every emission shows the same fixed message through the fragment's
                // navigator.
                PayContactSubmitFragment payContactSubmitFragment = (PayContactSubmitFragment) target;
                Unit unit2 = (Unit) obj;
                payContactSubmitFragment.getNavigator().showMessage("Feature not ready yet");
                return;
            case 7:
                // Branch 7: the value is cast to Resources.Theme but not used. Each emission
                // starts the OTP timer for this view model.
                ChangeAddressOtpViewModel changeAddressOtpViewModel = (ChangeAddressOtpViewModel) target;
                Resources.Theme newTheme = (Resources.Theme)obj;
                ObserverTasks.startOtpTimer(changeAddressOtpViewModel);
                return;
            case 8:
                // Branch 8: the emitted card id is passed with the "getCardDetails" tag to
                // launchCollectPayment on the CVV view model.
                CvvViewModel viewModel = (CvvViewModel) target;
                String cardId = (String) obj;
                ObserverTasks.launchCollectPayment(viewModel, "getCardDetails", cardId);
                return;
            case 9:
                // Branch 9: the emitted currency is passed with the "REQUEST_GET_ACCOUNT" tag to
                // launchAccountLoad.
                BankTransferViewModel bankTransferViewModel = (BankTransferViewModel) target;
                String currency = (String) obj;
                ObserverTasks.launchAccountLoad(bankTransferViewModel, "REQUEST_GET_ACCOUNT", currency);
                return;
            case 10:
                // Branch 10: a generic adapter where target is a Kotlin function. It is invoked
                // with the raw value, and its result is discarded.
                Function1 block = (Function1) target;
                block.invoke(obj);
                return;
            default:
                // Default branch: the value is a stored BiometricCredential. A prompt is shown
                // only on API 23 or higher and when the authenticator reports it is available.
                final PasscodeFragment passcodeFragment = (PasscodeFragment) target;
                BiometricCredential credential = (BiometricCredential)obj;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if ((passcodeFragment.getBiometricAuthenticator() == null ? null : passcodeFragment.getBiometricAuthenticator()).isAvailable(passcodeFragment.requireContext())) {
                        BiometricAuthenticator biometricAuthenticator = passcodeFragment.getBiometricAuthenticator();
                        BiometricAuthenticator authenticator = biometricAuthenticator != null ? biometricAuthenticator : null;
                        // Subtitle, message and cancel-button text come from the fragment's string
                        // resources, so they follow the current locale.
                        String subtitle = passcodeFragment.getString(R.string.auth_title_biometricLogin);
                        String message = passcodeFragment.getString(R.string.auth_label_biometricLogin_v2);
                        String cancelButtonText = passcodeFragment.getString(R.string.passcode_button_enterPasscode);
                        // The credential's cipherText and iv go to showPrompt along with
                        // UnitSupplier.INSTANCE and two handlers built on the fragment,
                        // BiometricErrorAction and PasscodeSubmitHandler.
                        authenticator.showPrompt(subtitle, message, passcodeFragment, cancelButtonText,
                                UnitSupplier.INSTANCE, new BiometricErrorAction(passcodeFragment), credential.cipherText, credential.iv, new PasscodeSubmitHandler(passcodeFragment));
                        return;
                    }
                }
                // Reached below API 23, and also on newer versions when isAvailable returns false.
                // The biometric data is cleaned through the view model and the keyboard's
                // biometric icon is hidden.
                PasscodeViewModel viewModel2 = passcodeFragment.getViewModel();
                ObserverTasks.launchCleanBiometric(viewModel2);
                // getBinding is cast to PinScreenBinding, and biometricIv is looked up inside its
                // keyboard view.
                WindowInsetsUtils.setVisible(((PinScreenBinding) passcodeFragment.getBinding()).keyboard.findViewById(R.id.biometricIv), false);
                Logger.root.print("Biometric is not supported on SDK version less than 23");
        }
    }
}
