/*
 * Maps the split-the-bill layout resources to their binding classes for the data binding library.
 * A static table turns an R.layout id into a local index from 1 to 14. getDataBinder switches on
 * that index, checks the root view's tag against the one expected string, and builds the matching
 * binding. getLayoutId goes the other way, from a tag string back to the R.layout id, so the two
 * methods must use the same tag for each layout. collectDependencies returns the list that
 * DataBinderMapperRegistry fills, and the view-array and BR-id methods map nothing here.
 */
package tech.prirelix.global.feature.split.the.bill;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import mapper.DataBinderMapperRegistry;

import tech.prirelix.global.R;

import app.binding7.AmountEditBindingImpl;
import app.binding7.AmountItemBinding;
import app.binding7.ContactPickerBinding;
import app.binding7.ContactsScreenBindingImpl;
import app.binding7.MainBinding;
import app.binding7.ProfileDetailBinding;
import app.binding7.ProfileHeaderBindingImpl;
import app.binding7.RefreshListBinding;
import app.binding7.SimpleItemBinding;
import app.binding7.SingleClickBinding;
import app.binding7.FenbeRenWittyContactItemBinding;
import app.binding7.SwipeItemBinding;
import app.binding7.SwipeListBinding;
import app.binding7.UserCardBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by R.layout id and valued by the case number used in getDataBinder. Values start at 1
   * because SparseIntArray.get returns 0 for a missing key, so 0 has to mean the layout is not in
   * this table.
   */
  public static final SparseIntArray fenbeRenLayoutIds;

  static {
    // The initial capacity of 14 matches the fourteen entries below. Adding a layout means adding
    // an entry here, a case in getDataBinder, and a case with the same tag string in getLayoutId.
    fenbeRenLayoutIds = new SparseIntArray(14);
    fenbeRenLayoutIds.put(R.layout.split_the_bill_contacts_fragment, 1);
    fenbeRenLayoutIds.put(R.layout.split_the_bill_create_new_request_item, 2);
    fenbeRenLayoutIds.put(R.layout.split_the_bill_incoming_request_item, 3);
    fenbeRenLayoutIds.put(R.layout.split_the_bill_incoming_requests_fragment, 4);
    fenbeRenLayoutIds.put(R.layout.split_the_bill_manage_money_request_sheet, 5);
    fenbeRenLayoutIds.put(R.layout.split_the_bill_money_request_history_item, 6);
    fenbeRenLayoutIds.put(R.layout.split_the_bill_money_request_list_title_item, 7);
    fenbeRenLayoutIds.put(R.layout.split_the_bill_outgoing_request_item, 8);
    fenbeRenLayoutIds.put(R.layout.split_the_bill_outgoing_requests_fragment, 9);
    fenbeRenLayoutIds.put(R.layout.split_the_bill_request_money_fragment, 10);
    fenbeRenLayoutIds.put(R.layout.split_the_bill_selected_contact_item, 11);
    fenbeRenLayoutIds.put(R.layout.split_the_bill_user_amount_item, 12);
    fenbeRenLayoutIds.put(R.layout.split_the_bill_users_amount_fragment, 13);
    fenbeRenLayoutIds.put(R.layout.split_the_bill_witty_contact_item, 14);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 is only a starting size; the list grows if the registry adds more.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The registry fills the list, and that list is returned unchanged as this mapper's
    // dependencies.
    DataBinderMapperRegistry.addMappers(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table gives 0, which skips straight to the null return at the end.
    // Example: R.layout.split_the_bill_outgoing_request_item maps to 8, so case 8 runs and, with
    // the tag "layout/split_the_bill_outgoing_request_item_0", builds a SwipeItemBinding.
    int localizedLayoutId = fenbeRenLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For every mapped layout the root view's tag is read once; a null tag fails here, before
      // any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so no case falls through to another. A tag
      // that belongs to a different layout in this table still throws; it is never rerouted to
      // that layout's binding.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/split_the_bill_contacts_fragment_0".equals(tag)) {
            return new ContactPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for split_the_bill_contacts_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/split_the_bill_create_new_request_item_0".equals(tag)) {
            return new SingleClickBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for split_the_bill_create_new_request_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/split_the_bill_incoming_request_item_0".equals(tag)) {
            return new ProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for split_the_bill_incoming_request_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/split_the_bill_incoming_requests_fragment_0".equals(tag)) {
            return new SwipeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for split_the_bill_incoming_requests_fragment is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/split_the_bill_manage_money_request_sheet_0".equals(tag)) {
            return new ProfileDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for split_the_bill_manage_money_request_sheet is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/split_the_bill_money_request_history_item_0".equals(tag)) {
            return new AmountItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for split_the_bill_money_request_history_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/split_the_bill_money_request_list_title_item_0".equals(tag)) {
            return new SimpleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for split_the_bill_money_request_list_title_item is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/split_the_bill_outgoing_request_item_0".equals(tag)) {
            return new SwipeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for split_the_bill_outgoing_request_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/split_the_bill_outgoing_requests_fragment_0".equals(tag)) {
            return new RefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for split_the_bill_outgoing_requests_fragment is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/split_the_bill_request_money_fragment_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for split_the_bill_request_money_fragment is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/split_the_bill_selected_contact_item_0".equals(tag)) {
            return new UserCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for split_the_bill_selected_contact_item is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/split_the_bill_user_amount_item_0".equals(tag)) {
            return new AmountEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for split_the_bill_user_amount_item is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/split_the_bill_users_amount_fragment_0".equals(tag)) {
            return new ContactsScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for split_the_bill_users_amount_fragment is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/split_the_bill_witty_contact_item_0".equals(tag)) {
            return new FenbeRenWittyContactItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for split_the_bill_witty_contact_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from fenbeRenLayoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a mapped layout only the first view's tag is checked for null. The result is null either
    // way, because no layout in this table has a case in this method.
    int localizedLayoutId = fenbeRenLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id; this mapper converts no BR ids.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A String switch calls hashCode on its argument and would throw on null, so a null tag is
    // answered with 0 up front.
    if (tag == null) {
      return 0;
    }
    // This is the inverse of the tag checks in getDataBinder. If a string here differed from the
    // one that method expects, a layout found by its tag would then be rejected when bound.
    // Example: "layout/split_the_bill_user_amount_item_0" returns
    // R.layout.split_the_bill_user_amount_item, which the table maps to 12 and so to
    // AmountEditBindingImpl.
    switch (tag) {
      case "layout/split_the_bill_contacts_fragment_0":
        return R.layout.split_the_bill_contacts_fragment;
      case "layout/split_the_bill_create_new_request_item_0":
        return R.layout.split_the_bill_create_new_request_item;
      case "layout/split_the_bill_incoming_request_item_0":
        return R.layout.split_the_bill_incoming_request_item;
      case "layout/split_the_bill_incoming_requests_fragment_0":
        return R.layout.split_the_bill_incoming_requests_fragment;
      case "layout/split_the_bill_manage_money_request_sheet_0":
        return R.layout.split_the_bill_manage_money_request_sheet;
      case "layout/split_the_bill_money_request_history_item_0":
        return R.layout.split_the_bill_money_request_history_item;
      case "layout/split_the_bill_money_request_list_title_item_0":
        return R.layout.split_the_bill_money_request_list_title_item;
      case "layout/split_the_bill_outgoing_request_item_0":
        return R.layout.split_the_bill_outgoing_request_item;
      case "layout/split_the_bill_outgoing_requests_fragment_0":
        return R.layout.split_the_bill_outgoing_requests_fragment;
      case "layout/split_the_bill_request_money_fragment_0":
        return R.layout.split_the_bill_request_money_fragment;
      case "layout/split_the_bill_selected_contact_item_0":
        return R.layout.split_the_bill_selected_contact_item;
      case "layout/split_the_bill_user_amount_item_0":
        return R.layout.split_the_bill_user_amount_item;
      case "layout/split_the_bill_users_amount_fragment_0":
        return R.layout.split_the_bill_users_amount_fragment;
      case "layout/split_the_bill_witty_contact_item_0":
        return R.layout.split_the_bill_witty_contact_item;
    }
    // 0 marks an unknown tag, the same value SparseIntArray returns for a missing key.
    return 0;
  }
}
