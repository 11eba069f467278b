/*
 * Maps Android layout resource ids and view tags for the payment screens to the binding classes
 * that wrap them, as a data binding DataBinderMapper. A static table turns each R.layout id into a
 * dense local number from 1 to 42. getDataBinder switches on that number, checks the root view's
 * tag against the expected "layout/<name>_0" string and constructs the matching binding.
 * getLayoutId runs the other way, from a tag string back to the R.layout id. The table is filled
 * in the static initializer, before any method of the class can run. Layouts not in the table
 * yield null or 0 rather than an error, so a caller can tell an unhandled layout from a handled
 * one.
 */
package tech.prirelix.global.feature.payment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding6.ContentStateBinding;
import app.binding6.CurrencyListBinding;
import app.binding6.ButtonPanelBinding;
import app.binding6.PaymentBeneficiaryDetailBottomSheetBindingImpl;
import app.binding6.FormBinding;
import app.binding6.TitleDescriptionBinding;
import app.binding6.PaymentBeneficiaryListFragmentBindingImpl;
import app.binding6.PaymentBeneficiaryListHeaderBindingImpl;
import app.binding6.PaymentBeneficiaryListItemBindingImpl;
import app.binding6.PaymentDetailsBinding;
import app.binding6.PaymentBeneficiarySearchFragmentBindingImpl;
import app.binding6.SingleTextBindingImpl;
import app.binding6.HintTextBinding;
import databinding.BeneficiaryTextPropertyBinding;
import app.ui.binding8.OnboardingFormBindingImpl;
import app.ui.binding8.TextOnlyBindingImpl;
import app.ui.binding8.ProfileBindingImpl;
import app.ui.binding8.PaymentDetailBinding;
import app.ui.binding8.ContactsBindingImpl;
import app.ui.binding8.PaymentContactRecentHeaderBinding;
import app.ui.binding8.PaymentContactRecentItemBinding;
import app.ui.binding8.PaymentContactRecentPayHeaderBinding;
import app.ui.binding8.PaymentContactUnknownDialogBinding;
import app.binding6.TitleBinding;
import app.binding6.FeesDetailsBinding;
import app.binding6.PaymentSummaryBinding;
import app.binding6.CountriesBinding;
import app.binding6.ClickableItemBinding;
import app.binding6.SearchBinding;
import app.binding6.PaymentPayBeneficiaryCurrencyFragmentBindingImpl;
import app.binding6.PaymentPayBeneficiaryCurrencyItemBindingImpl;
import app.binding6.PaymentPayBeneficiaryCurrencyPopularItemBindingImpl;
import app.binding6.PaymentPayBeneficiaryFieldItemBindingImpl;
import app.binding6.PaymentPayBeneficiaryFragmentBindingImpl;
import databinding.PayBeneficiaryInsufficientFundsDialogBinding;
import app.ui.binding8.PhoneInputBinding;
import app.ui.binding8.AmountPickerBinding;
import databinding.PayContactSubmitFragmentBinding;
import databinding.PayStatusBinding;
import app.binding6.PaymentPropertyPickerFragmentBindingImpl;
import databinding.PropertyPickerItemBinding;
import app.binding6.PaymentTypeBinding;

import java.util.ArrayList;
import java.util.List;

import mapper.DataBinderMapperRegistry;

import tech.prirelix.global.R;

