/*
 * Maps the payment-contact and pay-by-phone layouts to their binding objects. A layout resource id
 * is turned into a local number through the static layoutIds table, the root view's tag is checked
 * against the one string that layout accepts, and the binding class for that case is built.
 * getLayoutId turns a tag string back into the resource id. Ids and tags this class does not know
 * give null or 0, so the caller can try the mappers that collectDependencies gathers. The 12
 * layouts are listed in the constants, the static block and both switches, and these must match.
 */
package tech.prirelix.global.feature.selraVel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.glidemodule.StringUtils;

import java.util.ArrayList;
import java.util.List;

import mapper.DataBinderMapperRegistry;

import tech.prirelix.global.R;

import app.ui.binding8.OnboardingFormBindingImpl;
import app.ui.binding8.TextOnlyBindingImpl;
import app.ui.binding8.ProfileBindingImpl;
import app.ui.binding8.PaymentDetailBinding;
import app.ui.binding8.ContactsBindingImpl;
import app.ui.binding8.PaymentContactRecentHeaderBinding;
import app.ui.binding8.PaymentContactRecentItemBinding;
import app.ui.binding8.PaymentContactRecentPayHeaderBinding;
import app.ui.binding8.PaymentContactUnknownDialogBinding;
import app.ui.binding8.PhoneInputBinding;
import app.ui.binding8.AmountPickerBinding;
import app.ui.binding8.PaymentPayContactSubmitFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Starts at 1 because SparseIntArray.get returns 0 for missing keys and 0 means "not mapped
   * here". Each number is used once in layoutIds and once as a case.
   */
  private static final int LAYOUT_PAYMENTCONTACTADDFRAGMENT = 1;
  private static final int LAYOUT_PAYMENTCONTACTCATEGORYHEADER = 2;
  private static final int LAYOUT_PAYMENTCONTACTDETAILSDIALOG = 3;
  private static final int LAYOUT_PAYMENTCONTACTITEM = 4;
  private static final int LAYOUT_PAYMENTCONTACTLISTFRAGMENT = 5;
  private static final int LAYOUT_PAYMENTCONTACTRECENTHEADER = 6;
  private static final int LAYOUT_PAYMENTCONTACTRECENTITEM = 7;
  private static final int LAYOUT_PAYMENTCONTACTRECENTPAYHEADER = 8;
  private static final int LAYOUT_PAYMENTCONTACTUNKNOWNDIALOG = 9;
  private static final int LAYOUT_PAYMENTPAYBYPHONEFRAGMENT = 10;
  private static final int LAYOUT_PAYMENTPAYCONTACTFRAGMENT = 11;
  private static final int LAYOUT_PAYMENTPAYCONTACTSUBMITFRAGMENT = 12;

  /**
   * Capacity 12 equals the 12 puts below. The table is filled at class load and only read
   * afterwards, by both getDataBinder overloads.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    // Example: R.layout.payment_contact_add_fragment is stored as 1, leading to the case that
    // builds an OnboardingFormBindingImpl.
    layoutIds.put(R.layout.payment_contact_add_fragment, LAYOUT_PAYMENTCONTACTADDFRAGMENT);
    layoutIds.put(R.layout.payment_contact_category_header, LAYOUT_PAYMENTCONTACTCATEGORYHEADER);
    layoutIds.put(R.layout.payment_contact_details_dialog, LAYOUT_PAYMENTCONTACTDETAILSDIALOG);
    layoutIds.put(R.layout.payment_contact_item, LAYOUT_PAYMENTCONTACTITEM);
    layoutIds.put(R.layout.payment_contact_list_fragment, LAYOUT_PAYMENTCONTACTLISTFRAGMENT);
    layoutIds.put(R.layout.payment_contact_recent_header, LAYOUT_PAYMENTCONTACTRECENTHEADER);
    layoutIds.put(R.layout.payment_contact_recent_item, LAYOUT_PAYMENTCONTACTRECENTITEM);
    layoutIds.put(R.layout.payment_contact_recent_pay_header, LAYOUT_PAYMENTCONTACTRECENTPAYHEADER);
    layoutIds.put(R.layout.payment_contact_unknown_dialog, LAYOUT_PAYMENTCONTACTUNKNOWNDIALOG);
    layoutIds.put(R.layout.payment_pay_by_phone_fragment, LAYOUT_PAYMENTPAYBYPHONEFRAGMENT);
    layoutIds.put(R.layout.payment_pay_contact_fragment, LAYOUT_PAYMENTPAYCONTACTFRAGMENT);
    layoutIds.put(R.layout.payment_pay_contact_submit_fragment, LAYOUT_PAYMENTPAYCONTACTSUBMITFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The registry call fills the new list; the 2 is only a starting capacity.
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addDataBinderMappers(mappers);
    return mappers;
  }

  /**
   * Either returns a new binding, throws for a missing or wrong tag, or returns null when layoutId
   * is not in layoutIds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A missing key yields 0, so unmapped ids skip the block and reach return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout must carry a tag; without one this throws rather than letting another
      // mapper try.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one literal using equals, so a non-String tag or any other
      // text reaches that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_PAYMENTCONTACTADDFRAGMENT: {
          if ("layout/payment_contact_add_fragment_0".equals(tag)) {
            // Example: payment_contact_add_fragment with tag
            // "layout/payment_contact_add_fragment_0" gets an OnboardingFormBindingImpl; with any
            // other tag it throws.
            return new OnboardingFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for payment_contact_add_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTCONTACTCATEGORYHEADER: {
          if ("layout/payment_contact_category_header_0".equals(tag)) {
            // This TextOnlyBindingImpl comes from app.ui.binding8, not the app.binding2 class of
            // the same name used by the cashback mapper.
            return new TextOnlyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for payment_contact_category_header is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTCONTACTDETAILSDIALOG: {
          if ("layout/payment_contact_details_dialog_0".equals(tag)) {
            return new ProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for payment_contact_details_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTCONTACTITEM: {
          if ("layout/payment_contact_item_0".equals(tag)) {
            // payment_contact_item yields a PaymentDetailBinding; callers casting the result must
            // expect that class, not one named after the layout.
            return new PaymentDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for payment_contact_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTCONTACTLISTFRAGMENT: {
          if ("layout/payment_contact_list_fragment_0".equals(tag)) {
            return new ContactsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for payment_contact_list_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTCONTACTRECENTHEADER: {
          if ("layout/payment_contact_recent_header_0".equals(tag)) {
            return new PaymentContactRecentHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for payment_contact_recent_header is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTCONTACTRECENTITEM: {
          if ("layout/payment_contact_recent_item_0".equals(tag)) {
            return new PaymentContactRecentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for payment_contact_recent_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTCONTACTRECENTPAYHEADER: {
          if ("layout/payment_contact_recent_pay_header_0".equals(tag)) {
            return new PaymentContactRecentPayHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for payment_contact_recent_pay_header is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTCONTACTUNKNOWNDIALOG: {
          if ("layout/payment_contact_unknown_dialog_0".equals(tag)) {
            return new PaymentContactUnknownDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for payment_contact_unknown_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTPAYBYPHONEFRAGMENT: {
          if ("layout/payment_pay_by_phone_fragment_0".equals(tag)) {
            // Likewise payment_pay_by_phone_fragment yields PhoneInputBinding, and
            // payment_pay_contact_fragment below yields AmountPickerBinding.
            return new PhoneInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for payment_pay_by_phone_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTPAYCONTACTFRAGMENT: {
          if ("layout/payment_pay_contact_fragment_0".equals(tag)) {
            return new AmountPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for payment_pay_contact_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTPAYCONTACTSUBMITFRAGMENT: {
          if ("layout/payment_pay_contact_submit_fragment_0".equals(tag)) {
            return new PaymentPayContactSubmitFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for payment_pay_contact_submit_fragment is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for unmapped ids, since every mapped case returns or throws.
    return null;
  }

  /**
   * Never builds a binding. It returns null or, for a mapped layout whose first view has no tag,
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This guard stops views[0] from being read on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read.
      final Object tag = views[0].getTag();
      // No merged layouts here; only the tag is validated.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Reverse of getDataBinder's tag checks: each accepted tag maps back to its R.layout id, and
   * anything else gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is answered with 0 first.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive. "layout/payment_contact_item_0" gives
    // R.layout.payment_contact_item, while "layout/payment_contact_item" falls through to 0.
    switch (tag) {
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
      case "layout/payment_pay_by_phone_fragment_0":
        return R.layout.payment_pay_by_phone_fragment;
      case "layout/payment_pay_contact_fragment_0":
        return R.layout.payment_pay_contact_fragment;
      case "layout/payment_pay_contact_submit_fragment_0":
        return R.layout.payment_pay_contact_submit_fragment;
    }
    // 0 marks an unknown tag, the same value layoutIds.get gives for an unknown layout id.
    return 0;
  }
}
