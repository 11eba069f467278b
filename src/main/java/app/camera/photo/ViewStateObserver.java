/*
 * A single LiveData observer shared by many unrelated screens and view models. The constructor
 * stores a target object and an integer kind, and onChanged casts both the target and the emitted
 * value to the types that kind expects before acting. Some kinds update views directly: the camera
 * footer, document selector list, image subtitle, preview warning sheet, liveness hints and
 * online-status title. Others transform the value into another LiveData or start a named coroutine
 * job on the target view model. The kind must match the target's class; a mismatch fails with
 * ClassCastException on the first emission, not at construction.
 */
package app.camera.photo;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixrevan.sns.camera.photo.presentation.SNSCybeLorActivity;
import com.ixrevan.sns.core.widget.SNSCountrySelectorView;
import com.ixrevan.sns.core.widget.SNSLivenessFaceView;
import com.ixrevan.sns.prooface.presentation.SNSLiveness3dFaceFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.payment.ContactCustomerId;
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder;
import tech.prirelix.global.domain.type.payment.PaymentType;
import tech.prirelix.global.domain.type.plan.MembershipPlanType;

import app.card.AccountCards;
import app.ui.base.BaseActivity;
import app.address.detail.AddressDetailViewModel;
import app.presentation.AddressFormState;
import app.cards.list.CardListItem;
import h20.CardsLandingViewModel;
import cashback.details.CashbackRefundDetailsViewModel;
import app.contact.ContactDataRequest;
import app.contact.details.ContactViewModel;
import app.contact.details.ObserveContactDetailsContinuation;
import app.contact.details.ObserveCustomerContactDataContinuation;
import app.currency.PopularCurrencyHeader;
import app.databinding.OnlineStatusBaseBinding;
import app.topup.debit.DebitCardField;
import app.topup.debit.DebitCardViewModel;
import app.card.delivery.CardDeliveryAddressViewModel;
import repository.DocumentsRepository;
import app.zalnebex.ZalneBexViewModel;
import form.FormViewModel;
import app.service.DefaultLogger;
import app.applicant.IdentityType;
import image.ImageFragment;
import app.view.util.WindowInsetsUtils;
import liveness.FaceScan.FaceScanState;
import app.livedata.DistinctObserver;
import app.passcode4.PassCodeViewModel;
import app.plan.CustomizePlanModel;
import app.plan.LimitAndFeesBodyModel;
import app.plan.customize.CustomizePlanViewModel;
import app.plan.customize.LoadFeesCoroutineKt;
import app.ui.listeners.PhotoDocumentViewModel.PreviewState;
import app.ui.listeners.FragmentClickListener;
import app.ui.listeners.PhotoDocumentPreviewFragment;
import app.ui.listeners.PreviewClickListener;
import app.ui.listeners.ToCharSequenceMapper;
import app.ui.listeners.WarningPeekHeightAdjuster;
import app.ui.listeners.WarningPeekHeightUpdater;
import app.transfer.QuoteViewModel;
import androidx.core.content.res.ResourcesCompat;
import kotlinx.coroutines.CoroutineScope;
import selector.DocumentClickListener;
import span.SpanUtils;
import student.verification.ui.StudentFlowViewModel;
import app.membership.SubConfig;
import links.LinkFormatter;
import app.ui.util.ThemeUtils;
import androidx.transition.TransitionManager;
import util.ObjectUtils;
import androidx.core.view.OneShotPreDrawListener;
import widget.FragmentActionListener;
import app.ui.listeners2.SelectorItemView;

/**
 * Routes observed values to the screen or view model selected by {@code kind}.
 */
