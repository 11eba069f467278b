/*
 * Turns the inflated views of twenty-three layouts into their binding objects and maps their root
 * tags back to layout ids. getDataBinder converts a layout resource id into a local index from 1
 * to 23 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root's tag against the one expected
 * string and constructs the matching binding; unknown layout ids fall through to null.
 * layout_transactions_empty is the only layout also accepted as an array of roots, and its binding
 * is built from an array in both getDataBinder overloads. collectDependencies supplies the data
 * binding library's base adapters mapper as the one further mapper.
 */
package tech.prirelix.global.presentation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.OnlineStatusBinding;
import app.databinding.ScreenBindingImpl;
import app.databinding.AppBarBindingImpl;
import app.databinding.ComingSoonBinding;
import app.databinding.FrameLayoutBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.PinEntryFormBinding;
import app.databinding.ItemCashbackRefundInfoBinding;
import app.databinding.ItemCashbackTransactionInfoBinding;
import app.databinding.ItemDataBinding;
import app.databinding.ItemTableBinding;
import app.databinding.ItemTransactionHeaderBinding;
import app.databinding.ItemTransactionInfoBinding;
import app.databinding.ItemStatusBindingImpl;
import app.databinding.ImageTextBindingImpl;
import app.databinding.AddressItemBindingImpl;
import app.databinding.ItemTitleBinding;
import app.databinding.ItemActionBinding;
import app.databinding.SingleTextItemBinding;
import app.databinding.FeeInfoBinding;
import app.databinding.LimitUsageBinding;
import app.databinding.ViewErrorBottomSheetDialogBinding;
import app.databinding.TextInputBindingImpl;

import java.util.ArrayList;
import java.util.List;

import tech.prirelix.global.R;

