/*
 * Maps a fixed set of layout resources to generated binding classes for the AndroidX data binding
 * runtime. A static table turns each R.layout id into a small local number from 1 to 43.
 * getDataBinder looks that number up, checks that the root view's tag is the exact string recorded
 * for the layout, and constructs the matching binding. getLayoutId runs the same correspondence
 * backwards, from tag string to layout id, and collectDependencies lets DataBinderMapperRegistry
 * add further mappers to a returned list. The table is filled once in a static initializer and
 * only read afterwards, so the constants, the puts and the switch cases must stay in step.
 */
package tech.prirelix.global.feature.user.info;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LabeledCheckBoxBindingImpl;
import app.databinding2.ToolbarBindingImpl;
import app.databinding2.ImageTextBindingImpl;
import app.databinding2.AppBarBindingImpl;
import app.databinding2.IdentityFormBindingImpl;
import app.databinding2.OnboardingFormBindingImpl;
import app.databinding2.OnbUserAddressEditFragmentBindingImpl;
import app.databinding2.ProofResidenceBinding;
import app.databinding2.CardPaymentLimitsBinding;
import app.databinding2.PlacesSearchBinding;
import app.databinding2.PaymentPurposeBinding;
import app.databinding2.SourceSelectionBindingImpl;
import app.databinding2.OnbTaxPublicFunctionInfoDialogBindingImpl;
import app.databinding2.NameInputBindingImpl;
import app.databinding2.EmploymentBindingImpl;
import app.databinding2.IdentityBinding;
import app.databinding2.OnbTaxPublicFunctionPersonFragmentBindingImpl;
import app.databinding2.ExpectedFundsBinding;
import app.databinding2.RetryContentBinding;
import app.databinding2.OnbTaxPublicFunctionPersonInfoDialogBindingImpl;
import app.databinding2.OccupationBinding;
import app.databinding2.OnbStatusUnderageFragmentBindingImpl;
import app.databinding2.ScrollButtonsBinding;
import app.databinding2.RemoveItemBinding;
import app.databinding2.DaldaVanBinding;
import app.databinding2.OnbTaxUsPersonInfoDialogBindingImpl;
import app.databinding2.TransactionCountryBinding;
import app.databinding2.IdentityWaitBindingImpl;
import app.databinding2.CountrySsnBindingImpl;
import app.databinding2.OnbFinanceSourceFundsFragmentBindingImpl;
import app.databinding2.ReminderBinding;
import app.databinding2.CoordinatorScrollBinding;
import app.databinding2.RenbeTorBinding;
import app.databinding2.PersonalDetailsBindingImpl;
import app.databinding2.CalraTorFragmentBindingImpl;
import app.databinding2.IdentityScreenBindingImpl;
import app.databinding2.TinReasonBinding;
import app.databinding2.OptInBinding;
import app.databinding2.OnbKycRetryFragmentBindingImpl;
import app.databinding2.TinEntryBinding;
import app.databinding2.TermsBinding;
import app.databinding2.OnbProfileDataDenyDialogBindingImpl;
import app.databinding2.GalleryPickerBinding;

import java.util.ArrayList;
import java.util.List;

import mapper.DataBinderMapperRegistry;

import app.glidemodule.StringUtils;

import tech.prirelix.global.R;

