/*
 * Maps the five transaction layouts to their binding classes for the data binding library. A
 * static table gives each R.layout id a local index from 1 to 5. getDataBinder checks the root
 * view's tag for that index and builds the matching binding, and getLayoutId turns a tag back into
 * the layout id. The view-array form of getDataBinder and convertBrIdToString return null in every
 * case, and collectDependencies returns the list that DataBinderMapperRegistry fills.
 */
package tech.prirelix.global.feature.transactions;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.DebtorItemBinding;
import app.ui.binding2.ScreenDetailsBinding;
import app.ui.binding2.TopUpBindingImpl;
import app.ui.binding2.TransactionsBinding;
import app.ui.binding2.YearMonthPickerBinding;

import java.util.ArrayList;
import java.util.List;

import mapper.DataBinderMapperRegistry;

import tech.prirelix.global.R;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Values 1 to 5 are the case labels in getDataBinder. 0 is left unused because
   * SparseIntArray.get returns it for an id that is not in the table.
   */
  public static final SparseIntArray transactionLayoutIds;

  static {
    // transaction_details_fragment and its _v2 variant are separate keys with separate indices, 1
    // and 2, so each gets its own binding class and its own tag string.
    transactionLayoutIds = new SparseIntArray(5);
    transactionLayoutIds.put(R.layout.transaction_details_fragment, 1);
    transactionLayoutIds.put(R.layout.transaction_details_fragment_v2, 2);
    transactionLayoutIds.put(R.layout.transaction_month_picker_fragment, 3);
    transactionLayoutIds.put(R.layout.transaction_split_bill_debtor_item, 4);
    transactionLayoutIds.put(R.layout.transaction_transactions_fragment, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addMappers(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.transaction_month_picker_fragment gives 3, and a root tag of
    // "layout/transaction_month_picker_fragment_0" then yields a YearMonthPickerBinding. A null
    // tag throws before the switch, and any other tag throws IllegalArgumentException inside case
    // 3.
    int localizedLayoutId = transactionLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/transaction_details_fragment_0".equals(tag)) {
            return new TopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_details_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/transaction_details_fragment_v2_0".equals(tag)) {
            return new ScreenDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_details_fragment_v2 is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/transaction_month_picker_fragment_0".equals(tag)) {
            return new YearMonthPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_month_picker_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/transaction_split_bill_debtor_item_0".equals(tag)) {
            return new DebtorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_split_bill_debtor_item is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/transaction_transactions_fragment_0".equals(tag)) {
            return new TransactionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_transactions_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id with no entry in transactionLayoutIds, since every case above
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a mapped layout only views[0] is checked for a null tag; the other views are not read,
    // and null is returned either way.
    int localizedLayoutId = transactionLayoutIds.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // Each tag here must equal the string that getDataBinder checks for the same layout. A tag not
    // listed gives 0, as a null tag does above.
    switch (tag) {
      case "layout/transaction_details_fragment_0":
        return R.layout.transaction_details_fragment;
      case "layout/transaction_details_fragment_v2_0":
        return R.layout.transaction_details_fragment_v2;
      case "layout/transaction_month_picker_fragment_0":
        return R.layout.transaction_month_picker_fragment;
      case "layout/transaction_split_bill_debtor_item_0":
        return R.layout.transaction_split_bill_debtor_item;
      case "layout/transaction_transactions_fragment_0":
        return R.layout.transaction_transactions_fragment;
    }
    return 0;
  }
}
