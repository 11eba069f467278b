/*
 * Connects the two account-picker layouts, a list fragment and its row, to their generated
 * bindings. The static table gives them indices 1 and 2, and getDataBinder uses the index to pick
 * a binding after matching the root view's tag. getLayoutId turns the same tag strings back into
 * resource ids and gives 0 for anything else.
 */
package tech.prirelix.global.feature.account.picker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.ItemBindingImpl;
import bindings.ToolbarRecyclerBindingImpl;

import mapper.DataBinderMapperRegistry;

import java.util.ArrayList;
import java.util.List;

import tech.prirelix.global.R;

import app.glidemodule.StringUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local index used in getDataBinder.
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(2);

  static {
    layoutIdToIndex.put(R.layout.account_picker_accounts_fragment, 1);
    layoutIdToIndex.put(R.layout.account_picker_accounts_item, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addMappers(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing id reads as 0 from SparseIntArray, so only the two picker layouts reach the tag
    // check. For example, R.layout.account_picker_accounts_item gives 2 and, with the tag
    // 'layout/account_picker_accounts_item_0', an ItemBindingImpl.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/account_picker_accounts_fragment_0".equals(tag)) {
            return new ToolbarRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for account_picker_accounts_fragment is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/account_picker_accounts_item_0".equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for account_picker_accounts_item is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The array form throws only for a known layout whose first view has no tag; otherwise it ends
    // in null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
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
    // Null is handled before the String switch, which would otherwise throw NullPointerException;
    // unknown tags also give 0.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/account_picker_accounts_fragment_0":
        return R.layout.account_picker_accounts_fragment;
      case "layout/account_picker_accounts_item_0":
        return R.layout.account_picker_accounts_item;
    }
    return 0;
  }
}