public final class ViewStateObserver implements Observer {
    /**
     * Selects the branch taken in onChanged. Values 0 through 20 each have their own case, and
     * every other value uses the default branch, which handles an address form.
     */
    public final int kind;
    /**
     * Receiver of each update. Its runtime type is fixed by kind and is cast again on every
     * emission.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public ViewStateObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Each case returns once its work is done. The locals declared first are scratch values shared
     * by the cases; z2 starts false, so a case that sets it only under a condition yields false
     * otherwise.
     */
    @Override
    public final void onChanged(Object obj) {
        TextView textView = null;
        boolean z = false;
        boolean z2 = false;
        OnlineStatusBaseBinding binding = null;
        switch (this.kind) {
            case 0:
                CameraPhotoActivity hostActivity = (CameraPhotoActivity) this.target;
                // The emitted value must be non-null because it is unboxed. True shows the footer;
                // false makes it INVISIBLE, which keeps its layout space, rather than GONE.
                Boolean bool = (Boolean) obj;
                View footerView = hostActivity.getFooterView();
                if (footerView != null) {
                    footerView.setVisibility(!bool.booleanValue() ? View.INVISIBLE : View.VISIBLE);
                    return;
                }
                return;
            case 1:
                SNSCybeLorActivity sNSCybeLorActivity = (SNSCybeLorActivity) this.target;
                DocumentsRepository.State documentsState = (DocumentsRepository.State) obj;
                // The state's documents list must be non-null, since isEmpty is called on it
                // below.
                List<IdentityType> list = documentsState.documents;
                // The empty-state message is hidden first. It is shown again further down only
                // when the list is empty and the country field has text.
                TextView documentsEmptyView = sNSCybeLorActivity.getDocumentsEmptyView();
                if (documentsEmptyView != null) {
                    documentsEmptyView.setVisibility(View.GONE);
                }
                if (!list.isEmpty()) {
                    // The prompt is resolved from a key built with the activity's document type,
                    // passed alongside a second key built with "defaults". For a document type X,
                    // the first key is sns_step_X_selector_iddoc_prompt and the second is
                    // sns_step_defaults_selector_iddoc_prompt.
                    String string = LinkFormatter.resolveString(
                            sNSCybeLorActivity,
                            String.format("sns_step_%s_selector_iddoc_prompt", Arrays.copyOf(new Object[]{sNSCybeLorActivity.getDocumentType()}, 1)),
                            String.format("sns_step_%s_selector_iddoc_prompt", Arrays.copyOf(new Object[]{"defaults"}, 1))
                    );
                    // A resolved prompt of length 0 hides the title instead of showing an empty
                    // line.
                    if (string.length() > 0) {
                        z2 = true;
                    }
                    if (z2) {
                        TextView documentsTitleView = sNSCybeLorActivity.getDocumentsTitleView();
                        if (documentsTitleView != null) {
                            documentsTitleView.setVisibility(View.VISIBLE);
                        }
                        TextView documentsTitleView2 = sNSCybeLorActivity.getDocumentsTitleView();
                        if (documentsTitleView2 != null) {
                            documentsTitleView2.setText(string);
                        }
                    } else {
                        TextView documentsTitleView3 = sNSCybeLorActivity.getDocumentsTitleView();
                        if (documentsTitleView3 != null) {
                            documentsTitleView3.setVisibility(View.GONE);
                        }
                    }
                    ViewGroup listContainer = sNSCybeLorActivity.getListContainer();
                    if (listContainer != null) {
                        // The delayed transition starts before the children are removed and
                        // re-added, so the whole replacement is animated as one change.
                        TransitionManager.beginDelayedTransition(listContainer);
                    }
                    ViewGroup listContainer2 = sNSCybeLorActivity.getListContainer();
                    if (listContainer2 != null) {
                        listContainer2.removeAllViews();
                    }
                    // Each document type gets a new row with: a tag holding a new IdentityType of
                    // the same value; its label as title; a start icon resolved from the
                    // "IdentityType/" prefix and the value; and a chevron end icon. Clicks go to a
                    // DocumentClickListener carrying the value with kind 0. Rows are added in list
                    // order.
                    for (IdentityType identityType : list) {
                        String str = identityType.getValue();
                        CharSequence label = IdentityType.getLabel(str, sNSCybeLorActivity);
                        SelectorItemView selectorItemView = new SelectorItemView(sNSCybeLorActivity);
                        selectorItemView.setTag(new IdentityType(str));
                        selectorItemView.setTitle(label);
                        selectorItemView.setIconStart(DefaultLogger.iconResolver().getIcon(sNSCybeLorActivity, ObjectUtils.format("IdentityType/", str)));
                        Resources resources = sNSCybeLorActivity.getResources();
                        Resources.Theme theme = sNSCybeLorActivity.getTheme();
                        selectorItemView.setIconEnd(ResourcesCompat.getDrawable(resources, R.drawable.sns_ic_chevron_end, theme));
                        selectorItemView.setOnClickListener(new DocumentClickListener(sNSCybeLorActivity, str, 0));
                        ViewGroup listContainer3 = sNSCybeLorActivity.getListContainer();
                        if (listContainer3 != null) {
                            listContainer3.addView(selectorItemView);
                        }
                    }
                    // The container is made visible only after all rows have been added.
                    ViewGroup listContainer4 = sNSCybeLorActivity.getListContainer();
                    if (listContainer4 != null) {
                        listContainer4.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Empty list: the title is hidden, and the old rows are removed before the
                    // container itself is hidden.
                    TextView documentsTitleView4 = sNSCybeLorActivity.getDocumentsTitleView();
                    if (documentsTitleView4 != null) {
                        documentsTitleView4.setVisibility(View.GONE);
                    }
                    ViewGroup listContainer5 = sNSCybeLorActivity.getListContainer();
                    if (listContainer5 != null) {
                        listContainer5.removeAllViews();
                    }
                    ViewGroup listContainer6 = sNSCybeLorActivity.getListContainer();
                    if (listContainer6 != null) {
                        listContainer6.setVisibility(View.GONE);
                    }
                    // The empty message can appear only when the country editor exists and holds
                    // at least one character. While the field is empty, nothing is shown in place
                    // of the list.
                    SNSCountrySelectorView countrySelector = sNSCybeLorActivity.getCountrySelector();
                    if (countrySelector != null) {
                        AutoCompleteTextView editor = countrySelector.getEditor();
                        if (editor != null) {
                            CharSequence text = editor.getText();
                            if (text != null && text.length() > 0) {
                                z = true;
                            }
                            if (z) {
                                String string2 = LinkFormatter.resolveString(
                                        sNSCybeLorActivity,
                                        String.format("sns_step_%s_selector_iddoc_listIsEmpty", Arrays.copyOf(new Object[]{sNSCybeLorActivity.getDocumentType()}, 1)),
                                        String.format("sns_step_%s_selector_iddoc_listIsEmpty", Arrays.copyOf(new Object[]{"defaults"}, 1)));
                                // z2 is still false here because the non-empty branch was not
                                // taken, so it reflects only this lookup. A resolved string of
                                // length 0 leaves the empty view hidden.
                                if (string2.length() > 0) {
                                    z2 = true;
                                }
                                if (z2) {
                                    TextView documentsEmptyView2 = sNSCybeLorActivity.getDocumentsEmptyView();
                                    if (documentsEmptyView2 != null) {
                                        documentsEmptyView2.setText(LinkFormatter.format(string2, sNSCybeLorActivity));
                                    }
                                    TextView documentsEmptyView3 = sNSCybeLorActivity.getDocumentsEmptyView();
                                    if (documentsEmptyView3 != null) {
                                        documentsEmptyView3.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }
                if (sNSCybeLorActivity.getListContainer() != null) {
                    return;
                }
                return;
            case 2:
                ImageFragment imageFragment = (ImageFragment) this.target;
                // A value of 0 clears the subtitle text. Any other value is passed to getMessage
                // and the result is formatted against the fragment's context. For example, 0 gives
                // null text, while 3 shows the formatted getMessage(3). If the fragment has no
                // view yet, the lookup yields null and nothing changes.
                Integer num = (Integer) obj;
                View view = imageFragment.getView();
                TextView textView2 = view == null ? null : (TextView) view.findViewById(R.id.sns_subtitle);
                if (textView2 != null) {
                    textView2.setText(num != null && num.intValue() == 0 ? null : LinkFormatter.format(imageFragment.getMessage(num.intValue()), imageFragment.requireContext()));
                }
                View currentView = imageFragment.getView();
                if (currentView != null) {
                    // The subtitle is looked up again for the visibility change: 0 makes it
                    // INVISIBLE, and any other value makes it VISIBLE.
                    textView = (TextView) currentView.findViewById(R.id.sns_subtitle);
                }
                if (textView != null) {
                    textView.setVisibility(num != null && num.intValue() == 0 ? View.INVISIBLE : View.VISIBLE);
                    return;
                }
                return;
            case 3:
                FormViewModel formViewModel = (FormViewModel) this.target;
                // Replaces the form's field map with the emitted map reference. The cast is
                // unchecked, so the entry types are not verified here.
                formViewModel.fields = (Map) obj;
                return;
            case 4:
                PhotoDocumentPreviewFragment photoDocumentPreviewFragment = (PhotoDocumentPreviewFragment) this.target;
                PreviewState previewState = (PreviewState) obj;
                Context context = photoDocumentPreviewFragment.getContext();
                // Nothing happens for a null state or while the fragment is not attached to a
                // context, since labels need a context.
                if (previewState != null && context != null) {
                    CharSequence charSequence = previewState.title;
                    boolean isWarning = previewState.isWarning;
                    String previewText = previewState.text;
                    Iterable iterable = previewState.docTypes;
                    String charSequence2 = charSequence.toString();
                    // Each document type code in the state is mapped to its localized label. The
                    // list is sized from the iterable's size, or 10 when it is not a Collection.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        arrayList.add(IdentityType.getLabel((String) it.next(), context));
                    }
                    // Every {docTypes} placeholder in the title is replaced, case-sensitively, by
                    // the labels joined with newlines. For example, title "Use: {docTypes}" with
                    // codes A and B becomes "Use: " followed by label(A), a newline, then
                    // label(B). A limit of -1 means no truncation, so the "..." marker is never
                    // added.
                    String replaceVar = kotlin.text.StringsKt.replace(String.valueOf(charSequence2), "{docTypes}", kotlin.collections.CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", new ToCharSequenceMapper()), false);
                    // Both branches set the same message text and differ in buttons. With
                    // isWarning true, the sheet offers a single primary retake action using the
                    // idDocError string and hides the secondary button. Otherwise, it offers
                    // continue as primary and retake as secondary.
                    if (isWarning) {
                        ViewGroup warningView = photoDocumentPreviewFragment.getWarningView();
                        if (warningView != null) {
                            TextView textView3 = (TextView) warningView.findViewById(R.id.sns_warning_message);
                            if (textView3 != null) {
                                textView3.setText(replaceVar);
                                textView3.setVisibility(View.VISIBLE);
                            }
                        }
                        ViewGroup warningView2 = photoDocumentPreviewFragment.getWarningView();
                        if (warningView2 != null) {
                            Button button = (Button) warningView2.findViewById(R.id.sns_warning_primary_button);
                            if (button != null) {
                                button.setText(photoDocumentPreviewFragment.getLocalizedString(R.string.sns_preview_idDocError_action_retake));
                                button.setOnClickListener(new PreviewClickListener(photoDocumentPreviewFragment, 0));
                            }
                        }
                        ViewGroup warningView3 = photoDocumentPreviewFragment.getWarningView();
                        if (warningView3 != null) {
                            Button button2 = (Button) warningView3.findViewById(R.id.sns_warning_secondary_button);
                            if (button2 != null) {
                                button2.setVisibility(View.GONE);
                            }
                        }
                        ViewGroup warningView4 = photoDocumentPreviewFragment.getWarningView();
                        if (warningView4 != null) {
                            // WarningPeekHeightUpdater is run once, on the next pre-draw of the
                            // warning view, so it runs after the text and button changes above
                            // have been laid out.
                            OneShotPreDrawListener.add(warningView4, new WarningPeekHeightUpdater(warningView4, photoDocumentPreviewFragment));
                        }
                        // Both paths end with the sheet expanded once the warning content is set.
                        photoDocumentPreviewFragment.getBottomSheet().setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        ViewGroup warningView5 = photoDocumentPreviewFragment.getWarningView();
                        if (warningView5 != null) {
                            TextView textView4 = (TextView) warningView5.findViewById(R.id.sns_warning_message);
                            if (textView4 != null) {
                                textView4.setText(replaceVar);
                                textView4.setVisibility(View.VISIBLE);
                            }
                        }
                        ViewGroup warningView6 = photoDocumentPreviewFragment.getWarningView();
                        if (warningView6 != null) {
                            Button button3 = (Button) warningView6.findViewById(R.id.sns_warning_primary_button);
                            if (button3 != null) {
                                button3.setText(photoDocumentPreviewFragment.getLocalizedString(R.string.sns_preview_idDocWarning_action_continue));
                                // Continue is handled by a FragmentActionListener with kind 1.
                                // Retake reuses the same PreviewClickListener kind 0 as the other
                                // branch.
                                button3.setOnClickListener(new FragmentActionListener(photoDocumentPreviewFragment, 1));
                            }
                        }
                        ViewGroup warningView7 = photoDocumentPreviewFragment.getWarningView();
                        if (warningView7 != null) {
                            Button button4 = (Button) warningView7.findViewById(R.id.sns_warning_secondary_button);
                            if (button4 != null) {
                                button4.setText(photoDocumentPreviewFragment.getLocalizedString(R.string.sns_preview_idDocWarning_action_retake));
                                button4.setOnClickListener(new PreviewClickListener(photoDocumentPreviewFragment, 0));
                                button4.setVisibility(View.VISIBLE);
                            }
                        }
                        ViewGroup warningView8 = photoDocumentPreviewFragment.getWarningView();
                        if (warningView8 != null) {
                            // This branch registers WarningPeekHeightAdjuster rather than
                            // WarningPeekHeightUpdater, again once on the next pre-draw, and then
                            // expands the sheet.
                            OneShotPreDrawListener.add(warningView8, new WarningPeekHeightAdjuster(warningView8, photoDocumentPreviewFragment));
                        }
                        photoDocumentPreviewFragment.getBottomSheet().setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    // After either branch, the document label is shown, and the preview's own
                    // title, subtitle and both buttons are made INVISIBLE, which keeps their
                    // layout space.
                    TextView textView5 = photoDocumentPreviewFragment.getIdDocView();
                    if (textView5 != null) {
                        textView5.setVisibility(View.VISIBLE);
                        textView5.setText(IdentityType.getLabel(previewText, textView5.getContext()));
                    }
                    TextView subtitleView = photoDocumentPreviewFragment.getSubtitleView();
                    if (subtitleView != null) {
                        subtitleView.setVisibility(View.INVISIBLE);
                    }
                    TextView titleView = photoDocumentPreviewFragment.getTitleView();
                    if (titleView != null) {
                        titleView.setVisibility(View.INVISIBLE);
                    }
                    Button primaryButton = photoDocumentPreviewFragment.getPrimaryButton();
                    if (primaryButton != null) {
                        primaryButton.setVisibility(View.INVISIBLE);
                    }
                    Button secondaryButton = photoDocumentPreviewFragment.getSecondaryButton();
                    if (secondaryButton != null) {
                        secondaryButton.setVisibility(View.INVISIBLE);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                SNSLiveness3dFaceFragment sNSLiveness3dFaceFragment = (SNSLiveness3dFaceFragment) this.target;
                FaceScanState faceScanState = (FaceScanState) obj;
                SNSLiveness3dFaceFragment.Companion companion = SNSLiveness3dFaceFragment.Companion;
                View contentView = sNSLiveness3dFaceFragment.M();
                // z2 becomes true only when the view returned by M() exists and is VISIBLE. In
                // that case only g() is called on the view from I(), and the scan state is
                // ignored.
                if (contentView != null && contentView.getVisibility() == View.VISIBLE) {
                    z2 = true;
                }
                if (z2) {
                    SNSLivenessFaceView faceView = sNSLiveness3dFaceFragment.I();
                    if (faceView != null) {
                        faceView.g();
                    }
                } else if (sNSLiveness3dFaceFragment.j) {
                    // FaceNotDetected, FaceDetected and NoFace all show the face-position hint and
                    // call f(). When Q() is true, they differ in the rectangle passed: null for
                    // FaceNotDetected and NoFace, and the state's rectangle mapped through E() for
                    // FaceDetected.
                    if (faceScanState instanceof FaceScanState.FaceNotDetected) {
                        TextView hintView = sNSLiveness3dFaceFragment.U();
                        if (hintView != null) {
                            hintView.setText(LinkFormatter.format(String.valueOf(sNSLiveness3dFaceFragment.A(R.string.sns_facescan_hint_facePosition)), hintView.getContext()));
                        }
                        SNSLivenessFaceView faceView2 = sNSLiveness3dFaceFragment.I();
                        if (faceView2 != null) {
                            faceView2.f();
                        }
                        if (sNSLiveness3dFaceFragment.Q()) {
                            SNSLivenessFaceView faceView3 = sNSLiveness3dFaceFragment.I();
                            if (faceView3 != null) {
                                faceView3.setFaceRectangle(null);
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (faceScanState instanceof FaceScanState.FaceDetected) {
                        TextView hintView2 = sNSLiveness3dFaceFragment.U();
                        if (hintView2 != null) {
                            hintView2.setText(LinkFormatter.format(String.valueOf(sNSLiveness3dFaceFragment.A(R.string.sns_facescan_hint_facePosition)), hintView2.getContext()));
                        }
                        SNSLivenessFaceView faceView4 = sNSLiveness3dFaceFragment.I();
                        if (faceView4 != null) {
                            faceView4.f();
                        }
                        if (sNSLiveness3dFaceFragment.Q()) {
                            SNSLivenessFaceView faceView5 = sNSLiveness3dFaceFragment.I();
                            if (faceView5 != null) {
                                faceView5.setFaceRectangle(sNSLiveness3dFaceFragment.E(((FaceScanState.FaceDetected) faceScanState).rectangle));
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (ObjectUtils.objectsEqual(faceScanState, FaceScanState.NoFace.value)) {
                        TextView hintView3 = sNSLiveness3dFaceFragment.U();
                        if (hintView3 != null) {
                            hintView3.setText(LinkFormatter.format(String.valueOf(sNSLiveness3dFaceFragment.A(R.string.sns_facescan_hint_facePosition)), hintView3.getContext()));
                        }
                        SNSLivenessFaceView faceView6 = sNSLiveness3dFaceFragment.I();
                        if (faceView6 != null) {
                            faceView6.f();
                        }
                        if (sNSLiveness3dFaceFragment.Q()) {
                            SNSLivenessFaceView faceView7 = sNSLiveness3dFaceFragment.I();
                            if (faceView7 != null) {
                                faceView7.setFaceRectangle(null);
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (faceScanState instanceof FaceScanState.LookStraight) {
                        TextView hintView4 = sNSLiveness3dFaceFragment.U();
                        if (hintView4 != null) {
                            hintView4.setText(LinkFormatter.format(String.valueOf(sNSLiveness3dFaceFragment.A(R.string.sns_facescan_hint_lookStraight)), hintView4.getContext()));
                        }
                        SNSLivenessFaceView faceView8 = sNSLiveness3dFaceFragment.I();
                        if (faceView8 != null) {
                            faceView8.e();
                        }
                        if (sNSLiveness3dFaceFragment.Q()) {
                            SNSLivenessFaceView faceView9 = sNSLiveness3dFaceFragment.I();
                            if (faceView9 != null) {
                                faceView9.setFaceRectangle(sNSLiveness3dFaceFragment.E(((FaceScanState.LookStraight) faceScanState).rectangle));
                                return;
                            }
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                AddressDetailViewModel addressDetailViewModel = (AddressDetailViewModel) this.target;
                // Ignores the emitted value and clears the second address line input on every
                // emission.
                addressDetailViewModel.line2Input.setValue(null);
                return;
            case 7:
                QuoteViewModel quoteViewModel = (QuoteViewModel) this.target;
                String amountText = (String) obj;
                // manualAmountEdit is set to whether the emitted text is non-null, so an empty
                // string still counts as true.
                if (amountText != null) {
                    z2 = true;
                }
                quoteViewModel.manualAmountEdit.setValue(z2);
                return;
            case 8:
                MutableLiveData liveData = (MutableLiveData) this.target;
                PaymentType paymentType = (PaymentType) obj;
                // Emits true only for PRIORITY. Every other payment type, and null, emits false.
                if (paymentType == PaymentType.PRIORITY) {
                    z2 = true;
                }
                liveData.setValue(Boolean.valueOf(z2));
                return;
            case 9:
                CardDeliveryAddressViewModel cardDeliveryAddressViewModel = (CardDeliveryAddressViewModel) this.target;
                // Forwards the emitted theme unchanged to the country picker's theme LiveData.
                cardDeliveryAddressViewModel.getCountryPicker().getThemeLiveData().setValue((Resources.Theme) obj);
                return;
            case 10:
                CardsLandingViewModel cardsLandingViewModel = (CardsLandingViewModel) this.target;
                List list3 = (List) obj;
                MutableLiveData mutableLiveData3 = cardsLandingViewModel.getAccountCards();
                // Each account becomes an AddCardItem when its card collection is null or empty,
                // and a CardItem otherwise, keeping input order. For example, accounts [A with 0
                // cards, B with 2] produce [AddCardItem(A), CardItem(B)].
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list3, 10));
                Iterator it2 = list3.iterator();
                while (it2.hasNext()) {
                    AccountCards accountCards = (AccountCards) it2.next();
                    Collection collection = accountCards.getCards();
                    arrayList2.add(collection == null || collection.isEmpty() ? new CardListItem.AddCardItem(accountCards) : new CardListItem.CardItem(accountCards));
                }
                mutableLiveData3.setValue(arrayList2);
                MutableLiveData<Boolean> mutableLiveData4 = cardsLandingViewModel.getEmptyState();
                // emptyState receives true as soon as one account has a non-empty card collection,
                // and the scan stops there. An empty list, or one with only card-less accounts,
                // gives false. For [A with 0 cards, B with 2], the loop sees false, then true, and
                // breaks.
                if (!list3.isEmpty()) {
                    Iterator it3 = list3.iterator();
                    z2 = false;
                    while (it3.hasNext()) {
                        Collection collection2 = ((AccountCards) it3.next()).getCards();
                        if (!(collection2 == null || collection2.isEmpty())) {
                            z2 = true;
                        }
                        if (!(!z2)) {
                            break;
                        }
                    }
                }
                mutableLiveData4.setValue(Boolean.valueOf(z2));
                return;
            case 11:
                CustomizePlanViewModel customizePlanViewModel = (CustomizePlanViewModel) this.target;
                MembershipPlanOrder membershipPlanOrder = (MembershipPlanOrder) obj;
                // The plan type is taken from the emitted order and used to start fee and limit
                // loading as a job registered under the name getFeesAndLimits in the view model
                // scope.
                MembershipPlanType membershipPlanType = membershipPlanOrder.getPlan().getType();
                CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(customizePlanViewModel);
                kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> loadFeesCoroutine = continuation -> LoadFeesCoroutineKt.loadFees(customizePlanViewModel, membershipPlanType, continuation);
                customizePlanViewModel.getJobs().add("getFeesAndLimits", viewModelScope, loadFeesCoroutine);
                Iterable<SubConfig> subconfigs = membershipPlanOrder.getSubconfigs();
                // With no subconfigs, only the fee job is started.
                if (subconfigs != null) {
                    for (SubConfig subConfig : subconfigs) {
                        // For each subconfig, the current plan items are re-read and the first
                        // item whose code equals the subconfig's code group is chosen. Subconfigs
                        // with no matching item, or with no items yet, are skipped.
                        Iterable<CustomizePlanModel> value = (List<CustomizePlanModel>) customizePlanViewModel.getPlanItems().getValue();
                        CustomizePlanModel customizePlanModel = null;
                        if (value != null) {
                            Iterator<CustomizePlanModel> planIterator = value.iterator();
                            while (planIterator.hasNext()) {
                                CustomizePlanModel candidate = planIterator.next();
                                if (ObjectUtils.objectsEqual(candidate.getCode(), subConfig.getCodeGroup())) {
                                    customizePlanModel = candidate;
                                    break;
                                }
                            }
                        }
                        if (customizePlanModel != null) {
                            // If the subconfig's plan code differs from the code of the item's
                            // first body entry, toggleExpanded runs before selection. The item's
                            // body must be non-empty here, since first() throws
                            // NoSuchElementException otherwise.
                            if (!ObjectUtils.objectsEqual(subConfig.getMembershipPlanCode(), ((LimitAndFeesBodyModel) kotlin.collections.CollectionsKt.first(customizePlanModel.getBody())).getCode())) {
                                customizePlanViewModel.toggleExpanded(customizePlanModel);
                            }
                            LimitAndFeesBodyModel withPackageType = null;
                            Iterator<LimitAndFeesBodyModel> bodyIterator = customizePlanModel.getBody().iterator();
                            while (bodyIterator.hasNext()) {
                                LimitAndFeesBodyModel candidate = bodyIterator.next();
                                // The first body entry whose code equals the subconfig's plan code
                                // is selected. If none matches, that item keeps its current
                                // selection.
                                if (ObjectUtils.objectsEqual(candidate.getCode(), subConfig.getMembershipPlanCode())) {
                                    withPackageType = candidate;
                                    break;
                                }
                            }
                            if (withPackageType != null) {
                                customizePlanViewModel.selectPlanOption(customizePlanModel, withPackageType);
                            }
                        }
                    }
                    return;
                }
                return;
            case 12:
                StudentFlowViewModel studentFlowViewModel = (StudentFlowViewModel) this.target;
                Integer num2 = (Integer) obj;
                // Reads the current selected count from the view model and, when it is non-null,
                // writes it to selection. A null count leaves selection unchanged.
                Integer value2 = (Integer) studentFlowViewModel.getSelectedCount().getValue();

                if (value2 != null) {
                    studentFlowViewModel.getSelection().setValue(value2.intValue());
                    return;
                }
                return;
            case 13:
                CashbackRefundDetailsViewModel cashbackRefundDetailsViewModel = (CashbackRefundDetailsViewModel) this.target;
                Resources.Theme title = (Resources.Theme) obj;
                Objects.requireNonNull(cashbackRefundDetailsViewModel);
                // Both description parts are resolved against the emitted theme and substituted
                // into the description format string. The full text, the second part and the
                // colorOnSurface attribute are then passed to SpanUtils.colorize, and the result
                // is published as styled text.
                String descriptionPart1 = ThemeUtils.getThemeString(title, R.string.cashback_label_cashbackRefundDescriptionPart1);
                String descriptionPart2 = ThemeUtils.getThemeString(title, R.string.cashback_label_cashbackRefundDescriptionPart2_v2);
                String description = ThemeUtils.getFormattedThemeString(title, R.string.cashback_label_cashbackRefundDescription, descriptionPart1, descriptionPart2);
                cashbackRefundDetailsViewModel.getStyledText().setValue(SpanUtils.colorize(title, description, descriptionPart2, com.ixrerex.dv.R.attr.colorOnSurface));
                return;
            case 14:
                ContactViewModel contactViewModel = (ContactViewModel) this.target;
                ContactDataRequest contactDataRequest = (ContactDataRequest) obj;
                boolean quaviVia= contactDataRequest.getQuaviVia();
                // The quaviVia flag picks the lookup. True starts getContactByPhone with the
                // contact's phone number; false starts getContactDetails with the whole contact
                // id. Each runs as a named job in the view model scope.
                if (quaviVia) {
                    String phoneNumber = contactDataRequest.getContactId().getPhoneNumber();
                    CoroutineScope viewModelScope2 = androidx.lifecycle.ViewModelKt.getViewModelScope(contactViewModel);
                    ObserveCustomerContactDataContinuation coroutine = new ObserveCustomerContactDataContinuation(contactViewModel, phoneNumber);
                    contactViewModel.getJobs().add("getContactByPhone", viewModelScope2, coroutine);
                    return;
                } else if (!quaviVia) {
                    ContactCustomerId contactId= contactDataRequest.getContactId();
                    CoroutineScope viewModelScope3 = androidx.lifecycle.ViewModelKt.getViewModelScope(contactViewModel);
                    ObserveContactDetailsContinuation coroutine2 = new ObserveContactDetailsContinuation(contactViewModel, contactId);
                    contactViewModel.getJobs().add("getContactDetails", viewModelScope3, coroutine2);
                    return;
                } else {
                    return;
                }
            case 15:
                PopularCurrencyHeader popularCurrencyHeader = (PopularCurrencyHeader) this.target;
                // Hands the emitted list to the header's adapter via submitList.
                popularCurrencyHeader.getAdapter().submitList((List) obj);
                return;
            case 16:
                PassCodeViewModel passCodeViewModel = (PassCodeViewModel) this.target;
                String newPassCode = (String) obj;
                String firstValue = null;
                // Pairs the pending pass code, or null when there is none, with the new one and
                // emits the pair as credentials. For example, pending "1234" and new "5678" give
                // ("1234", "5678"), while a first entry gives (null, "5678").
                String pendingPassCode = passCodeViewModel.getPendingPassCode();
                if (pendingPassCode != null) {
                    firstValue = pendingPassCode;
                }
                passCodeViewModel.getCredentials().setValue(new kotlin.Pair<>(firstValue, newPassCode));
                return;
            case 17:
                ZalneBexViewModel zalneBexViewModel = (ZalneBexViewModel) this.target;
                String input = (String) obj;
                // Non-empty input clears the description text; null or empty input leaves it
                // unchanged.
                boolean inputEmpty = input == null || input.length() == 0;
                if (!inputEmpty) {
                    zalneBexViewModel.descriptionText.setValue(null);
                    return;
                }
                return;
            case 18:
                DebitCardViewModel debitCardViewModel = (DebitCardViewModel) this.target;
                String str7 = (String) obj;
                // Every emission clears the CVV field first. When the emitted text's length equals
                // the current CVV max length, focus moves to CARD_CVV. For example, with a max
                // length of 3, a 3-character value requests focus and a 2-character value does
                // not. The value must be non-null since its length is read.
                debitCardViewModel.getCardCvv().setValue(null);
                int length = str7.length();
                Integer value3 = debitCardViewModel.getCvvMaxLength().getValue();
                if (value3 != null && length == value3.intValue()) {
                    debitCardViewModel.getFocusFieldResult().setValue(DebitCardField.CARD_CVV);
                    return;
                }
                return;
            case 19:
                BaseActivity baseActivity = (BaseActivity) this.target;
                Boolean bool2 = (Boolean) obj;
                // Uses the activity's binding, so it must be set before the first emission. The
                // title is shown when the emitted flag is false and hidden when it is true.
                OnlineStatusBaseBinding onlineStatusBaseBinding = baseActivity.binding;
                if (onlineStatusBaseBinding != null) {
                    binding= onlineStatusBaseBinding;
                }
                WindowInsetsUtils.setVisible(binding.titleTv, !bool2);
                return;
            case 20:
                DistinctObserver distinctObserver = (DistinctObserver) this.target;
                // Null emissions are dropped; only non-null values reach DistinctObserver.update.
                if (obj != null) {
                    distinctObserver.update(obj);
                    return;
                }
                return;
            default:
                // Any kind outside 0 to 20 lands here and clears the district error, whatever the
                // emitted value.
                AddressFormState addressFormState = (AddressFormState) this.target;
                addressFormState.getDistrictErrorLiveData().setValue(null);
                return;
        }
    }
}
