/*
 * Maps the twelve account-screen layouts to their generated binding classes and back. The static
 * table assigns indices 1 to 12 in the order of its put calls. getDataBinder looks up that index,
 * requires the root view's tag to equal 'layout/' plus the layout name plus '_0', and builds the
 * matching binding; it throws when the tag is missing or belongs to another layout. getLayoutId
 * answers the reverse question from the same tag strings and returns 0 when nothing matches, while
 * collectDependencies hands back whatever DataBinderMapperRegistry adds.
 */
package tech.prirelix.global.feature.account;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding7.AccountDetailsBindingImpl;
import app.ui.binding7.AccountsBinding;
import app.ui.binding7.AccountCloseBottomSheetBindingImpl;
import app.ui.binding7.CardFrontBinding;
import app.ui.binding7.CloseAccountBinding;
import app.ui.binding7.CurrencyItemBinding;
import app.ui.binding7.CurrencySearchBinding;
import app.ui.binding7.DetailBinding;
import app.ui.binding7.MainBinding;
import app.ui.binding7.NewAccountBinding;
import app.ui.binding7.PromoCardBindingImpl;
import app.ui.binding7.TransactionDetailBinding;

import mapper.DataBinderMapperRegistry;

import java.util.ArrayList;
import java.util.List;

import tech.prirelix.global.R;

import app.glidemodule.StringUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local index used in getDataBinder.
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(12);

  static {
    // Runs once at class initialization, before any lookup. The 12 given to the constructor is
    // only an initial capacity, so adding a put needs no change there, but the new index must not
    // reuse one already taken or two layouts would share a case.
    layoutIdToIndex.put(R.layout.account_account_details_fragment, 1);
    layoutIdToIndex.put(R.layout.account_account_item, 2);
    layoutIdToIndex.put(R.layout.account_accounts_fragment, 3);
    layoutIdToIndex.put(R.layout.account_add_fragment, 4);
    layoutIdToIndex.put(R.layout.account_add_item, 5);
    layoutIdToIndex.put(R.layout.account_approve_creation_bottom_sheet, 6);
    layoutIdToIndex.put(R.layout.account_bank_details_fragment, 7);
    layoutIdToIndex.put(R.layout.account_bank_details_region_fragment, 8);
    layoutIdToIndex.put(R.layout.account_close_bottom_sheet, 9);
    layoutIdToIndex.put(R.layout.account_deatils_card_item, 10);
    layoutIdToIndex.put(R.layout.account_open_new_item, 11);
    layoutIdToIndex.put(R.layout.account_share_details_fragment, 12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 only sizes the list at first; ArrayList grows if
    // DataBinderMapperRegistry.addMappers adds more entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addMappers(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table reads as 0, the SparseIntArray default. That fails the > 0 test
    // and ends in null, so ids of layouts outside this table are answered with null rather than an
    // exception.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known here, so an untagged view of a foreign
      // layout still returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag string. For example, a view tagged
        // 'layout/account_add_item_0' but passed with R.layout.account_add_fragment lands in case
        // 4 and throws IllegalArgumentException with the received tag in its message.
        case  1: {
          if ("layout/account_account_details_fragment_0".equals(tag)) {
            return new AccountDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for account_account_details_fragment is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/account_account_item_0".equals(tag)) {
            return new PromoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for account_account_item is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/account_accounts_fragment_0".equals(tag)) {
            return new AccountsBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for account_accounts_fragment is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/account_add_fragment_0".equals(tag)) {
            return new CurrencySearchBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for account_add_fragment is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/account_add_item_0".equals(tag)) {
            return new CurrencyItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for account_add_item is invalid. Received: ", tag));
        }
        // Binding class names need not echo the layout: index 6,
        // account_approve_creation_bottom_sheet, builds CloseAccountBinding, while index 9,
        // account_close_bottom_sheet, builds AccountCloseBottomSheetBindingImpl. Any cast of the
        // result must follow the class constructed here, not the layout name.
        case  6: {
          if ("layout/account_approve_creation_bottom_sheet_0".equals(tag)) {
            return new CloseAccountBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for account_approve_creation_bottom_sheet is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/account_bank_details_fragment_0".equals(tag)) {
            return new DetailBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for account_bank_details_fragment is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/account_bank_details_region_fragment_0".equals(tag)) {
            return new TransactionDetailBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for account_bank_details_region_fragment is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/account_close_bottom_sheet_0".equals(tag)) {
            return new AccountCloseBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for account_close_bottom_sheet is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/account_deatils_card_item_0".equals(tag)) {
            return new CardFrontBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for account_deatils_card_item is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/account_open_new_item_0".equals(tag)) {
            return new NewAccountBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for account_open_new_item is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/account_share_details_fragment_0".equals(tag)) {
            // This is app.ui.binding7.MainBinding, a different class from the MainBinding used by
            // the add-money mapper.
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for account_share_details_fragment is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so index 0 exists when
    // views[0] is read below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Only the tag of views[0] is checked; when it is set, the method still falls through to null
    // for every layout in this table.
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A String switch on null throws NullPointerException, hence the early 0, which is also the
    // result for any tag not listed below.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      // These strings must match the ones accepted in getDataBinder. For example,
      // 'layout/account_close_bottom_sheet_0' yields R.layout.account_close_bottom_sheet, whose
      // table index is 9.
      case "layout/account_account_details_fragment_0":
        return R.layout.account_account_details_fragment;
      case "layout/account_account_item_0":
        return R.layout.account_account_item;
      case "layout/account_accounts_fragment_0":
        return R.layout.account_accounts_fragment;
      case "layout/account_add_fragment_0":
        return R.layout.account_add_fragment;
      case "layout/account_add_item_0":
        return R.layout.account_add_item;
      case "layout/account_approve_creation_bottom_sheet_0":
        return R.layout.account_approve_creation_bottom_sheet;
      case "layout/account_bank_details_fragment_0":
        return R.layout.account_bank_details_fragment;
      case "layout/account_bank_details_region_fragment_0":
        return R.layout.account_bank_details_region_fragment;
      case "layout/account_close_bottom_sheet_0":
        return R.layout.account_close_bottom_sheet;
      case "layout/account_deatils_card_item_0":
        return R.layout.account_deatils_card_item;
      case "layout/account_open_new_item_0":
        return R.layout.account_open_new_item;
      case "layout/account_share_details_fragment_0":
        return R.layout.account_share_details_fragment;
    }
    return 0;
  }
}
