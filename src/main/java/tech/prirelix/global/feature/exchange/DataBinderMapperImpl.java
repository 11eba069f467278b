/*
 * Maps the exchange feature's layout resource ids and view root tags to their binding classes.
 * getDataBinder first turns an R.layout id into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the one expected for that
 * layout, and builds the matching binding. getLayoutId goes the other way, from a tag string back
 * to an R.layout id. The lookup table and the switch cases must agree, because a layout in one but
 * not the other is either skipped or never matched.
 */
package tech.prirelix.global.feature.exchange;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ExchangeItemBinding;
import app.binding.ExchangeRateBinding;
import app.binding.ExchangeResultFragmentBinding;
import app.binding.CurrencyExchangeBinding;
import app.binding.ItemCardImplBinding;
import app.binding.ItemRowImplBinding;
import app.binding.ListItemBinding;
import app.binding.SearchScreenImplBinding;
import app.binding.TitleTextBinding;
import app.binding.TopUpStatusBinding;

import app.glidemodule.StringUtils;

import java.util.ArrayList;
import java.util.List;

import mapper.DataBinderMapperRegistry;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run densely from 1 to 10. 0 is kept free because SparseIntArray.get returns 0
   * for a key it does not hold, and getDataBinder reads 0 as "not this mapper's layout".
   */
  private static final int LAYOUT_EXCHANGEACCOUNTCURRENCYHEADER = 1;

  private static final int LAYOUT_EXCHANGEACCOUNTCURRENCYMOSTPOPULARHEADER = 2;

  private static final int LAYOUT_EXCHANGEACCOUNTCURRENCYPICKERFRAGMENT = 3;

  private static final int LAYOUT_EXCHANGEACCOUNTCURRENCYPOPULARITEM = 4;

  private static final int LAYOUT_EXCHANGEACCOUNTPICKERITEM = 5;

  private static final int LAYOUT_EXCHANGECONFIRMFRAGMENT = 6;

  private static final int LAYOUT_EXCHANGECURRENCYPAIRITEM = 7;

  private static final int LAYOUT_EXCHANGEFRAGMENT = 8;

  private static final int LAYOUT_EXCHANGEINSUFFICIENTFUNDSDIALOG = 9;

  private static final int LAYOUT_EXCHANGERESULTFRAGMENT = 10;

  /**
   * Keyed by R.layout id, valued by one of the LAYOUT_ constants. It must be declared before the
   * static block below, since static initializers run in textual order.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each put pairs one resource id with its internal number. If two puts share a key, the later
    // value replaces the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.exchange_account_currency_header, LAYOUT_EXCHANGEACCOUNTCURRENCYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.exchange_account_currency_most_popular_header, LAYOUT_EXCHANGEACCOUNTCURRENCYMOSTPOPULARHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.exchange_account_currency_picker_fragment, LAYOUT_EXCHANGEACCOUNTCURRENCYPICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.exchange_account_currency_popular_item, LAYOUT_EXCHANGEACCOUNTCURRENCYPOPULARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.exchange_account_picker_item, LAYOUT_EXCHANGEACCOUNTPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.exchange_confirm_fragment, LAYOUT_EXCHANGECONFIRMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.exchange_currency_pair_item, LAYOUT_EXCHANGECURRENCYPAIRITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.exchange_fragment, LAYOUT_EXCHANGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.exchange_insufficient_funds_dialog, LAYOUT_EXCHANGEINSUFFICIENTFUNDSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.exchange_result_fragment, LAYOUT_EXCHANGERESULTFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list starts empty, and DataBinderMapperRegistry decides what to append to it. The
    // capacity of 2 is only an initial size, not a limit.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addDependencies(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.exchange_fragment yields 8 (LAYOUT_EXCHANGEFRAGMENT). A layout id this
    // mapper does not know yields 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the inflated view really belongs to the layout the caller
      // named, so a view with no tag fails before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals, so a tag of another type
      // or with different text goes to that case's throw.
      switch(localizedLayoutId) {
        case  LAYOUT_EXCHANGEACCOUNTCURRENCYHEADER: {
          // A view tagged "layout/exchange_account_currency_header_0" gets a TitleTextBinding. Any
          // other tag for this layout throws instead of falling through to null.
          if ("layout/exchange_account_currency_header_0".equals(tag)) {
            return new TitleTextBinding(component, view);
          }
          // The message includes the received tag, which shows what the view actually carried.
          throw new IllegalArgumentException(StringUtils.concat("The tag for exchange_account_currency_header is invalid. Received: ", tag));
        }
        case  LAYOUT_EXCHANGEACCOUNTCURRENCYMOSTPOPULARHEADER: {
          if ("layout/exchange_account_currency_most_popular_header_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for exchange_account_currency_most_popular_header is invalid. Received: ", tag));
        }
        case  LAYOUT_EXCHANGEACCOUNTCURRENCYPICKERFRAGMENT: {
          if ("layout/exchange_account_currency_picker_fragment_0".equals(tag)) {
            return new SearchScreenImplBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for exchange_account_currency_picker_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_EXCHANGEACCOUNTCURRENCYPOPULARITEM: {
          if ("layout/exchange_account_currency_popular_item_0".equals(tag)) {
            return new ItemCardImplBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for exchange_account_currency_popular_item is invalid. Received: ", tag));
        }
        case  LAYOUT_EXCHANGEACCOUNTPICKERITEM: {
          if ("layout/exchange_account_picker_item_0".equals(tag)) {
            return new ItemRowImplBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for exchange_account_picker_item is invalid. Received: ", tag));
        }
        case  LAYOUT_EXCHANGECONFIRMFRAGMENT: {
          if ("layout/exchange_confirm_fragment_0".equals(tag)) {
            return new ExchangeRateBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for exchange_confirm_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_EXCHANGECURRENCYPAIRITEM: {
          if ("layout/exchange_currency_pair_item_0".equals(tag)) {
            return new ExchangeItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for exchange_currency_pair_item is invalid. Received: ", tag));
        }
        case  LAYOUT_EXCHANGEFRAGMENT: {
          if ("layout/exchange_fragment_0".equals(tag)) {
            return new CurrencyExchangeBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for exchange_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_EXCHANGEINSUFFICIENTFUNDSDIALOG: {
          if ("layout/exchange_insufficient_funds_dialog_0".equals(tag)) {
            return new TopUpStatusBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for exchange_insufficient_funds_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_EXCHANGERESULTFRAGMENT: {
          if ("layout/exchange_result_fragment_0".equals(tag)) {
            return new ExchangeResultFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for exchange_result_fragment is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, which tells the caller
    // that this mapper has no binding for them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the other views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout with a tagged first view still ends at the
      // null below. A known layout whose first view has no tag still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id passed in.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers need only test for 0.
    if (tag == null) {
      return 0;
    }
    // This lists the same ten tags that getDataBinder accepts. For example,
    // "layout/exchange_result_fragment_0" returns R.layout.exchange_result_fragment.
    switch (tag) {
      case "layout/exchange_account_currency_header_0":
        return tech.prirelix.global.R.layout.exchange_account_currency_header;
      case "layout/exchange_account_currency_most_popular_header_0":
        return tech.prirelix.global.R.layout.exchange_account_currency_most_popular_header;
      case "layout/exchange_account_currency_picker_fragment_0":
        return tech.prirelix.global.R.layout.exchange_account_currency_picker_fragment;
      case "layout/exchange_account_currency_popular_item_0":
        return tech.prirelix.global.R.layout.exchange_account_currency_popular_item;
      case "layout/exchange_account_picker_item_0":
        return tech.prirelix.global.R.layout.exchange_account_picker_item;
      case "layout/exchange_confirm_fragment_0":
        return tech.prirelix.global.R.layout.exchange_confirm_fragment;
      case "layout/exchange_currency_pair_item_0":
        return tech.prirelix.global.R.layout.exchange_currency_pair_item;
      case "layout/exchange_fragment_0":
        return tech.prirelix.global.R.layout.exchange_fragment;
      case "layout/exchange_insufficient_funds_dialog_0":
        return tech.prirelix.global.R.layout.exchange_insufficient_funds_dialog;
      case "layout/exchange_result_fragment_0":
        return tech.prirelix.global.R.layout.exchange_result_fragment;
    }
    // Any tag not listed, including one that differs only in its trailing "_0", returns 0.
    return 0;
  }
}