/**
 * The LAYOUT_ constants are local indexes from 1 to 23, not resource ids. Index 0 is left unused
 * because the lookup table reports a missing key as 0. The index, the static put, the
 * getDataBinder case and the getLayoutId case for a layout must agree, or that layout either
 * throws or is silently skipped.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ADDRESSFRAGMENT = 2;

  private static final int LAYOUT_BASEONBOARDINGFRAGMENT = 3;

  private static final int LAYOUT_GENERALCOMINGSOONDIALOG = 4;

  private static final int LAYOUT_GENERALITEMAMOUNTPICKERONB = 5;

  private static final int LAYOUT_GENERALITEMAMOUNTPICKERONBS = 6;

  private static final int LAYOUT_GENERALPASSCODELAYOUT = 7;

  private static final int LAYOUT_ITEMCASHBACKREFUNDINFO = 8;

  private static final int LAYOUT_ITEMCASHBACKTRANSACTIONINFO = 9;

  private static final int LAYOUT_ITEMDATA = 10;

  private static final int LAYOUT_ITEMTABLE = 11;

  private static final int LAYOUT_ITEMTRANSACTIONHEADER = 12;

  private static final int LAYOUT_ITEMTRANSACTIONINFO = 13;

  /**
   * The v2 layout has its own index and its own tag, "layout/item_transaction_info_v2_0". That tag
   * is distinct from item_transaction_info's tag at index 13, and since tags are compared as exact
   * strings, neither can match the other.
   */
  private static final int LAYOUT_ITEMTRANSACTIONINFOV2 = 14;

  /**
   * The only index with a case in both getDataBinder overloads.
   */
  private static final int LAYOUT_LAYOUTTRANSACTIONSEMPTY = 15;

  private static final int LAYOUT_LISTITEMADDRESSPREDICTION = 16;

  private static final int LAYOUT_LISTITEMSINGLETEXT = 17;

  private static final int LAYOUT_LISTITEMTEXTWITHACTION = 18;

  private static final int LAYOUT_MEMBERSHIPFEATURELAYOUT = 19;

  private static final int LAYOUT_MEMBERSHIPITEMFEE = 20;

  private static final int LAYOUT_MEMBERSHIPITEMLIMIT = 21;

  private static final int LAYOUT_VIEWERRORBOTTOMSHEETDIALOG = 22;

  private static final int LAYOUT_VIEWPHONEINPUT = 23;

  /**
   * Presized to 23 so all the puts below fit without growing. It is public and not wrapped, so a
   * put made elsewhere would change which layouts are recognised.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // SparseIntArray.put replaces the value of an existing key, so two puts with the same resource
    // id would keep only the later index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_fragment, LAYOUT_ADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_onboarding_fragment, LAYOUT_BASEONBOARDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_coming_soon_dialog, LAYOUT_GENERALCOMINGSOONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_item_amount_picker_on_b, LAYOUT_GENERALITEMAMOUNTPICKERONB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_item_amount_picker_on_bs, LAYOUT_GENERALITEMAMOUNTPICKERONBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_passcode_layout, LAYOUT_GENERALPASSCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cashback_refund_info, LAYOUT_ITEMCASHBACKREFUNDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cashback_transaction_info, LAYOUT_ITEMCASHBACKTRANSACTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data, LAYOUT_ITEMDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table, LAYOUT_ITEMTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_header, LAYOUT_ITEMTRANSACTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_info, LAYOUT_ITEMTRANSACTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_info_v2, LAYOUT_ITEMTRANSACTIONINFOV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transactions_empty, LAYOUT_LAYOUTTRANSACTIONSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_address_prediction, LAYOUT_LISTITEMADDRESSPREDICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_single_text, LAYOUT_LISTITEMSINGLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_text_with_action, LAYOUT_LISTITEMTEXTWITHACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.membership_feature_layout, LAYOUT_MEMBERSHIPFEATURELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.membership_item_fee, LAYOUT_MEMBERSHIPITEMFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.membership_item_limit, LAYOUT_MEMBERSHIPITEMLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_error_bottom_sheet_dialog, LAYOUT_VIEWERRORBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_phone_input, LAYOUT_VIEWPHONEINPUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, presized to its single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library's base adapters mapper is the one dependency; this class returns its mappers
    // without any registry.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0. For example, R.layout.item_table gives 11, while a layout id this
    // class does not know gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For 0 the method skips to the final null so that a caller can try other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout inflated without a root tag fails here with a RuntimeException rather than
      // falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag of the form "layout/<name>_0" and otherwise throws
      // IllegalArgumentException naming the received tag. For example, R.layout.item_data with the
      // tag "layout/item_data_0" gives index 10 and an ItemDataBinding; the same layout tagged
      // "layout/item_table_0" throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // Binding class names here do not always follow layout names: activity_main builds
            // OnlineStatusBinding. The case body is the only place in this file that links a
            // layout to its class.
            return new OnlineStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSFRAGMENT: {
          if ("layout/address_fragment_0".equals(tag)) {
            return new ScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEONBOARDINGFRAGMENT: {
          if ("layout/base_onboarding_fragment_0".equals(tag)) {
            return new AppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_onboarding_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERALCOMINGSOONDIALOG: {
          if ("layout/general_coming_soon_dialog_0".equals(tag)) {
            return new ComingSoonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for general_coming_soon_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERALITEMAMOUNTPICKERONB: {
          if ("layout/general_item_amount_picker_on_b_0".equals(tag)) {
            return new FrameLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for general_item_amount_picker_on_b is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERALITEMAMOUNTPICKERONBS: {
          if ("layout/general_item_amount_picker_on_bs_0".equals(tag)) {
            return new FrameContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for general_item_amount_picker_on_bs is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERALPASSCODELAYOUT: {
          if ("layout/general_passcode_layout_0".equals(tag)) {
            return new PinEntryFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for general_passcode_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHBACKREFUNDINFO: {
          if ("layout/item_cashback_refund_info_0".equals(tag)) {
            return new ItemCashbackRefundInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cashback_refund_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHBACKTRANSACTIONINFO: {
          if ("layout/item_cashback_transaction_info_0".equals(tag)) {
            return new ItemCashbackTransactionInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cashback_transaction_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATA: {
          if ("layout/item_data_0".equals(tag)) {
            return new ItemDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABLE: {
          if ("layout/item_table_0".equals(tag)) {
            return new ItemTableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONHEADER: {
          if ("layout/item_transaction_header_0".equals(tag)) {
            return new ItemTransactionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONINFO: {
          if ("layout/item_transaction_info_0".equals(tag)) {
            return new ItemTransactionInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONINFOV2: {
          if ("layout/item_transaction_info_v2_0".equals(tag)) {
            // The v2 item layout builds ItemStatusBindingImpl, not ItemTransactionInfoBinding,
            // which belongs to index 13.
            return new ItemStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_info_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRANSACTIONSEMPTY: {
          if ("layout/layout_transactions_empty_0".equals(tag)) {
            // This binding's constructor takes an array of roots, so the single root is wrapped in
            // a one-element array. The array overload below passes the caller's array as it is.
            return new ImageTextBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_transactions_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMADDRESSPREDICTION: {
          if ("layout/listitem_address_prediction_0".equals(tag)) {
            return new AddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_address_prediction is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSINGLETEXT: {
          if ("layout/listitem_single_text_0".equals(tag)) {
            return new ItemTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_single_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTEXTWITHACTION: {
          if ("layout/listitem_text_with_action_0".equals(tag)) {
            return new ItemActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_text_with_action is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPFEATURELAYOUT: {
          if ("layout/membership_feature_layout_0".equals(tag)) {
            return new SingleTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for membership_feature_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPITEMFEE: {
          if ("layout/membership_item_fee_0".equals(tag)) {
            return new FeeInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for membership_item_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPITEMLIMIT: {
          if ("layout/membership_item_limit_0".equals(tag)) {
            return new LimitUsageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for membership_item_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWERRORBOTTOMSHEETDIALOG: {
          if ("layout/view_error_bottom_sheet_dialog_0".equals(tag)) {
            return new ViewErrorBottomSheetDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_error_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPHONEINPUT: {
          if ("layout/view_phone_input_0".equals(tag)) {
            return new TextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_phone_input is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since every index put in the static
    // block has a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which keeps the views[0] read below in
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload, so an unknown layout id gives 0 and ends in
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and a null tag there throws. The other roots in the
      // array are handed to the binding unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only layout_transactions_empty is handled as an array. Any other known layout whose first
      // root is tagged ends in null here rather than throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTTRANSACTIONSEMPTY: {
          if ("layout/layout_transactions_empty_0".equals(tag)) {
            // The caller's whole array is passed on, so the binding receives every root, not just
            // the one whose tag was checked.
            return new ImageTextBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_transactions_empty is invalid. Received: " + tag);
        }
      }
    }
    // Reached both for unknown layouts and for known layouts with no array case.
    return null;
  }

  /** The layout id of a root's tag, 0 for a tag of no layout here. */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 before the switch is reached, since switching on a null String would
    // throw NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Each tag maps back to the layout id that getDataBinder expects for it. For example,
    // "layout/view_phone_input_0" returns R.layout.view_phone_input, which the table maps to 23
    // and so to TextInputBindingImpl.
    switch (tag) {
      case "layout/activity_main_0": return R.layout.activity_main;
      case "layout/address_fragment_0": return R.layout.address_fragment;
      case "layout/base_onboarding_fragment_0": return R.layout.base_onboarding_fragment;
      case "layout/general_coming_soon_dialog_0": return R.layout.general_coming_soon_dialog;
      case "layout/general_item_amount_picker_on_b_0": return R.layout.general_item_amount_picker_on_b;
      case "layout/general_item_amount_picker_on_bs_0": return R.layout.general_item_amount_picker_on_bs;
      case "layout/general_passcode_layout_0": return R.layout.general_passcode_layout;
      case "layout/item_cashback_refund_info_0": return R.layout.item_cashback_refund_info;
      case "layout/item_cashback_transaction_info_0": return R.layout.item_cashback_transaction_info;
      case "layout/item_data_0": return R.layout.item_data;
      case "layout/item_table_0": return R.layout.item_table;
      case "layout/item_transaction_header_0": return R.layout.item_transaction_header;
      case "layout/item_transaction_info_0": return R.layout.item_transaction_info;
      case "layout/item_transaction_info_v2_0": return R.layout.item_transaction_info_v2;
      case "layout/layout_transactions_empty_0": return R.layout.layout_transactions_empty;
      case "layout/listitem_address_prediction_0": return R.layout.listitem_address_prediction;
      case "layout/listitem_single_text_0": return R.layout.listitem_single_text;
      case "layout/listitem_text_with_action_0": return R.layout.listitem_text_with_action;
      case "layout/membership_feature_layout_0": return R.layout.membership_feature_layout;
      case "layout/membership_item_fee_0": return R.layout.membership_item_fee;
      case "layout/membership_item_limit_0": return R.layout.membership_item_limit;
      case "layout/view_error_bottom_sheet_dialog_0": return R.layout.view_error_bottom_sheet_dialog;
      case "layout/view_phone_input_0": return R.layout.view_phone_input;
      // Any other tag gives 0, including a listed name with a suffix other than _0.
      default: return 0;
    }
  }

  /** These bindings are looked up by layout only; no BR id has a name here. */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every localId, 0 included, without any lookup.
    return null;
  }
}
