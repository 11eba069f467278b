/*
 * Routes each value emitted by an observed source to one of thirteen screen handlers (types 0 to
 * 12) or, for any other type, to a plain callback. The type fixed at construction decides both how
 * target is cast and how the value is cast. The handlers cover several jobs: gating an intro
 * screen before a follow-up action, toggling a container, showing a rotated photo, rebuilding a
 * questionnaire page, clearing or setting view-model state, and showing an error. The
 * questionnaire path is the longest: texts and links first, then sections are flattened into
 * items, each item picks a layout and a binding, and the bindings replace the rows on screen. If
 * type and target do not match, nothing fails until the first emission, when a cast throws
 * ClassCastException.
 */
package app.ui.observers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

import com.ixrevan.sns.core.widget.SNSRotationImageView;
import com.ixrevan.sns.presentation.screen.SNSAppActivity;
import com.ixrevan.sns.presentation.screen.questionnary.SNSQuestionnaireFragment;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.form.field.SnsDropdownField;
import app.form.field.SnsRadioField;
import app.form.field.SnsTextField;
import app.form.field.TextFieldBinding;
import app.form.field.ValueBindable;
import app.form.field.SingleCheckboxBinding;
import app.form.field.DropdownFieldBinding;
import app.form.field.DateTimeFieldBinder;
import app.form.field.DateFieldBinder;
import app.form.field.DocumentFieldBinder;
import app.form.field.FilesField;
import app.form.field.CheckboxField;
import app.form.field.TextField;
import app.form.field.SectionFieldBinding;

import questionnaire.QuestionnaireItem;
import questionnaire.FieldErrorListener;
import questionnaire.FieldValueListener;
import questionnaire.AnswerSelectionListener;
import questionnaire.PickerLaunchListener;
import questionnaire.SecondaryPickerLaunchListener;
import questionnaire.FieldTextListener;
import questionnaire.DeleteFilesAction;

import instructions.InstructionViewBuilder;
import intro.IntroScreenFragment;

import app.ui.listeners.PhotoDocumentPreviewFragment;
import app.ui.listeners.PhotoDocumentViewModel;

import container.ContainerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import links.LinkFormatter;

import text.TextNormalizer;

import form.Field;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;

import app.applicant.form.Section;
import app.applicant.form.FormFieldValidator;
import app.applicant.form.FormField;
import app.applicant.form.Questionnaire;
import app.applicant.form.QuestionnaireResponse;
import app.applicant.form.ValidationRule;
import app.applicant.form.FieldTypeCatalog;


import tech.prirelix.global.R;

import util.ObjectUtils;
import app.ui.util.ThemeUtils;
import error.presentation.ErrorPresenter;
import app.ui.base.BaseActivity;
import app.ui.base.MainActivityStringHandler;
import app.ui.base.BaseViewModel;
import app.googlepay.CardGooglePayViewModel;
import cards.pin.CardPinControlViewModel;
import feature.settings.SettingsViewModel;
import app.otp.BaseOtpViewModel;
import app.auth.rebind.PhoneOtpRebindViewModel;
import emailotp.ChangePhoneEmailOtpViewModel;
import topup.salary.SalaryViewModel;
import renbeTor.RenbeTorViewModel;
import email.EmailViewModel;

/**
 * Shared observer whose {@link #type} selects which screen {@link #target} is and how an update is handled.
 */
public final class ScreenObserver implements Observer {
    /**
     * Chooses the branch of onChanged: 0 to 12 have their own handlers, and any other value falls
     * to the default branch, which treats target as a one-argument function. It is final, so one
     * instance never switches behaviour.
     */
    public final int type;
    /**
     * The screen, view model or callback the chosen branch acts on; its runtime class must be the
     * one the branch for type casts to, or onChanged throws ClassCastException.
     */
    public final Object target;