/**
 * Extends DataBinderMapper so the data binding runtime can ask it for bindings by layout id or by
 * tag. It holds no instance state, and every lookup goes through the shared static table, so any
 * two instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 upward with no gaps, and none is 0: SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder treats 0 as "not one of these layouts". The numbers follow the
   * alphabetical order of the layout names. They only need to be distinct and positive, because
   * the switch statements refer to them by name.
   */
  private static final int LAYOUT_ONBABOUTYOUFRAGMENT = 1;

  private static final int LAYOUT_ONBDOCUMENTPICKERDIALOG = 2;

  private static final int LAYOUT_ONBFINANCEACCOUNTPURPOSEFRAGMENT = 3;

  private static final int LAYOUT_ONBFINANCEEMPLOYEDDETAILSFRAGMENT = 4;

  private static final int LAYOUT_ONBFINANCEEXPECTEDFUNDSFRAGMENT = 5;

  private static final int LAYOUT_ONBFINANCEOCCUPATIONFRAGMENT = 6;

  private static final int LAYOUT_ONBFINANCEOVERSEASCOUNTRYITEM = 7;

  private static final int LAYOUT_ONBFINANCEOVERSEASFRAGMENT = 8;

  private static final int LAYOUT_ONBFINANCESOURCEFUNDSFRAGMENT = 9;

  private static final int LAYOUT_ONBFINANCETAXCOUNTRYITEM = 10;

  private static final int LAYOUT_ONBKYCINTROFRAGMENT = 11;

  private static final int LAYOUT_ONBKYCRETRYFRAGMENT = 12;

  private static final int LAYOUT_ONBPROFILEDATADENYDIALOG = 13;

  private static final int LAYOUT_ONBPROFILEDATADENYREASONDIALOG = 14;

  private static final int LAYOUT_ONBPROFILEDATAREVIEWFRAGMENT = 15;

  private static final int LAYOUT_ONBPROOFFRAGMENT = 16;

  private static final int LAYOUT_ONBPROOFRESIDENCYFRAGMENT = 17;

  private static final int LAYOUT_ONBSTATUSAPPROVEDFRAGMENT = 18;

  private static final int LAYOUT_ONBSTATUSREJECTEDFRAGMENT = 19;

  private static final int LAYOUT_ONBSTATUSUNDERAGEFRAGMENT = 20;

  private static final int LAYOUT_ONBSTATUSWAITAPPROVALFRAGMENT = 21;

  /**
   * The wait-approval layouts are separate resources with separate keys, so each variant gets its
   * own local id and its own exact tag string.
   */
  private static final int LAYOUT_ONBSTATUSWAITAPPROVALFRAGMENTLESS90 = 22;

  private static final int LAYOUT_ONBSTATUSWAITAPPROVALFRAGMENTMORE90 = 23;

  private static final int LAYOUT_ONBTAXCOUNTRYFRAGMENT = 24;

  private static final int LAYOUT_ONBTAXCOUNTRYREASONOPTIONFRAGMENT = 25;

  private static final int LAYOUT_ONBTAXCOUNTRYTINFRAGMENT = 26;

  private static final int LAYOUT_ONBTAXEXPLANATIONFRAGMENT = 27;

  private static final int LAYOUT_ONBTAXNUMBERFRAGMENT = 28;

  private static final int LAYOUT_ONBTAXPUBLICFUNCTIONFRAGMENT = 29;

  private static final int LAYOUT_ONBTAXPUBLICFUNCTIONINFODIALOG = 30;

  private static final int LAYOUT_ONBTAXPUBLICFUNCTIONPERSONFRAGMENT = 31;

  private static final int LAYOUT_ONBTAXPUBLICFUNCTIONPERSONINFODIALOG = 32;

  private static final int LAYOUT_ONBTAXUSPERSONFRAGMENT = 33;

  private static final int LAYOUT_ONBTAXUSPERSONINFODIALOG = 34;

  private static final int LAYOUT_ONBTAXUSSSNFRAGMENT = 35;

  private static final int LAYOUT_ONBTAXUSSSNINFODIALOG = 36;

  private static final int LAYOUT_ONBTAXWAITINGFRAGMENT = 37;

  private static final int LAYOUT_ONBTNCADVERTISINGFRAGMENT = 38;

  private static final int LAYOUT_ONBTNCFRAGMENT = 39;

  /**
   * This is the only local id that the multi-view getDataBinder recognizes. Its binding class is
   * built from a View array in both overloads.
   */
  private static final int LAYOUT_ONBTNCSELECTABLEITEM = 40;

  private static final int LAYOUT_ONBUSERADDRESSEDITFRAGMENT = 41;

  private static final int LAYOUT_ONBUSERADDRESSSEARCHFRAGMENT = 42;

  /**
   * This is the highest local id. It equals the number of entries, which is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_ONBUSERNAMEFRAGMENT = 43;

  /**
   * The table is public and static, so all instances share it, and only the static block below
   * writes to it. Keys are R.layout resource ids and values are the local ids above. The capacity
   * of 43 matches the 43 puts, so the sparse array needn't grow while it is filled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Runs once when the class is initialized, before any method can read the table. Adding a
    // layout needs four changes: a new constant, a put here, a case in getDataBinder and a case in
    // getLayoutId. Leaving out the put makes getDataBinder return null for that layout even if its
    // case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_about_you_fragment, LAYOUT_ONBABOUTYOUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_document_picker_dialog, LAYOUT_ONBDOCUMENTPICKERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_finance_account_purpose_fragment, LAYOUT_ONBFINANCEACCOUNTPURPOSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_finance_employed_details_fragment, LAYOUT_ONBFINANCEEMPLOYEDDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_finance_expected_funds_fragment, LAYOUT_ONBFINANCEEXPECTEDFUNDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_finance_occupation_fragment, LAYOUT_ONBFINANCEOCCUPATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_finance_overseas_country_item, LAYOUT_ONBFINANCEOVERSEASCOUNTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_finance_overseas_fragment, LAYOUT_ONBFINANCEOVERSEASFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_finance_source_funds_fragment, LAYOUT_ONBFINANCESOURCEFUNDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_finance_tax_country_item, LAYOUT_ONBFINANCETAXCOUNTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_kyc_intro_fragment, LAYOUT_ONBKYCINTROFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_kyc_retry_fragment, LAYOUT_ONBKYCRETRYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_profile_data_deny_dialog, LAYOUT_ONBPROFILEDATADENYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_profile_data_deny_reason_dialog, LAYOUT_ONBPROFILEDATADENYREASONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_profile_data_review_fragment, LAYOUT_ONBPROFILEDATAREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_proof_fragment, LAYOUT_ONBPROOFFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_proof_residency_fragment, LAYOUT_ONBPROOFRESIDENCYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_status_approved_fragment, LAYOUT_ONBSTATUSAPPROVEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_status_rejected_fragment, LAYOUT_ONBSTATUSREJECTEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_status_underage_fragment, LAYOUT_ONBSTATUSUNDERAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_status_wait_approval_fragment, LAYOUT_ONBSTATUSWAITAPPROVALFRAGMENT);
    // The less-90 and more-90 layouts have distinct resource ids, so they occupy two separate keys
    // mapping to 22 and 23.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_status_wait_approval_fragment_less_90, LAYOUT_ONBSTATUSWAITAPPROVALFRAGMENTLESS90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_status_wait_approval_fragment_more_90, LAYOUT_ONBSTATUSWAITAPPROVALFRAGMENTMORE90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_tax_country_fragment, LAYOUT_ONBTAXCOUNTRYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_tax_country_reason_option_fragment, LAYOUT_ONBTAXCOUNTRYREASONOPTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_tax_country_tin_fragment, LAYOUT_ONBTAXCOUNTRYTINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_tax_explanation_fragment, LAYOUT_ONBTAXEXPLANATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_tax_number_fragment, LAYOUT_ONBTAXNUMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_tax_public_function_fragment, LAYOUT_ONBTAXPUBLICFUNCTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_tax_public_function_info_dialog, LAYOUT_ONBTAXPUBLICFUNCTIONINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_tax_public_function_person_fragment, LAYOUT_ONBTAXPUBLICFUNCTIONPERSONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_tax_public_function_person_info_dialog, LAYOUT_ONBTAXPUBLICFUNCTIONPERSONINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_tax_us_person_fragment, LAYOUT_ONBTAXUSPERSONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_tax_us_person_info_dialog, LAYOUT_ONBTAXUSPERSONINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_tax_us_ssn_fragment, LAYOUT_ONBTAXUSSSNFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_tax_us_ssn_info_dialog, LAYOUT_ONBTAXUSSSNINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_tax_waiting_fragment, LAYOUT_ONBTAXWAITINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_tnc_advertising_fragment, LAYOUT_ONBTNCADVERTISINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_tnc_fragment, LAYOUT_ONBTNCFRAGMENT);
    // onb_tnc_selectable_item maps to 40, the one local id with a case in both getDataBinder
    // overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_tnc_selectable_item, LAYOUT_ONBTNCSELECTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_user_address_edit_fragment, LAYOUT_ONBUSERADDRESSEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_user_address_search_fragment, LAYOUT_ONBUSERADDRESSSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_user_name_fragment, LAYOUT_ONBUSERNAMEFRAGMENT);
  }

  /**
   * Builds a new list on each call and hands it to DataBinderMapperRegistry.addMappers. The
   * returned list is how this mapper names the other mappers it depends on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 2 is only a sizing hint; the ArrayList grows if addMappers adds more
    // entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addMappers(result);
    return result;
  }

  /**
   * Resolves a binding for a single inflated root view. Layouts outside the table give null, and a
   * view with no tag throws RuntimeException. A tag that differs from the expected string throws
   * IllegalArgumentException. So null means "not one of these layouts", while an exception means
   * "a listed layout, but the view does not match it".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent, for example a layout id that belongs
    // to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local ids, so 0 skips straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views for other
      // layouts are never asked for one.
      final Object tag = view.getTag();
      // A missing tag is a hard error rather than a mismatch, since no binding can be chosen
      // without it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string, then either builds the binding from
      // component and view or throws. No case falls through, because each ends in a return or a
      // throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ONBABOUTYOUFRAGMENT: {
          // equals is called on the string literal, so any tag object works, and a non-String tag
          // simply compares unequal and reaches the throw. For example,
          // R.layout.onb_about_you_fragment gives local id 1; the tag
          // "layout/onb_about_you_fragment_0" matches, and an AppBarBindingImpl is returned.
          if ("layout/onb_about_you_fragment_0".equals(tag)) {
            return new AppBarBindingImpl(component, view);
          }
          // StringUtils.concat builds the message from the layout's text and the received tag, so
          // the exception names the tag that failed to match.
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_about_you_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBDOCUMENTPICKERDIALOG: {
          if ("layout/onb_document_picker_dialog_0".equals(tag)) {
            return new GalleryPickerBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_document_picker_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBFINANCEACCOUNTPURPOSEFRAGMENT: {
          if ("layout/onb_finance_account_purpose_fragment_0".equals(tag)) {
            return new PaymentPurposeBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_finance_account_purpose_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBFINANCEEMPLOYEDDETAILSFRAGMENT: {
          if ("layout/onb_finance_employed_details_fragment_0".equals(tag)) {
            return new EmploymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_finance_employed_details_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBFINANCEEXPECTEDFUNDSFRAGMENT: {
          if ("layout/onb_finance_expected_funds_fragment_0".equals(tag)) {
            return new ExpectedFundsBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_finance_expected_funds_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBFINANCEOCCUPATIONFRAGMENT: {
          if ("layout/onb_finance_occupation_fragment_0".equals(tag)) {
            return new OccupationBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_finance_occupation_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBFINANCEOVERSEASCOUNTRYITEM: {
          if ("layout/onb_finance_overseas_country_item_0".equals(tag)) {
            return new RemoveItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_finance_overseas_country_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBFINANCEOVERSEASFRAGMENT: {
          if ("layout/onb_finance_overseas_fragment_0".equals(tag)) {
            return new TransactionCountryBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_finance_overseas_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBFINANCESOURCEFUNDSFRAGMENT: {
          if ("layout/onb_finance_source_funds_fragment_0".equals(tag)) {
            return new OnbFinanceSourceFundsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_finance_source_funds_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBFINANCETAXCOUNTRYITEM: {
          if ("layout/onb_finance_tax_country_item_0".equals(tag)) {
            return new RenbeTorBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_finance_tax_country_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBKYCINTROFRAGMENT: {
          if ("layout/onb_kyc_intro_fragment_0".equals(tag)) {
            return new PersonalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_kyc_intro_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBKYCRETRYFRAGMENT: {
          if ("layout/onb_kyc_retry_fragment_0".equals(tag)) {
            return new OnbKycRetryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_kyc_retry_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBPROFILEDATADENYDIALOG: {
          if ("layout/onb_profile_data_deny_dialog_0".equals(tag)) {
            return new OnbProfileDataDenyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_profile_data_deny_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBPROFILEDATADENYREASONDIALOG: {
          if ("layout/onb_profile_data_deny_reason_dialog_0".equals(tag)) {
            return new LabeledCheckBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_profile_data_deny_reason_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBPROFILEDATAREVIEWFRAGMENT: {
          if ("layout/onb_profile_data_review_fragment_0".equals(tag)) {
            return new IdentityFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_profile_data_review_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBPROOFFRAGMENT: {
          // Worked case: R.layout.onb_proof_fragment becomes 16, and the tag
          // "layout/onb_proof_fragment_0" returns a ProofResidenceBinding. A tag of
          // "layout/onb_proof_residency_fragment_0" throws here, even though that string is valid
          // for local id 17.
          if ("layout/onb_proof_fragment_0".equals(tag)) {
            return new ProofResidenceBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_proof_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBPROOFRESIDENCYFRAGMENT: {
          if ("layout/onb_proof_residency_fragment_0".equals(tag)) {
            return new SourceSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_proof_residency_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBSTATUSAPPROVEDFRAGMENT: {
          if ("layout/onb_status_approved_fragment_0".equals(tag)) {
            return new IdentityBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_status_approved_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBSTATUSREJECTEDFRAGMENT: {
          if ("layout/onb_status_rejected_fragment_0".equals(tag)) {
            return new RetryContentBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_status_rejected_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBSTATUSUNDERAGEFRAGMENT: {
          if ("layout/onb_status_underage_fragment_0".equals(tag)) {
            return new OnbStatusUnderageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_status_underage_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBSTATUSWAITAPPROVALFRAGMENT: {
          if ("layout/onb_status_wait_approval_fragment_0".equals(tag)) {
            return new DaldaVanBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_status_wait_approval_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBSTATUSWAITAPPROVALFRAGMENTLESS90: {
          // The whole layout name, suffix included, must match. A view tagged
          // "layout/onb_status_wait_approval_fragment_0" throws here even though it shares the
          // prefix.
          if ("layout/onb_status_wait_approval_fragment_less_90_0".equals(tag)) {
            return new IdentityWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_status_wait_approval_fragment_less_90 is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBSTATUSWAITAPPROVALFRAGMENTMORE90: {
          if ("layout/onb_status_wait_approval_fragment_more_90_0".equals(tag)) {
            return new ReminderBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_status_wait_approval_fragment_more_90 is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBTAXCOUNTRYFRAGMENT: {
          if ("layout/onb_tax_country_fragment_0".equals(tag)) {
            return new CalraTorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tax_country_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBTAXCOUNTRYREASONOPTIONFRAGMENT: {
          if ("layout/onb_tax_country_reason_option_fragment_0".equals(tag)) {
            return new TinReasonBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tax_country_reason_option_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBTAXCOUNTRYTINFRAGMENT: {
          if ("layout/onb_tax_country_tin_fragment_0".equals(tag)) {
            return new TinEntryBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tax_country_tin_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBTAXEXPLANATIONFRAGMENT: {
          if ("layout/onb_tax_explanation_fragment_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tax_explanation_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBTAXNUMBERFRAGMENT: {
          if ("layout/onb_tax_number_fragment_0".equals(tag)) {
            return new OnboardingFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tax_number_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBTAXPUBLICFUNCTIONFRAGMENT: {
          if ("layout/onb_tax_public_function_fragment_0".equals(tag)) {
            return new CardPaymentLimitsBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tax_public_function_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBTAXPUBLICFUNCTIONINFODIALOG: {
          if ("layout/onb_tax_public_function_info_dialog_0".equals(tag)) {
            return new OnbTaxPublicFunctionInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tax_public_function_info_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBTAXPUBLICFUNCTIONPERSONFRAGMENT: {
          if ("layout/onb_tax_public_function_person_fragment_0".equals(tag)) {
            return new OnbTaxPublicFunctionPersonFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tax_public_function_person_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBTAXPUBLICFUNCTIONPERSONINFODIALOG: {
          if ("layout/onb_tax_public_function_person_info_dialog_0".equals(tag)) {
            return new OnbTaxPublicFunctionPersonInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tax_public_function_person_info_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBTAXUSPERSONFRAGMENT: {
          if ("layout/onb_tax_us_person_fragment_0".equals(tag)) {
            return new ScrollButtonsBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tax_us_person_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBTAXUSPERSONINFODIALOG: {
          if ("layout/onb_tax_us_person_info_dialog_0".equals(tag)) {
            return new OnbTaxUsPersonInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tax_us_person_info_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBTAXUSSSNFRAGMENT: {
          if ("layout/onb_tax_us_ssn_fragment_0".equals(tag)) {
            return new CountrySsnBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tax_us_ssn_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBTAXUSSSNINFODIALOG: {
          if ("layout/onb_tax_us_ssn_info_dialog_0".equals(tag)) {
            return new CoordinatorScrollBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tax_us_ssn_info_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBTAXWAITINGFRAGMENT: {
          if ("layout/onb_tax_waiting_fragment_0".equals(tag)) {
            return new IdentityScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tax_waiting_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBTNCADVERTISINGFRAGMENT: {
          if ("layout/onb_tnc_advertising_fragment_0".equals(tag)) {
            return new OptInBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tnc_advertising_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBTNCFRAGMENT: {
          if ("layout/onb_tnc_fragment_0".equals(tag)) {
            return new TermsBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tnc_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBTNCSELECTABLEITEM: {
          if ("layout/onb_tnc_selectable_item_0".equals(tag)) {
            // This binding class takes a View array, so the single root view is wrapped in a
            // one-element array. The multi-view overload passes its array unchanged.
            return new ImageTextBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tnc_selectable_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBUSERADDRESSEDITFRAGMENT: {
          if ("layout/onb_user_address_edit_fragment_0".equals(tag)) {
            return new OnbUserAddressEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_user_address_edit_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBUSERADDRESSSEARCHFRAGMENT: {
          if ("layout/onb_user_address_search_fragment_0".equals(tag)) {
            return new PlacesSearchBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_user_address_search_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ONBUSERNAMEFRAGMENT: {
          if ("layout/onb_user_name_fragment_0".equals(tag)) {
            return new NameInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_user_name_fragment is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the local id is 0, meaning the layout is not in the table. Every local id
    // from 1 to 43 has a case above that returns or throws.
    return null;
  }

  /**
   * Overload for bindings whose root is several views. Null or empty input gives null. Of the
   * table's layouts, only onb_tnc_selectable_item is handled; any other listed layout passes the
   * tag check, falls out of the switch and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking this first keeps views[0] below from throwing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, where 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Unlike the single-view switch, this one has a single case, so local ids other than 40
      // leave it without a result.
      switch(localizedLayoutId) {
        case  LAYOUT_ONBTNCSELECTABLEITEM: {
          if ("layout/onb_tnc_selectable_item_0".equals(tag)) {
            // The whole array is passed on, so the binding receives every view, not just the
            // tagged first one.
            return new ImageTextBindingImpl(component, views);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for onb_tnc_selectable_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached for layouts not in the table and for listed layouts other than
    // onb_tnc_selectable_item.
    return null;
  }

  /**
   * Returns null for every localId passed in, so this mapper supplies no name for any of them.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Reverse of the table: maps an exact tag string to its R.layout id, or returns 0 for a null or
   * unrecognized tag. Each case must use the same string that getDataBinder checks; otherwise a
   * tag would resolve here but be rejected there. For example, "layout/onb_tax_us_ssn_fragment_0"
   * returns R.layout.onb_tax_us_ssn_fragment, while "layout/onb_tax_us_ssn_fragment" without the
   * suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is answered with 0 before the
    // switch.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive, with no prefix or partial matching, so a tag with
    // extra or missing characters falls through to 0.
    switch (tag) {
      case "layout/onb_about_you_fragment_0":
        return R.layout.onb_about_you_fragment;
      case "layout/onb_document_picker_dialog_0":
        return R.layout.onb_document_picker_dialog;
      case "layout/onb_finance_account_purpose_fragment_0":
        return R.layout.onb_finance_account_purpose_fragment;
      case "layout/onb_finance_employed_details_fragment_0":
        return R.layout.onb_finance_employed_details_fragment;
      case "layout/onb_finance_expected_funds_fragment_0":
        return R.layout.onb_finance_expected_funds_fragment;
      case "layout/onb_finance_occupation_fragment_0":
        return R.layout.onb_finance_occupation_fragment;
      case "layout/onb_finance_overseas_country_item_0":
        return R.layout.onb_finance_overseas_country_item;
      case "layout/onb_finance_overseas_fragment_0":
        return R.layout.onb_finance_overseas_fragment;
      case "layout/onb_finance_source_funds_fragment_0":
        return R.layout.onb_finance_source_funds_fragment;
      case "layout/onb_finance_tax_country_item_0":
        return R.layout.onb_finance_tax_country_item;
      case "layout/onb_kyc_intro_fragment_0":
        return R.layout.onb_kyc_intro_fragment;
      case "layout/onb_kyc_retry_fragment_0":
        return R.layout.onb_kyc_retry_fragment;
      case "layout/onb_profile_data_deny_dialog_0":
        return R.layout.onb_profile_data_deny_dialog;
      case "layout/onb_profile_data_deny_reason_dialog_0":
        return R.layout.onb_profile_data_deny_reason_dialog;
      case "layout/onb_profile_data_review_fragment_0":
        return R.layout.onb_profile_data_review_fragment;
      case "layout/onb_proof_fragment_0":
        return R.layout.onb_proof_fragment;
      case "layout/onb_proof_residency_fragment_0":
        return R.layout.onb_proof_residency_fragment;
      case "layout/onb_status_approved_fragment_0":
        return R.layout.onb_status_approved_fragment;
      case "layout/onb_status_rejected_fragment_0":
        return R.layout.onb_status_rejected_fragment;
      case "layout/onb_status_underage_fragment_0":
        return R.layout.onb_status_underage_fragment;
      case "layout/onb_status_wait_approval_fragment_0":
        return R.layout.onb_status_wait_approval_fragment;
      // The three wait-approval tags differ only near their end. Each has its own case, so a tag
      // for one variant never resolves to another's layout.
      case "layout/onb_status_wait_approval_fragment_less_90_0":
        return R.layout.onb_status_wait_approval_fragment_less_90;
      case "layout/onb_status_wait_approval_fragment_more_90_0":
        return R.layout.onb_status_wait_approval_fragment_more_90;
      case "layout/onb_tax_country_fragment_0":
        return R.layout.onb_tax_country_fragment;
      case "layout/onb_tax_country_reason_option_fragment_0":
        return R.layout.onb_tax_country_reason_option_fragment;
      case "layout/onb_tax_country_tin_fragment_0":
        return R.layout.onb_tax_country_tin_fragment;
      case "layout/onb_tax_explanation_fragment_0":
        return R.layout.onb_tax_explanation_fragment;
      case "layout/onb_tax_number_fragment_0":
        return R.layout.onb_tax_number_fragment;
      case "layout/onb_tax_public_function_fragment_0":
        return R.layout.onb_tax_public_function_fragment;
      case "layout/onb_tax_public_function_info_dialog_0":
        return R.layout.onb_tax_public_function_info_dialog;
      case "layout/onb_tax_public_function_person_fragment_0":
        return R.layout.onb_tax_public_function_person_fragment;
      case "layout/onb_tax_public_function_person_info_dialog_0":
        return R.layout.onb_tax_public_function_person_info_dialog;
      case "layout/onb_tax_us_person_fragment_0":
        return R.layout.onb_tax_us_person_fragment;
      case "layout/onb_tax_us_person_info_dialog_0":
        return R.layout.onb_tax_us_person_info_dialog;
      case "layout/onb_tax_us_ssn_fragment_0":
        return R.layout.onb_tax_us_ssn_fragment;
      case "layout/onb_tax_us_ssn_info_dialog_0":
        return R.layout.onb_tax_us_ssn_info_dialog;
      case "layout/onb_tax_waiting_fragment_0":
        return R.layout.onb_tax_waiting_fragment;
      case "layout/onb_tnc_advertising_fragment_0":
        return R.layout.onb_tnc_advertising_fragment;
      case "layout/onb_tnc_fragment_0":
        return R.layout.onb_tnc_fragment;
      // This tag resolves to the one layout that both getDataBinder overloads can bind.
      case "layout/onb_tnc_selectable_item_0":
        return R.layout.onb_tnc_selectable_item;
      case "layout/onb_user_address_edit_fragment_0":
        return R.layout.onb_user_address_edit_fragment;
      case "layout/onb_user_address_search_fragment_0":
        return R.layout.onb_user_address_search_fragment;
      case "layout/onb_user_name_fragment_0":
        return R.layout.onb_user_name_fragment;
    }
    // 0 is the "no layout" answer, the same value given for a null tag above.
    return 0;
  }
}