/**
 * Implements the DataBinderMapper lookups for 42 layouts. Each layout appears in four places that
 * must agree: a LAYOUT_ constant, a put in the static block, a case in getDataBinder and a case in
 * getLayoutId. Adding or removing a layout means touching all four, and the tag string tested in
 * getDataBinder must be exactly the one returned for in getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * so 0 stays free to mean "layout not handled here"; getDataBinder relies on this with its
   * localizedLayoutId > 0 test. The numbers only need to be distinct and positive, and they follow
   * the alphabetical order of the layout names.
   */
  private static final int LAYOUT_PAYMENTBENEFICIARYADDFRAGMENT = 1;

  private static final int LAYOUT_PAYMENTBENEFICIARYCURRENCYMOSTPOPULARHEADER = 2;

  private static final int LAYOUT_PAYMENTBENEFICIARYDELETEBOTTOMSHEET = 3;

  private static final int LAYOUT_PAYMENTBENEFICIARYDETAILBOTTOMSHEET = 4;

  private static final int LAYOUT_PAYMENTBENEFICIARYEDITFRAGMENT = 5;

  private static final int LAYOUT_PAYMENTBENEFICIARYEDITITEM = 6;

  private static final int LAYOUT_PAYMENTBENEFICIARYLISTFRAGMENT = 7;

  private static final int LAYOUT_PAYMENTBENEFICIARYLISTHEADER = 8;

  private static final int LAYOUT_PAYMENTBENEFICIARYLISTITEM = 9;

  private static final int LAYOUT_PAYMENTBENEFICIARYQUOTEFRAGMENT = 10;

  private static final int LAYOUT_PAYMENTBENEFICIARYSEARCHFRAGMENT = 11;

  private static final int LAYOUT_PAYMENTBENEFICIARYSEARCHHEADER = 12;

  private static final int LAYOUT_PAYMENTBENEFICIARYSELECTORPROPERTY = 13;

  private static final int LAYOUT_PAYMENTBENEFICIARYTEXTPROPERTY = 14;

  private static final int LAYOUT_PAYMENTCONTACTADDFRAGMENT = 15;

  private static final int LAYOUT_PAYMENTCONTACTCATEGORYHEADER = 16;

  private static final int LAYOUT_PAYMENTCONTACTDETAILSDIALOG = 17;

  private static final int LAYOUT_PAYMENTCONTACTITEM = 18;

  private static final int LAYOUT_PAYMENTCONTACTLISTFRAGMENT = 19;

  private static final int LAYOUT_PAYMENTCONTACTRECENTHEADER = 20;

  private static final int LAYOUT_PAYMENTCONTACTRECENTITEM = 21;

  private static final int LAYOUT_PAYMENTCONTACTRECENTPAYHEADER = 22;

  private static final int LAYOUT_PAYMENTCONTACTUNKNOWNDIALOG = 23;

  private static final int LAYOUT_PAYMENTFEEDETAILSITEM = 24;

  private static final int LAYOUT_PAYMENTFEESUMMARYVIEW = 25;

  private static final int LAYOUT_PAYMENTPAYBENEFICIARYCONFIRMFRAGMENT = 26;

  private static final int LAYOUT_PAYMENTPAYBENEFICIARYCOUNTRYFRAGMENT = 27;

  private static final int LAYOUT_PAYMENTPAYBENEFICIARYCOUNTRYITEM = 28;

  private static final int LAYOUT_PAYMENTPAYBENEFICIARYCOUNTRYSEARCHFRAGMENT = 29;

  private static final int LAYOUT_PAYMENTPAYBENEFICIARYCURRENCYFRAGMENT = 30;

  private static final int LAYOUT_PAYMENTPAYBENEFICIARYCURRENCYITEM = 31;

  private static final int LAYOUT_PAYMENTPAYBENEFICIARYCURRENCYPOPULARITEM = 32;

  private static final int LAYOUT_PAYMENTPAYBENEFICIARYFIELDITEM = 33;

  private static final int LAYOUT_PAYMENTPAYBENEFICIARYFRAGMENT = 34;

  private static final int LAYOUT_PAYMENTPAYBENEFICIARYINSUFFICIENTFUNDSDIALOG = 35;

  private static final int LAYOUT_PAYMENTPAYBYPHONEFRAGMENT = 36;

  private static final int LAYOUT_PAYMENTPAYCONTACTFRAGMENT = 37;

  private static final int LAYOUT_PAYMENTPAYCONTACTSUBMITFRAGMENT = 38;

  private static final int LAYOUT_PAYMENTPAYSTATUS = 39;

  private static final int LAYOUT_PAYMENTPROPERTYPICKERFRAGMENT = 40;

  private static final int LAYOUT_PAYMENTPROPERTYPICKERITEM = 41;

  /**
   * The highest number, 42, equals the count of layouts and the capacity given to the lookup table
   * below, so a new layout would take 43.
   */
  private static final int LAYOUT_PAYMENTTYPEVIEW = 42;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray stores
   * int-to-int pairs in sorted arrays and finds a key by binary search, with no boxing of either
   * side. The initial capacity of 42 matches the number of puts in the static block. Being static,
   * one table serves every instance of this mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // The static block runs once, when the class is initialised, so the table is full before any
    // getDataBinder call reads it. Example: R.layout.payment_pay_status is stored with 39, which
    // getDataBinder later turns into a PayStatusBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_add_fragment, LAYOUT_PAYMENTBENEFICIARYADDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_currency_most_popular_header, LAYOUT_PAYMENTBENEFICIARYCURRENCYMOSTPOPULARHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_delete_bottom_sheet, LAYOUT_PAYMENTBENEFICIARYDELETEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_detail_bottom_sheet, LAYOUT_PAYMENTBENEFICIARYDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_edit_fragment, LAYOUT_PAYMENTBENEFICIARYEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_edit_item, LAYOUT_PAYMENTBENEFICIARYEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_list_fragment, LAYOUT_PAYMENTBENEFICIARYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_list_header, LAYOUT_PAYMENTBENEFICIARYLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_list_item, LAYOUT_PAYMENTBENEFICIARYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_quote_fragment, LAYOUT_PAYMENTBENEFICIARYQUOTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_search_fragment, LAYOUT_PAYMENTBENEFICIARYSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_search_header, LAYOUT_PAYMENTBENEFICIARYSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_selector_property, LAYOUT_PAYMENTBENEFICIARYSELECTORPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_text_property, LAYOUT_PAYMENTBENEFICIARYTEXTPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_contact_add_fragment, LAYOUT_PAYMENTCONTACTADDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_contact_category_header, LAYOUT_PAYMENTCONTACTCATEGORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_contact_details_dialog, LAYOUT_PAYMENTCONTACTDETAILSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_contact_item, LAYOUT_PAYMENTCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_contact_list_fragment, LAYOUT_PAYMENTCONTACTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_contact_recent_header, LAYOUT_PAYMENTCONTACTRECENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_contact_recent_item, LAYOUT_PAYMENTCONTACTRECENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_contact_recent_pay_header, LAYOUT_PAYMENTCONTACTRECENTPAYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_contact_unknown_dialog, LAYOUT_PAYMENTCONTACTUNKNOWNDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_fee_details_item, LAYOUT_PAYMENTFEEDETAILSITEM);
    // The order of these puts does not affect lookups, because SparseIntArray keeps its keys
    // sorted by resource id, not by insertion.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_fee_summary_view, LAYOUT_PAYMENTFEESUMMARYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_confirm_fragment, LAYOUT_PAYMENTPAYBENEFICIARYCONFIRMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_country_fragment, LAYOUT_PAYMENTPAYBENEFICIARYCOUNTRYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_country_item, LAYOUT_PAYMENTPAYBENEFICIARYCOUNTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_country_search_fragment, LAYOUT_PAYMENTPAYBENEFICIARYCOUNTRYSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_currency_fragment, LAYOUT_PAYMENTPAYBENEFICIARYCURRENCYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_currency_item, LAYOUT_PAYMENTPAYBENEFICIARYCURRENCYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_currency_popular_item, LAYOUT_PAYMENTPAYBENEFICIARYCURRENCYPOPULARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_field_item, LAYOUT_PAYMENTPAYBENEFICIARYFIELDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_fragment, LAYOUT_PAYMENTPAYBENEFICIARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_insufficient_funds_dialog, LAYOUT_PAYMENTPAYBENEFICIARYINSUFFICIENTFUNDSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_by_phone_fragment, LAYOUT_PAYMENTPAYBYPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_contact_fragment, LAYOUT_PAYMENTPAYCONTACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_contact_submit_fragment, LAYOUT_PAYMENTPAYCONTACTSUBMITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_status, LAYOUT_PAYMENTPAYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_property_picker_fragment, LAYOUT_PAYMENTPROPERTYPICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_property_picker_item, LAYOUT_PAYMENTPROPERTYPICKERITEM);
    // This last put brings the table to 42 entries, matching both its initial capacity and the
    // largest constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_type_view, LAYOUT_PAYMENTTYPEVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list starts with room for two mappers but grows if the registry adds more. Its contents
    // come only from DataBinderMapperRegistry.registerDependencies; this method adds no mapper of
    // its own, so whatever that call puts in, if anything, is what gets returned.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.registerDependencies(result);
    return result;
  }

  /**
   * Builds the binding for a layout whose root is a single view. Returns null when layoutId is not
   * one of the 42 layouts in the table, because the lookup then yields 0 and the > 0 test fails.
   * For a known layout the view must carry a tag: a null tag throws RuntimeException and any tag
   * other than the expected string throws IllegalArgumentException. A known layout therefore never
   * yields null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: the id of payment_type_view gives 42 and enters the switch. Any id that was never
    // put in the static block gives 0 and skips straight to the final return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null check comes before the switch, so a view with no tag fails with the same message
      // whichever layout was asked for.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. This only works because every number the table can
      // return, 1 to 42, has a case. A constant put into the table without a matching case here
      // would skip the switch and return null.
      switch(localizedLayoutId) {
        case  LAYOUT_PAYMENTBENEFICIARYADDFRAGMENT: {
          // Putting the literal on the left of equals lets any tag object be compared. A tag that
          // is not a String, or a different string, simply fails the test and reaches the throw.
          if("layout/payment_beneficiary_add_fragment_0".equals(tag)) {
            return new ContentStateBinding(component, view);
          }
          // The message names the layout that was asked for and echoes the tag that was found.
          // Example: a view tagged "layout/payment_pay_status_0" passed with the id of
          // payment_beneficiary_add_fragment throws here with "Received:
          // layout/payment_pay_status_0".
          throw new IllegalArgumentException("The tag for payment_beneficiary_add_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTBENEFICIARYCURRENCYMOSTPOPULARHEADER: {
          if("layout/payment_beneficiary_currency_most_popular_header_0".equals(tag)) {
            return new CurrencyListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_beneficiary_currency_most_popular_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTBENEFICIARYDELETEBOTTOMSHEET: {
          if("layout/payment_beneficiary_delete_bottom_sheet_0".equals(tag)) {
            return new ButtonPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_beneficiary_delete_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTBENEFICIARYDETAILBOTTOMSHEET: {
          if("layout/payment_beneficiary_detail_bottom_sheet_0".equals(tag)) {
            // Some layouts build a class ending in BindingImpl and others a class ending in
            // Binding. The class named in each case is what the caller receives, so a change of
            // class must be made here.
            return new PaymentBeneficiaryDetailBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_beneficiary_detail_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTBENEFICIARYEDITFRAGMENT: {
          if("layout/payment_beneficiary_edit_fragment_0".equals(tag)) {
            return new FormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_beneficiary_edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTBENEFICIARYEDITITEM: {
          if("layout/payment_beneficiary_edit_item_0".equals(tag)) {
            return new TitleDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_beneficiary_edit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTBENEFICIARYLISTFRAGMENT: {
          if("layout/payment_beneficiary_list_fragment_0".equals(tag)) {
            return new PaymentBeneficiaryListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_beneficiary_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTBENEFICIARYLISTHEADER: {
          if("layout/payment_beneficiary_list_header_0".equals(tag)) {
            return new PaymentBeneficiaryListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_beneficiary_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTBENEFICIARYLISTITEM: {
          if("layout/payment_beneficiary_list_item_0".equals(tag)) {
            return new PaymentBeneficiaryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_beneficiary_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTBENEFICIARYQUOTEFRAGMENT: {
          if("layout/payment_beneficiary_quote_fragment_0".equals(tag)) {
            // The binding class built for a layout need not share its name. Here
            // payment_beneficiary_quote_fragment builds PaymentDetailsBinding, so find a layout's
            // class from its case rather than deriving it from the layout name.
            return new PaymentDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_beneficiary_quote_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTBENEFICIARYSEARCHFRAGMENT: {
          if("layout/payment_beneficiary_search_fragment_0".equals(tag)) {
            return new PaymentBeneficiarySearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_beneficiary_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTBENEFICIARYSEARCHHEADER: {
          if("layout/payment_beneficiary_search_header_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_beneficiary_search_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTBENEFICIARYSELECTORPROPERTY: {
          if("layout/payment_beneficiary_selector_property_0".equals(tag)) {
            return new HintTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_beneficiary_selector_property is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTBENEFICIARYTEXTPROPERTY: {
          if("layout/payment_beneficiary_text_property_0".equals(tag)) {
            // This class is imported from the databinding package, not app.binding6 like its
            // neighbours. The imports decide which class each case builds.
            return new BeneficiaryTextPropertyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_beneficiary_text_property is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTCONTACTADDFRAGMENT: {
          if("layout/payment_contact_add_fragment_0".equals(tag)) {
            return new OnboardingFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_contact_add_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTCONTACTCATEGORYHEADER: {
          if("layout/payment_contact_category_header_0".equals(tag)) {
            return new TextOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_contact_category_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTCONTACTDETAILSDIALOG: {
          if("layout/payment_contact_details_dialog_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_contact_details_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTCONTACTITEM: {
          if("layout/payment_contact_item_0".equals(tag)) {
            // This is PaymentDetailBinding from app.ui.binding8, not the PaymentDetailsBinding
            // from app.binding6 built for the quote fragment. The two names differ by one letter,
            // so take care when changing either case or its import.
            return new PaymentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_contact_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTCONTACTLISTFRAGMENT: {
          if("layout/payment_contact_list_fragment_0".equals(tag)) {
            return new ContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_contact_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTCONTACTRECENTHEADER: {
          if("layout/payment_contact_recent_header_0".equals(tag)) {
            return new PaymentContactRecentHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_contact_recent_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTCONTACTRECENTITEM: {
          if("layout/payment_contact_recent_item_0".equals(tag)) {
            return new PaymentContactRecentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_contact_recent_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTCONTACTRECENTPAYHEADER: {
          if("layout/payment_contact_recent_pay_header_0".equals(tag)) {
            return new PaymentContactRecentPayHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_contact_recent_pay_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTCONTACTUNKNOWNDIALOG: {
          if("layout/payment_contact_unknown_dialog_0".equals(tag)) {
            return new PaymentContactUnknownDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_contact_unknown_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTFEEDETAILSITEM: {
          if("layout/payment_fee_details_item_0".equals(tag)) {
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_fee_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTFEESUMMARYVIEW: {
          if("layout/payment_fee_summary_view_0".equals(tag)) {
            return new FeesDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_fee_summary_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPAYBENEFICIARYCONFIRMFRAGMENT: {
          if("layout/payment_pay_beneficiary_confirm_fragment_0".equals(tag)) {
            return new PaymentSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_pay_beneficiary_confirm_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPAYBENEFICIARYCOUNTRYFRAGMENT: {
          if("layout/payment_pay_beneficiary_country_fragment_0".equals(tag)) {
            return new CountriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_pay_beneficiary_country_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPAYBENEFICIARYCOUNTRYITEM: {
          if("layout/payment_pay_beneficiary_country_item_0".equals(tag)) {
            return new ClickableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_pay_beneficiary_country_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPAYBENEFICIARYCOUNTRYSEARCHFRAGMENT: {
          if("layout/payment_pay_beneficiary_country_search_fragment_0".equals(tag)) {
            // The country search fragment builds SearchBinding, while the beneficiary search
            // fragment builds PaymentBeneficiarySearchFragmentBindingImpl. Two search screens get
            // two different binding types.
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_pay_beneficiary_country_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPAYBENEFICIARYCURRENCYFRAGMENT: {
          if("layout/payment_pay_beneficiary_currency_fragment_0".equals(tag)) {
            return new PaymentPayBeneficiaryCurrencyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_pay_beneficiary_currency_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPAYBENEFICIARYCURRENCYITEM: {
          if("layout/payment_pay_beneficiary_currency_item_0".equals(tag)) {
            return new PaymentPayBeneficiaryCurrencyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_pay_beneficiary_currency_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPAYBENEFICIARYCURRENCYPOPULARITEM: {
          if("layout/payment_pay_beneficiary_currency_popular_item_0".equals(tag)) {
            return new PaymentPayBeneficiaryCurrencyPopularItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_pay_beneficiary_currency_popular_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPAYBENEFICIARYFIELDITEM: {
          if("layout/payment_pay_beneficiary_field_item_0".equals(tag)) {
            return new PaymentPayBeneficiaryFieldItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_pay_beneficiary_field_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPAYBENEFICIARYFRAGMENT: {
          if("layout/payment_pay_beneficiary_fragment_0".equals(tag)) {
            return new PaymentPayBeneficiaryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_pay_beneficiary_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPAYBENEFICIARYINSUFFICIENTFUNDSDIALOG: {
          if("layout/payment_pay_beneficiary_insufficient_funds_dialog_0".equals(tag)) {
            return new PayBeneficiaryInsufficientFundsDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_pay_beneficiary_insufficient_funds_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPAYBYPHONEFRAGMENT: {
          if("layout/payment_pay_by_phone_fragment_0".equals(tag)) {
            // This case and the pay contact fragment below build classes from app.ui.binding8,
            // while the surrounding pay-beneficiary layouts build classes from app.binding6.
            return new PhoneInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_pay_by_phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPAYCONTACTFRAGMENT: {
          if("layout/payment_pay_contact_fragment_0".equals(tag)) {
            return new AmountPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_pay_contact_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPAYCONTACTSUBMITFRAGMENT: {
          if("layout/payment_pay_contact_submit_fragment_0".equals(tag)) {
            return new PayContactSubmitFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_pay_contact_submit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPAYSTATUS: {
          if("layout/payment_pay_status_0".equals(tag)) {
            // Worked example: getDataBinder(component, v, R.layout.payment_pay_status) looks up 39
            // and lands here. With v tagged "layout/payment_pay_status_0" it returns a new
            // PayStatusBinding over v. With any other tag it throws the IllegalArgumentException
            // below.
            return new PayStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_pay_status is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPROPERTYPICKERFRAGMENT: {
          if("layout/payment_property_picker_fragment_0".equals(tag)) {
            return new PaymentPropertyPickerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_property_picker_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPROPERTYPICKERITEM: {
          if("layout/payment_property_picker_item_0".equals(tag)) {
            return new PropertyPickerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_property_picker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTTYPEVIEW: {
          if("layout/payment_type_view_0".equals(tag)) {
            // The last case matches the largest constant, 42, which closes the range of numbers
            // the table can return.
            return new PaymentTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_type_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every case inside the switch either returns
    // a binding or throws.
    return null;
  }

  /**
   * Handles layouts given as an array of root views. A null or empty array returns null before any
   * lookup. For a layout in the table, only the first view's tag is checked, and a null tag throws
   * RuntimeException. No binding is built on this path, so every call that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of any further views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every localId; no id is converted to a name here.
    return null;
  }

  /**
   * The inverse of the tag check in getDataBinder: turns a "layout/<name>_0" tag into its R.layout
   * id. A null tag returns 0 before the switch. This check is needed because switching on a null
   * String throws NullPointerException.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A String switch matches by exact, case-sensitive equality. Example:
    // "layout/payment_type_view_0" returns R.layout.payment_type_view, while
    // "layout/payment_type_view_1" or "payment_type_view" match no case and give 0. Each string
    // here must equal the one tested in getDataBinder for the same layout.
    switch (tag) {
      case "layout/payment_beneficiary_add_fragment_0":
        return R.layout.payment_beneficiary_add_fragment;
      case "layout/payment_beneficiary_currency_most_popular_header_0":
        return R.layout.payment_beneficiary_currency_most_popular_header;
      case "layout/payment_beneficiary_delete_bottom_sheet_0":
        return R.layout.payment_beneficiary_delete_bottom_sheet;
      case "layout/payment_beneficiary_detail_bottom_sheet_0":
        return R.layout.payment_beneficiary_detail_bottom_sheet;
      case "layout/payment_beneficiary_edit_fragment_0":
        return R.layout.payment_beneficiary_edit_fragment;
      case "layout/payment_beneficiary_edit_item_0":
        return R.layout.payment_beneficiary_edit_item;
      case "layout/payment_beneficiary_list_fragment_0":
        return R.layout.payment_beneficiary_list_fragment;
      case "layout/payment_beneficiary_list_header_0":
        return R.layout.payment_beneficiary_list_header;
      case "layout/payment_beneficiary_list_item_0":
        return R.layout.payment_beneficiary_list_item;
      case "layout/payment_beneficiary_quote_fragment_0":
        return R.layout.payment_beneficiary_quote_fragment;
      case "layout/payment_beneficiary_search_fragment_0":
        return R.layout.payment_beneficiary_search_fragment;
      case "layout/payment_beneficiary_search_header_0":
        return R.layout.payment_beneficiary_search_header;
      case "layout/payment_beneficiary_selector_property_0":
        return R.layout.payment_beneficiary_selector_property;
      case "layout/payment_beneficiary_text_property_0":
        return R.layout.payment_beneficiary_text_property;
      case "layout/payment_contact_add_fragment_0":
        return R.layout.payment_contact_add_fragment;
      case "layout/payment_contact_category_header_0":
        return R.layout.payment_contact_category_header;
      case "layout/payment_contact_details_dialog_0":
        return R.layout.payment_contact_details_dialog;
      case "layout/payment_contact_item_0":
        return R.layout.payment_contact_item;
      case "layout/payment_contact_list_fragment_0":
        return R.layout.payment_contact_list_fragment;
      case "layout/payment_contact_recent_header_0":
        return R.layout.payment_contact_recent_header;
      case "layout/payment_contact_recent_item_0":
        return R.layout.payment_contact_recent_item;
      case "layout/payment_contact_recent_pay_header_0":
        return R.layout.payment_contact_recent_pay_header;
      case "layout/payment_contact_unknown_dialog_0":
        return R.layout.payment_contact_unknown_dialog;
      case "layout/payment_fee_details_item_0":
        return R.layout.payment_fee_details_item;
      case "layout/payment_fee_summary_view_0":
        return R.layout.payment_fee_summary_view;
      case "layout/payment_pay_beneficiary_confirm_fragment_0":
        return R.layout.payment_pay_beneficiary_confirm_fragment;
      case "layout/payment_pay_beneficiary_country_fragment_0":
        return R.layout.payment_pay_beneficiary_country_fragment;
      case "layout/payment_pay_beneficiary_country_item_0":
        return R.layout.payment_pay_beneficiary_country_item;
      case "layout/payment_pay_beneficiary_country_search_fragment_0":
        return R.layout.payment_pay_beneficiary_country_search_fragment;
      case "layout/payment_pay_beneficiary_currency_fragment_0":
        return R.layout.payment_pay_beneficiary_currency_fragment;
      case "layout/payment_pay_beneficiary_currency_item_0":
        return R.layout.payment_pay_beneficiary_currency_item;
      case "layout/payment_pay_beneficiary_currency_popular_item_0":
        return R.layout.payment_pay_beneficiary_currency_popular_item;
      case "layout/payment_pay_beneficiary_field_item_0":
        return R.layout.payment_pay_beneficiary_field_item;
      case "layout/payment_pay_beneficiary_fragment_0":
        return R.layout.payment_pay_beneficiary_fragment;
      case "layout/payment_pay_beneficiary_insufficient_funds_dialog_0":
        return R.layout.payment_pay_beneficiary_insufficient_funds_dialog;
      case "layout/payment_pay_by_phone_fragment_0":
        return R.layout.payment_pay_by_phone_fragment;
      case "layout/payment_pay_contact_fragment_0":
        return R.layout.payment_pay_contact_fragment;
      case "layout/payment_pay_contact_submit_fragment_0":
        return R.layout.payment_pay_contact_submit_fragment;
      case "layout/payment_pay_status_0":
        return R.layout.payment_pay_status;
      case "layout/payment_property_picker_fragment_0":
        return R.layout.payment_property_picker_fragment;
      case "layout/payment_property_picker_item_0":
        return R.layout.payment_property_picker_item;
      case "layout/payment_type_view_0":
        return R.layout.payment_type_view;
    }
    // 0 is not a valid Android resource id, so returning it lets callers tell an unmatched tag
    // from a matched one.
    return 0;
  }
}