    /**
     * Target comes first and type second; the pairing is not checked here and is tested only by
     * the casts in onChanged.
     */
    public ScreenObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Each branch casts obj to its own expected type. Null handling differs per branch: some treat
     * null as empty, and others fail when unboxing or dereferencing it.
     */
    @Override
    public final void onChanged(Object obj) {
        // These are shared defaults: text stays null unless the continue button finds a context,
        // bitmap is the null fallback when the photo branch gets no image, and flag is the false
        // starting value that cases 5, 7, 8 and 11 turn into their decisions.
        CharSequence text = null;
        Bitmap bitmap = null;
        boolean flag = false;
        switch (this.type) {
            case 0: {
                SNSAppActivity activity = (SNSAppActivity) this.target;
                // The emitted instructions carry step, scene, doc type, an availability flag and
                // the back-press behaviour; together these decide whether the intro fragment is
                // built.
                InstructionViewBuilder.Companion.Instructions it = (InstructionViewBuilder.Companion.Instructions) obj;
                // reading the static field triggers class initialization
                // The intro is shown only when it.available is true and the key from
                // introKey(step, scene, idDocType) is not yet shown. Every other path ends at
                // afterIntro.
                if (!activity.getShownIntroKeys().contains(activity.introKey(it.getStep(), it.getScene(), it.getIdDocType())) && it.getAvailable()) {
                    String step = it.getStep();
                    String scene = it.getScene();
                    String idDocType = it.getIdDocType();
                    // Builds a temporary instruction builder only to test whether instruction text
                    // exists. When it yields an empty string, no intro is shown and no key is
                    // recorded, so control falls through to afterIntro, and the same key is
                    // checked again on the next emission.
                    if (new InstructionViewBuilder(activity, step, scene, idDocType).getInstructionText(1).length() > 0) {
                        String step2 = it.getStep();
                        String scene2 = it.getScene();
                        String idDocType2 = it.getIdDocType();
                        boolean cancelOnBackPressed = it.getCancelOnBackPressed();
                        // The step, scene, doc type and back-press flag travel to the intro
                        // fragment only through this arguments bundle, under these string keys;
                        // the fragment is shown under a fixed tag.
                        Fragment introScreenFragment = new IntroScreenFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("sns_param_step", step2);
                        bundle.putString("sns_param_scene", scene2);
                        bundle.putString("sns_param_iddoctype", idDocType2);
                        bundle.putBoolean("sns_param_cancel_on_back", cancelOnBackPressed);
                        introScreenFragment.setArguments(bundle);
                        activity.showFragment(introScreenFragment, "SNSIntroScreenFragment");
                        // The key is added only after showFragment(...) runs. A later update with
                        // the same step, scene and doc type then skips the intro and goes to
                        // afterIntro. The return keeps afterIntro from running on this update.
                        activity.getShownIntroKeys().add(activity.introKey(it.getStep(), it.getScene(), it.getIdDocType()));
                        return;
                    }
                }
                // When afterIntro is null, the update has no effect.
                Function0<Unit> function0 = activity.getAfterIntro();
                if (function0 == null) {
                    return;
                }
                function0.invoke();
                return;
            }
            case 1: {
                // True makes the container VISIBLE and false makes it GONE, so a hidden container
                // takes no layout space. A null Boolean throws on unboxing.
                ContainerFragment containerFragment = (ContainerFragment) this.target;
                Boolean bool = (Boolean) obj;
                ViewGroup container = containerFragment.getContainer();
                // Before the fragment has a container view, the value is dropped, and nothing
                // re-applies it later from this observer.
                if (container != null) {
                    container.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
                }
                return;
            }
            case 2: {
                // A null result clears the image: the null bitmap fallback and rotation 0 are
                // passed together, so no stale rotation is left.
                PhotoDocumentPreviewFragment previewFragment = (PhotoDocumentPreviewFragment) this.target;
                PhotoDocumentViewModel.ImageResult imageResult = (PhotoDocumentViewModel.ImageResult) obj;
                SNSRotationImageView photoView = previewFragment.getPhotoView();
                // Without a photo view the image is dropped for this emission.
                if (photoView == null) {
                    return;
                }
                photoView.setImageBitmapWithRotation(imageResult != null ? imageResult.bitmap : bitmap, imageResult == null ? 0 : imageResult.rotation);
                return;
            }
            case 3: {
                // Rebuilds the whole questionnaire page on each emitted response: title and
                // description, then the link handlers, then the field rows, then the continue
                // label. A null response still runs every step, with null texts.
                SNSQuestionnaireFragment questionnaireFragment = (SNSQuestionnaireFragment) this.target;
                QuestionnaireResponse response = (QuestionnaireResponse) obj;
                SNSQuestionnaireFragment.Companion fragmentCompanion = SNSQuestionnaireFragment.Companion;
                // A null response or a null title sets the text to null, which clears the view.
                // requireContext throws IllegalStateException if the fragment is not attached at
                // this point.
                TextView titleView = questionnaireFragment.titleView();
                if (titleView != null) {
                    String title = response == null ? null : response.getTitle();
                    Spanned spanned;
                    if (title == null) {
                        spanned = null;
                    } else {
                        Context requireContext = questionnaireFragment.requireContext();
                        spanned = (Spanned) LinkFormatter.format(title, requireContext);
                    }
                    titleView.setText(spanned);
                }
                TextView descView = questionnaireFragment.descriptionView();
                if (descView != null) {
                    String desc = response == null ? null : response.getDesc();
                    Spanned spanned2;
                    if (desc == null) {
                        spanned2 = null;
                    } else {
                        Context requireContext2 = questionnaireFragment.requireContext();
                        // Only the description is passed through TextNormalizer before link
                        // formatting; the title is formatted as it comes.
                        spanned2 = (Spanned) LinkFormatter.format(TextNormalizer.normalize(desc), requireContext2);
                    }
                    descView.setText(spanned2);
                }
                TextView titleView2 = questionnaireFragment.titleView();
                if (titleView2 != null) {
                    // The text is set before this, so it is already in place while the view is
                    // hidden. Title and description are visible only when getCurrentPage() returns 0.
                    titleView2.setVisibility(questionnaireFragment.getCurrentPage() == 0 ? View.VISIBLE : View.GONE);
                }
                TextView descView2 = questionnaireFragment.descriptionView();
                if (descView2 != null) {
                    descView2.setVisibility(questionnaireFragment.getCurrentPage() == 0 ? View.VISIBLE : View.GONE);
                }
                TextView titleView3 = questionnaireFragment.titleView();
                if (titleView3 != null) {
                    // Fresh listeners wrapping the fragment are attached on every emission: the
                    // title gets a FieldErrorListener and the description a FieldValueListener.
                    LinkFormatter.bindLinks(titleView3, new FieldErrorListener(questionnaireFragment));
                }
                TextView descView3 = questionnaireFragment.descriptionView();
                if (descView3 != null) {
                    LinkFormatter.bindLinks(descView3, new FieldValueListener(questionnaireFragment));
                }
                // This early return also skips the continue-button update below, so a null section
                // list or a detached fragment leaves both the rows and the button label as they
                // were.
                List<Section> questionnaireData = questionnaireFragment.pageSections();
                if (questionnaireData == null || !questionnaireFragment.isAdded()) {
                    return;
                }
                // This flat list is filled section by section: one header item, then that
                // section's field items. For example, section A with two fields and section B with
                // none give [A header, A1, A2, B header].
                ArrayList arrayList = new ArrayList();
                Iterator<Section> sectionIterator = questionnaireData.iterator();
                while (sectionIterator.hasNext()) {
                    Section section = sectionIterator.next();
                    String sectionTitle = section.getTitle();
                    String sectionDesc = section.getDesc();
                    String sectionLabel = section.getCondition();
                    String id = section.getId();
                    // The section header is modelled as a synthetic FormField: its type is
                    // "section", required is false, the section's condition goes into the label
                    // slot, and its item list is empty.
                    Boolean required = Boolean.FALSE;
                    EmptyList emptyList = EmptyList.INSTANCE;
                    FormField sectionField = new FormField(id, sectionTitle, sectionDesc, "section", required, null, null, sectionLabel, emptyList);
                    // The fallback keys differ: a section with a null id gets "sectionId" for its
                    // header but "no_section" for each of its fields.
                    String sectionId = section.getId();
                    if (sectionId == null) {
                        sectionId = "sectionId";
                    }
                    arrayList.add(new QuestionnaireItem.SectionField(sectionField, sectionId));
                    Iterable<FormField> fields = section.getItems();
                    Collection list = null;
                    if (fields != null) {
                        ArrayList arrayList2 = new ArrayList();
                        list = arrayList2;
                        for (FormField formField : fields) {
                            String sectionKey = section.getId();
                            if (sectionKey == null) {
                                sectionKey = "no_section";
                            }
                            // Finds the field's type id by a linear scan of the catalog, comparing
                            // each typeName with the field's type string; the first match wins.
                            // When no entry matches, typeId stays 0, which the switch below maps
                            // to -1, and the field is dropped.
                            int[] allIds = FieldTypeCatalog.allIds();
                            int length = allIds.length;
                            int index = 0;
                            int typeId;
                            while (true) {
                                if (index >= length) {
                                    typeId = 0;
                                    break;
                                }
                                typeId = allIds[index];
                                if (ObjectUtils.objectsEqual(FieldTypeCatalog.typeName(typeId), formField.getType())) {
                                    break;
                                }
                                index++;
                            }
                            QuestionnaireItem questionnaireItem;
                            // Each catalog id maps to one item kind. An unknown type gives a null
                            // item that is skipped, while an id outside 1 to 12 throws and aborts
                            // the whole rebuild.
                            switch (typeId == 0 ? -1 : typeId) {
                                case -1:
                                    questionnaireItem = null;
                                    break;
                                case 1: {
                                    // For type 1 the item kind depends on the parsed validator. A
                                    // null validator or any of the seven listed rules gives a
                                    // TextField item, and a PhoneRule gives a FileField item. Any
                                    // other rule class throws NoWhenBranchMatchedException.
                                    ValidationRule parseValidator = FormFieldValidator.parseValidator(formField);
                                    if (parseValidator instanceof ValidationRule.LettersOnlyRule
                                            || parseValidator instanceof ValidationRule.RangeRule
                                            || parseValidator instanceof ValidationRule.EmailRule
                                            || parseValidator instanceof ValidationRule.MaxValueRule
                                            || parseValidator instanceof ValidationRule.MinValueRule
                                            || parseValidator instanceof ValidationRule.DigitsOnlyRule
                                            || parseValidator instanceof ValidationRule.RegexRule
                                            || parseValidator == null) {
                                        questionnaireItem = new QuestionnaireItem.TextField(formField, sectionKey);
                                        break;
                                    } else if (parseValidator instanceof ValidationRule.PhoneRule) {
                                        // The country list is read once, as the LiveData's current
                                        // value at build time, and may be null; later changes to
                                        // it do not reach items already built.
                                        questionnaireItem = new QuestionnaireItem.FileField(sectionKey, formField, questionnaireFragment.viewModel().getCountriesLiveData().getValue());
                                        break;
                                    } else {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                }
                                case 2:
                                    questionnaireItem = new QuestionnaireItem.DateField(formField, sectionKey);
                                    break;
                                case 3:
                                    // As in the phone-rule branch, this item holds the countries
                                    // value read at this moment.
                                    questionnaireItem = new QuestionnaireItem.FileField(sectionKey, formField, questionnaireFragment.viewModel().getCountriesLiveData().getValue());
                                    break;
                                case 4:
                                    questionnaireItem = new QuestionnaireItem.CheckboxField(formField, sectionKey);
                                    break;
                                case 5:
                                    questionnaireItem = new QuestionnaireItem.NumberField(formField, sectionKey);
                                    break;
                                case 6:
                                    questionnaireItem = new QuestionnaireItem.EmailField(formField, sectionKey);
                                    break;
                                case 7:
                                    questionnaireItem = new QuestionnaireItem.PickerField(formField, sectionKey);
                                    break;
                                case 8:
                                    questionnaireItem = new QuestionnaireItem.MultiSelectField(formField, sectionKey);
                                    break;
                                case 9:
                                    questionnaireItem = new QuestionnaireItem.RadioField(formField, sectionKey);
                                    break;
                                case 10:
                                    questionnaireItem = new QuestionnaireItem.DocumentField(sectionKey, formField, questionnaireFragment.viewModel().getCountriesLiveData().getValue());
                                    break;
                                case 11:
                                    questionnaireItem = new QuestionnaireItem.PhoneField(formField, sectionKey);
                                    break;
                                case 12:
                                    questionnaireItem = new QuestionnaireItem.TextAreaField(formField, sectionKey);
                                    break;
                                // Reached for any catalog id above 12; the exception escapes
                                // onChanged and leaves the page partly updated (texts set, rows
                                // unchanged).
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            // Null items come from unmatched types and are skipped, so they leave
                            // no gap in the row order.
                            if (questionnaireItem != null) {
                                arrayList2.add(questionnaireItem);
                            }
                        }
                    }
                    // A section whose item list is null contributes only its header row.
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    arrayList.addAll(list);
                }
                // Snapshot of the flattened items; the binding loop below indexes into this list
                // by position.
                List items = CollectionsKt.toList(arrayList);
                // These five listeners are created once per rebuild and shared by every binding
                // built in this pass.
                AnswerSelectionListener answerSelectionListener = new AnswerSelectionListener(questionnaireFragment);
                PickerLaunchListener pickerLaunchListener = new PickerLaunchListener(questionnaireFragment);
                SecondaryPickerLaunchListener secondaryPickerLaunchListener = new SecondaryPickerLaunchListener(questionnaireFragment);
                FieldTextListener fieldTextListener = new FieldTextListener(questionnaireFragment);
                DeleteFilesAction deleteFilesAction = new DeleteFilesAction(questionnaireFragment);
                View contentRoot = questionnaireFragment.getView();
                // Without a root view or the content layout, no bindings are built, but the
                // continue label is still updated below.
                LinearLayout linearLayout = contentRoot == null ? null : (LinearLayout) contentRoot.findViewById(R.id.sns_content);
                if (linearLayout != null) {
                    Iterator itemIterator = items.iterator();
                    int position = 0;
                    // Sized to the item count, because collectionSizeOrDefault returns a
                    // collection's size and uses 10 only for non-collections.
                    ArrayList bindings = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                    while (itemIterator.hasNext()) {
                        Object next = itemIterator.next();
                        int nextPosition = position + 1;
                        // Guards the running index against int overflow before it is used;
                        // position counts items from 0, and items.get(position) returns the same
                        // item the iterator just yielded.
                        if (position < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        QuestionnaireItem element = (QuestionnaireItem) next;
                        QuestionnaireItem current = (QuestionnaireItem) items.get(position);
                        int layoutId;
                        // Picks the layout from the item's class; each class maps to exactly one
                        // layout resource, and this pairing is what the binding chain below
                        // switches on.
                        if (current instanceof QuestionnaireItem.SectionField) {
                            layoutId = R.layout.sns_questionnarie_section;
                        } else if (current instanceof QuestionnaireItem.TextField) {
                            layoutId = R.layout.sns_questionnarie_text;
                        } else if (current instanceof QuestionnaireItem.DateField) {
                            layoutId = R.layout.sns_questionnarie_textarea;
                        } else if (current instanceof QuestionnaireItem.FileField) {
                            layoutId = R.layout.sns_questionnarie_phone;
                        } else if (current instanceof QuestionnaireItem.CheckboxField) {
                            layoutId = R.layout.sns_questionnarie_date;
                        } else if (current instanceof QuestionnaireItem.NumberField) {
                            layoutId = R.layout.sns_questionnarie_datetime;
                        } else if (current instanceof QuestionnaireItem.EmailField) {
                            layoutId = R.layout.sns_questionnarie_bool;
                        } else if (current instanceof QuestionnaireItem.PickerField) {
                            layoutId = R.layout.sns_questionnarie_singleselect;
                        } else if (current instanceof QuestionnaireItem.MultiSelectField) {
                            layoutId = R.layout.sns_questionnarie_selectdropdown;
                        } else if (current instanceof QuestionnaireItem.RadioField) {
                            layoutId = R.layout.sns_questionnarie_multiselect;
                        } else if (current instanceof QuestionnaireItem.DocumentField) {
                            layoutId = R.layout.sns_questionnarie_country_select;
                        } else if (current instanceof QuestionnaireItem.PhoneField) {
                            layoutId = R.layout.sns_questionnarie_file_attachement;
                        } else {
                            if (!(current instanceof QuestionnaireItem.TextAreaField)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            layoutId = R.layout.sns_questionnarie_multifileattachments;
                        }
                        // Inflated with attachToRoot false, so the row is not yet in the
                        // container; rows are added only after setFields replaces the old list.
                        View inflate = LayoutInflater.from(linearLayout.getContext()).inflate(layoutId, linearLayout, false);
                        QuestionnaireItem questionnaireItem3 = (QuestionnaireItem) items.get(position);
                        if (inflate != null) {
                            // Each row view is tagged with the item's field type id.
                            inflate.setTag(questionnaireItem3.getFieldType().getId());
                        }
                        Object binding;
                        // Chooses the binding class by layout id, so the item class from the chain
                        // above fixes the binding. Only the last two bindings also get a picker
                        // launcher and the delete-files action; all bindings get the text and
                        // answer listeners.
                        if (layoutId == R.layout.sns_questionnarie_section) {
                            binding = new SectionFieldBinding((QuestionnaireItem.SectionField) questionnaireItem3, inflate, fieldTextListener, answerSelectionListener);
                        } else if (layoutId == R.layout.sns_questionnarie_text) {
                            binding = new TextFieldBinding((QuestionnaireItem.TextField) questionnaireItem3, inflate, fieldTextListener, answerSelectionListener);
                        } else if (layoutId == R.layout.sns_questionnarie_textarea) {
                            binding = new SnsTextField((QuestionnaireItem.DateField) questionnaireItem3, inflate, fieldTextListener, answerSelectionListener);
                        } else if (layoutId == R.layout.sns_questionnarie_phone) {
                            binding = new TextField((QuestionnaireItem.FileField) questionnaireItem3, inflate, fieldTextListener, answerSelectionListener);
                        } else if (layoutId == R.layout.sns_questionnarie_date) {
                            binding = new DateFieldBinder((QuestionnaireItem.CheckboxField) questionnaireItem3, inflate, fieldTextListener, answerSelectionListener);
                        } else if (layoutId == R.layout.sns_questionnarie_datetime) {
                            binding = new DateTimeFieldBinder((QuestionnaireItem.NumberField) questionnaireItem3, inflate, fieldTextListener, answerSelectionListener);
                        } else if (layoutId == R.layout.sns_questionnarie_bool) {
                            binding = new SingleCheckboxBinding((QuestionnaireItem.EmailField) questionnaireItem3, inflate, fieldTextListener, answerSelectionListener);
                        } else if (layoutId == R.layout.sns_questionnarie_singleselect) {
                            binding = new SnsRadioField((QuestionnaireItem.PickerField) questionnaireItem3, inflate, fieldTextListener, answerSelectionListener);
                        } else if (layoutId == R.layout.sns_questionnarie_selectdropdown) {
                            binding = new SnsDropdownField((QuestionnaireItem.MultiSelectField) questionnaireItem3, inflate, fieldTextListener, answerSelectionListener);
                        } else if (layoutId == R.layout.sns_questionnarie_multiselect) {
                            binding = new CheckboxField((QuestionnaireItem.RadioField) questionnaireItem3, inflate, fieldTextListener, answerSelectionListener);
                        } else if (layoutId == R.layout.sns_questionnarie_country_select) {
                            binding = new DropdownFieldBinding((QuestionnaireItem.DocumentField) questionnaireItem3, inflate, fieldTextListener, answerSelectionListener);
                        } else if (layoutId == R.layout.sns_questionnarie_file_attachement) {
                            binding = new DocumentFieldBinder((QuestionnaireItem.PhoneField) questionnaireItem3, inflate, pickerLaunchListener, deleteFilesAction, fieldTextListener, answerSelectionListener);
                        } else {
                            if (layoutId != R.layout.sns_questionnarie_multifileattachments) {
                                throw new NotImplementedError("An operation is not implemented: Not supported");
                            }
                            binding = new FilesField((QuestionnaireItem.TextAreaField) questionnaireItem3, inflate, secondaryPickerLaunchListener, deleteFilesAction, fieldTextListener, answerSelectionListener);
                        }
                        // Only bindings that implement ValueBindable are prefilled from the
                        // answers returned by currentState(). The others start empty on every rebuild.
                        if (binding instanceof ValueBindable) {
                            // Fetched anew for each ValueBindable binding, so every such binding
                            // is filled from the view model's current answers at build time.
                            Questionnaire answers = questionnaireFragment.viewModel().currentState();
                            ((ValueBindable) binding).populate(answers);
                        }
                        bindings.add(binding);
                        position = nextPosition;
                    }
                    // The fields are replaced before the old rows are removed. The views are then added in
                    // the order of items, so screen order follows section order and then field
                    // order.
                    questionnaireFragment.setFields(bindings);
                    // Clears every child of the content layout, including rows that were not built
                    // by this observer.
                    linearLayout.removeAllViews();
                    Iterator<? extends Field> fieldIterator = questionnaireFragment.getFields().iterator();
                    while (fieldIterator.hasNext()) {
                        linearLayout.addView(fieldIterator.next().getView());
                    }
                    // Runs after all rows are attached, so the refresh sees the new fields.
                    questionnaireFragment.refreshUi();
                    // Queues one more layout pass 100 ms after the rows are added, on the content
                    // layout's own message queue.
                    linearLayout.postDelayed(linearLayout::requestLayout, 100L);
                }
                View buttonRoot = questionnaireFragment.getView();
                // The continue button is looked up apart from the content layout, so it is
                // relabelled even when the content layout is absent.
                TextView continueView = buttonRoot == null ? null : (TextView) buttonRoot.findViewById(R.id.sns_continue);
                if (continueView != null) {
                    Context context = questionnaireFragment.getContext();
                    // Without a context, text stays null and the button label is cleared. isLastPage() is
                    // also skipped in that case.
                    if (context != null) {
                        questionnaireFragment.isLastPage();
                        // The label comes from the continue string resource through
                        // LinkFormatter.getText with the current context.
                        text = LinkFormatter.getText(context, R.string.sns_quiestionnaire_action_continue);
                    }
                    continueView.setText(text);
                }
                return;
            }
            case 4: {
                // Each emitted value clears emailError, whatever the value is, including null.
                EmailViewModel emailViewModel = (EmailViewModel) this.target;
                String email = (String) obj;
                emailViewModel.emailError.setValue(null);
                return;
            }
            case 5: {
                // Clears descriptionText only for a non-empty code: "4" clears it, while null or
                // "" leaves it as it is.
                BaseOtpViewModel otpViewModel = (PhoneOtpRebindViewModel) this.target;
                String code = (String) obj;
                if (code != null) {
                    if (code.length() != 0) {
                        flag = true;
                    }
                    if (flag) {
                        otpViewModel.descriptionText.setValue(null);
                        return;
                    }
                    return;
                }
                return;
            }
            case 6: {
                // Each theme emission restarts wallet-details observation with false, and the
                // theme value itself does not change the call.
                CardGooglePayViewModel payViewModel = (CardGooglePayViewModel) this.target;
                Resources.Theme theme = (Resources.Theme) obj;
                payViewModel.observeWalletDetails(false);
                return;
            }
            case 7: {
                CardPinControlViewModel pinViewModel = (CardPinControlViewModel) this.target;
                String pin = (String) obj;
                if (pin != null) {
                    // A null or blank pin such as "   " starts nothing. Every non-blank emission
                    // starts a new hidePinWithDelay.
                    if (!kotlin.text.StringsKt.isBlank(pin)) {
                        flag = true;
                    }
                    if (flag) {
                        pinViewModel.hidePinWithDelay();
                        return;
                    }
                    return;
                }
                return;
            }
            case 8: {
                // Same rule as case 5 on the shared OTP base type: only a non-empty code clears
                // descriptionText, here on the email OTP view model.
                BaseOtpViewModel otpViewModel = (ChangePhoneEmailOtpViewModel) this.target;
                String code = (String) obj;
                if (code != null) {
                    if (code.length() != 0) {
                        flag = true;
                    }
                    if (flag) {
                        otpViewModel.descriptionText.setValue(null);
                        return;
                    }
                    return;
                }
                return;
            }
            case 9: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                Boolean enabled = (Boolean) obj;
                // When the new value equals the current biometricEnabledState, that state is reset
                // to null and no coroutine runs. Otherwise initialSwitchSet is started
                // with the new value.
                if (ObjectUtils.objectsEqual(enabled, settingsViewModel.getBiometricEnabledState().getValue())) {
                    settingsViewModel.getBiometricEnabledState().setValue(null);
                    return;
                } else {
                    // The coroutine start is delegated to ObserverTasks with this view model and
                    // the new value.
                    ObserverTasks.launchInitialSwitchSet(settingsViewModel, enabled);
                    return;
                }
            }
            case 10: {
                // Builds a copyable text block from LiveData values and themed labels: payroll
                // update, greeting, two account labels, then beneficiary, IBAN and BIC on separate
                // lines, then thanks and name. Blank lines separate the blocks. A null LiveData
                // value is appended as the text "null" by StringBuilder.append(Object).
                SalaryViewModel salaryViewModel = (SalaryViewModel) this.target;
                Resources.Theme theme = (Resources.Theme) obj;
                StringBuilder sb = new StringBuilder();
                sb.append(salaryViewModel.getPayrollUpdate().getValue());
                sb.append("\n\n");
                sb.append(ThemeUtils.getThemeString(theme, R.string.topUp_label_salaryHello));
                sb.append("\n\n");
                sb.append(ThemeUtils.getThemeString(theme, R.string.topUp_label_salaryAccount));
                sb.append("\n\n");
                sb.append(ThemeUtils.getThemeString(theme, R.string.topUp_label_payrollAccount));
                sb.append("\n\n");
                sb.append(salaryViewModel.getBeneficiary().getValue());
                sb.append('\n');
                sb.append(salaryViewModel.getIban().getValue());
                sb.append('\n');
                sb.append(salaryViewModel.getBic().getValue());
                sb.append("\n\n");
                sb.append(ThemeUtils.getThemeString(theme, R.string.topUp_label_salaryThankYou));
                sb.append('\n');
                sb.append(salaryViewModel.getName().getValue());
                // The finished text is published through the copy event; the emitted theme is used
                // only for the label strings.
                salaryViewModel.getCopyBicEvent().setValue(sb.toString());
                return;
            }
            case 11: {
                // Each emission clears the title first. Validity is true only for a non-null,
                // non-blank value: "12" gives true, while "  " or null gives false.
                RenbeTorViewModel tinViewModel = (RenbeTorViewModel) this.target;
                String tin = (String) obj;
                tinViewModel.getTitle().setValue(null);
                if (tin != null) {
                    flag = !kotlin.text.StringsKt.isBlank(tin);
                }
                tinViewModel.isValid().setValue(Boolean.valueOf(flag));
                return;
            }
            case 12: {
                // Each emitted presenter shows its message on this activity with a new string
                // handler; a null presenter throws NullPointerException.
                BaseActivity baseActivity = (BaseActivity) this.target;
                ErrorPresenter errorPresenter = (ErrorPresenter) obj;
                errorPresenter.showMessage(baseActivity, new MainActivityStringHandler(baseActivity));
                return;
            }
            default: {
                // Any type outside 0 to 12 makes this observer a plain adapter that passes the
                // emitted value unchanged to the function held in target.
                Function1 callback = (Function1) this.target;
                callback.invoke(obj);
                return;
            }
        }
    }
}
